package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.gardavex.KEUFWJUZKIO.R;

public class LoadingDialog extends Dialog {

    public RelativeLayout  container;
    public AVLoadingIndicatorView loadingView;
    public TextView messageView;

    /**
     * Views are looked up in the constructor, so they are ready before the first show.
     */
    public LoadingDialog(Context context) {
        super(context);
        // 设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(2131427413);
        container = findViewById(2131231144);
        loadingView = findViewById(2131230817);
        messageView = findViewById(R.id.message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The indicator is hidden after dismissing and animated again after each show, so every
        // show replays it.
        loadingView.smoothToHide();
    }

    @Override
    public void show() {
        super.show();
        loadingView.smoothToShow();
    }

}
