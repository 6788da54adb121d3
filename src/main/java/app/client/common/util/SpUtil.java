/*
 * Keeps one string, the last saved time, in a private preferences file. The single instance is
 * created on first use from MyApplication's instance, so it is not tied to any activity.
 */
package app.client.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardavex.KEUFWJUZKIO.base.MyApplication;

public class SpUtil {
    public static final String NAME = "sp_util";
    public static final String LAST_TIME = "last_time";
    public static SpUtil instance;

    public SharedPreferences sp;

    public SpUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil(MyApplication.getInstance());
        }
        return instance;
    }

    public String getLastTime() {
        // An empty string means no time has been saved yet.
        return sp.getString(LAST_TIME, "");
    }

    public void saveLastTime(String time) {
        // apply writes to disk in the background; the in-memory value is visible to getLastTime at
        // once.
        sp.edit().putString(LAST_TIME, time).apply();
    }
}
