/*
 * Single-field text prompt. The hint comes from the constructor. Confirm passes non-empty text to
 * InputCallback with code 0 and closes. Cancel closes without a callback. The soft keyboard is
 * hidden on cancel and again when the dialog stops.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DisplayUtils;

import com.gardavex.KEUFWJUZKIO.R;

public class InputDialog extends BaseDialog implements View.OnClickListener {

    public TextView cancelView;
    public TextView confirmView;
    public EditText inputView;

    public InputCallback callback;
    public Context hostContext;
    public String hint;

    public InputDialog(Context context, String hint, InputCallback callback) {
        super(context);
        this.callback = callback;
        this.hostContext = context;
        this.hint = hint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initViews() {
        cancelView = findViewById(R.id.cancel_tv);
        confirmView = findViewById(R.id.confirm_tv);
        inputView = findViewById(R.id.input_et);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        inputView.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                DisplayUtils.hideKeyboard((Activity) hostContext);
                dismiss();
                break;
            case R.id.confirm_tv:
                // Empty input just returns and keeps the dialog open. Nothing is trimmed, so input
                // of "  " is accepted and passed on.
                if (inputView.getText().toString().isEmpty()) {
                    return;
                }
                callback.onInput(inputView.getText().toString(), 0);
                dismiss();
                break;
        }
    }

    /**
     * Dismissing stops the dialog, so this hides the keyboard on every close path, including
     * confirm and back presses.
     */
    @Override
    public void onStop() {
        super.onStop();
        DisplayUtils.hideKeyboard((Activity) hostContext);
    }

}
