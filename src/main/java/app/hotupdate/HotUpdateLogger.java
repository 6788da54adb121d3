/*
 * Writes a debug log under the HotUpdate tag only while SdkConfig.debug is set.
 */
package app.hotupdate;

import android.util.Log;

import app.config.SdkConfig;

public class HotUpdateLogger {

    public static void exposeLog(String msg) {
        if (SdkConfig.debug) {
            Log.d("HotUpdate", msg);
        }
    }
}
