/*
 * Progress dialog with a transparent background. Its animated indicator starts after show and
 * hides after dismiss. The layout is bound in the constructor, so show() can be called right after
 * construction.
 */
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

    public LoadingDialog(Context context) {
        super(context);
        // 设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        container = findViewById(R.id.loading_container);
        loadingView = findViewById(R.id.avi);
        messageView = findViewById(R.id.message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss runs first, so the window is already closing when the hide animation is
        // requested.
        loadingView.smoothToHide();
    }

    @Override
    public void show() {
        super.show();
        loadingView.smoothToShow();
    }

}
