/*
 * Builds the app's launch intent with the push data attached and starts it.
 */
package app.common.core.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** A tapped push notification opens the app at its launch screen, with the push's extras. */
public class NotificationOpener {

    public static void open(Context context, String extras, Bundle bundle) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package manager returns null when the app has no launcher activity, and then nothing
        // is started.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP drops any screens
        // above an existing launch screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Added after the bundle, so this value replaces any "extras" key the bundle carried.
        intent.putExtra("extras", extras);
        context.startActivity(intent);
    }
}
