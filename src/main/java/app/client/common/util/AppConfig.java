/*
 * Answers true unconditionally, so immersive mode is always on.
 */
package app.client.common.util;

public class AppConfig {

    /** 是否使用沉浸式状态栏 */
    public static boolean isImmersive() {
        return true;
    }
}
