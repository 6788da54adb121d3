/*
 * Holds static SDK settings and a reporting hook that writes the throwable and optional message to
 * Logcat.
 */
package app.config;

import android.util.Log;

import java.util.List;

public class SdkConfig {
    /** 调试时打印异常，否则上报 */
    public static boolean debug = false;
    /** 可保存 cookie 的域名 */
    public static List<String> exclusions;

    public static void reportError(Throwable e, String tag, String msg, String extra) {
        Log.e("SdkConfig", "reportError: " + e + (msg == null ? "" : " " + msg));
    }
}
