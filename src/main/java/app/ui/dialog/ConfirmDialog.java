/*
 * Yes/no dialog on top of BaseDialog. initViews shows the content text and gives the two buttons
 * either custom labels or built-in defaults. Each button reports a code through SelectCallback and
 * then dismisses: 0 for confirm, 1 for cancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardavex.KEUFWJUZKIO.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;

    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * Nothing in the shown code changes this, so tapping outside closes the dialog without calling
     * the callback.
     */
    public boolean cancelable = true;
    public SelectCallback callback;

    /**
     * 取消与确定按钮的文字默认
     */
    public ConfirmDialog(Context context, String content, SelectCallback callback) {
        super(context);
        this.callback = callback;
        this.content = content;
    }

    /**
     * 取消与确定按钮可以自定义文字
     * 如若不传，则显示默认文字
     */
    public ConfirmDialog(Context context, String content, String cancelText, String confirmText, SelectCallback callback) {
        super(context);
        this.callback = callback;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title_tv);
        cancelView = findViewById(R.id.cancel_tv);
        confirmView = findViewById(R.id.confirm_tv);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        setCanceledOnTouchOutside(cancelable);

        titleView.setText(content);
        // A cancel label of exactly "隐藏" removes the cancel button and leaves only confirm. An
        // empty label falls back to "取消", and an empty confirm label falls back to "确定".
        if (cancelText.equals("隐藏")) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText((cancelText.length() == 0) ? "取消" : cancelText);
        }
        confirmView.setText((confirmText.length() == 0) ? "确定" : confirmText);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                callback.onSelect(1);
                dismiss();
                break;
            case R.id.confirm_tv:
                callback.onSelect(0);
                dismiss();
                break;
        }
    }
}
