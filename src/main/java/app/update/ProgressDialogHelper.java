/*
 * Keeps one shared horizontal, non-cancelable ProgressDialog. Showing replaces any open dialog,
 * updateProgress sets the value and closes the dialog once it reaches the maximum, and dismiss
 * closes the dialog and forgets it.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * 进度对话框工具类
 *
 */

public class ProgressDialogHelper {

    public static ProgressDialog progressDialog;

    /**
     * 显示进度对话框
     *
     * @param activity 上下文对象
     */
    @SuppressLint("NewApi")
    public static void showProgressDialog(Context activity, String title, boolean isNeedTextFile) {

        // Any previous dialog is dismissed and cleared first, so the null check below always holds
        // and each call builds a new dialog for the given context.
        dismissProgressDialog();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            if (isNeedTextFile) {
                progressDialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }

        if (!TextUtils.isEmpty(title)) {
            progressDialog.setMessage(title);
        }
        progressDialog.show();
    }

    /**
     * 关闭对话框
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * @param progress 进度
     */
    public static void updateProgress(int progress) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.setProgress(progress);

        // With the default maximum of 100, updateProgress(100) dismisses and clears the dialog.
        // Later updates then return early until the dialog is shown again.
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
