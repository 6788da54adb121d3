/*
 * Reacts to one refused permission. It always shows a short toast, and when the result says asking
 * again is blocked, it also opens this app's system settings page.
 */
package lib.app.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import lib.permission.core.request.result.PermissionResult;

/** What the app does with a refused permission. */
public class PermissionUtils {

    /** Tells the user; once asking again is blocked, opens the app's settings page to allow it there. */
    public static void handleDenied(Context context, PermissionResult result) {
        Toast.makeText(context, "权限被拒绝，无法使用该功能", Toast.LENGTH_SHORT).show();
        if (!result.canAskAgain) {
            // NEW_TASK is added because the context may not be an activity, and starting an
            // activity from a non-activity context requires it.
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
