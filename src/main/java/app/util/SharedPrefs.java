/*
 * Thin wrapper over one private preferences file. Strings are stored and read directly, and lists
 * are kept as JSON text under a key. Writes use apply, so the value is visible in memory at once
 * and reaches disk asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefs {
    public static final String NAME = "app_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // An absent key reads as null; getList and SessionManager depend on that.
        return prefs(context).getString(key, null);
    }

    public static boolean hasKey(Context context, String key) {
        return prefs(context).contains(key);
    }

    /** 列表以 JSON 保存 */
    public static <T> void putList(Context context, String key, List<T> list) {
        putString(context, key, new Gson().toJson(list));
    }

    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        if (json == null) {
            return null;
        }
        // Each array element is decoded on its own with clazz, because Gson cannot recover T from
        // a List at runtime; for example, a stored array of two objects becomes a two-item list of
        // clazz.
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        // Stored text that is not a JSON array makes getAsJsonArray throw.
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(e, clazz));
        }
        return list;
    }

    public static void removeList(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
