/*
 * Keeps one in-memory string behind a lazily built singleton; nothing here writes to disk, so the
 * value resets to empty on each process start.
 */
package app.core.lib.util;

/**
 * Holds the time of the last watch record sent, for the one-per-second limit.
 */
public class PrefsUtil {

    public static volatile PrefsUtil instance;
    public String lastPlayTime = "";

    /**
     * Double-checked locking on the volatile field builds the object once, even when threads race.
     */
    public static PrefsUtil getInstance() {
        if (instance == null) {
            synchronized (PrefsUtil.class) {
                if (instance == null) {
                    instance = new PrefsUtil();
                }
            }
        }
        return instance;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public void saveLastPlayTime(String time) {
        lastPlayTime = time;
    }
}
