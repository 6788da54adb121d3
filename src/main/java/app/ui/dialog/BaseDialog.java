/*
 * Template for centered dialogs. onCreate inflates the layout from getLayoutId(), then setupWindow
 * stretches the window to the screen width and centers it, then initViews lets the subclass bind
 * its views.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.util.DisplayUtils;

import com.gardavex.KEUFWJUZKIO.R;

public abstract class BaseDialog extends Dialog {
    public Context context;
    public Window window;


    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, or the subclasses' findViewById calls
        // would return null.
        setContentView(getLayoutId());
        setupWindow();
        initViews();
    }


    public final void setupWindow() {
        window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Casts the constructor's context to Activity, so each BaseDialog has to be built from an
        // Activity context.
        params.width = DisplayUtils.getScreenWidth(((Activity) context));

        window.setGravity(Gravity.CENTER);  // 设置显示位置

        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }


    /**
     * 布局 id
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initViews();


    public interface InputCallback {
        void onInput(String input, int what);
    }

    /**
     * what carries a code picked by each dialog: ConfirmDialog sends 0 for confirm and 1 for
     * cancel, CaptchaDialog sends 0 on a match, and PrivacyPolicyDialog sends 1 on agree.
     */
    public interface SelectCallback {
        void onSelect(int what);
    }

}
