/*
 * Captcha check dialog. loadCaptcha asks the shared CaptchaGenerator for a new bitmap and records
 * its code. Confirm compares the typed text with that code. Only a match reports onSelect(0) and
 * closes the dialog. A wrong entry shows a toast, clears the field and draws a new captcha, which
 * is also what tapping the image does. The dismiss listener recycles the bitmap that is shown at
 * that moment.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CaptchaGenerator;

import com.gardavex.KEUFWJUZKIO.R;

public class CaptchaDialog extends BaseDialog implements View.OnClickListener {

    public TextView cancelView;
    public TextView confirmView;
    public ImageView captchaImage;
    public EditText inputView;

    public SelectCallback callback;
    public Context hostContext;
    public CaptchaGenerator generator;
    /**
     * Holds the code of the image on screen; every loadCaptcha replaces it, so an answer is always
     * checked against the latest image.
     */
    public String  code;
    public Bitmap  bitmap;

    public CaptchaDialog(Context context, SelectCallback callback) {
        super(context);
        this.callback = callback;
        this.hostContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_captcha;
    }

    @Override
    public void initViews() {
        cancelView = findViewById(R.id.cancel_tv);
        confirmView = findViewById(R.id.confirm_tv);
        captchaImage = findViewById(R.id.captcha_iv);
        inputView = findViewById(R.id.input_et);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        captchaImage.setOnClickListener(this);

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bitmap.recycle();
                bitmap = null;
            }
        });

        // Runs after the dismiss listener is registered, so by the time the dialog can be
        // dismissed, bitmap already holds an image.
        loadCaptcha();
    }

    public void loadCaptcha() {
        generator = CaptchaGenerator.getInstance();
        bitmap = generator.generateCaptcha();
        captchaImage.setImageBitmap(bitmap);
        code = generator.getCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.captcha_iv:
                loadCaptcha();
                break;
            case R.id.confirm_tv:
                // The comparison is exact and case-sensitive: if the code is "Ab3", typing "ab3"
                // fails, and a new captcha is drawn.
                if (inputView.getText().toString().equals(code)) {
                    callback.onSelect(0);
                    dismiss();
                } else {
                    Toast.makeText(hostContext, "填写错误", Toast.LENGTH_SHORT).show();
                    inputView.setText("");
                    loadCaptcha();
                }
                break;
        }
    }

}
