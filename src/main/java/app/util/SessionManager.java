/*
 * Stores the signed-in user as JSON under one preference key and rebuilds it with Gson on every
 * read; a session exists exactly when that key holds a value.
 */
package app.util;

import android.content.Context;

import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.google.gson.Gson;

/**
 * 登录用户以 JSON 保存在 SharedPreferences 中
 */
public class SessionManager {
    public static final String KEY_USER = "user";

    public static void saveUser(Context context, UserBean user) {
        SharedPrefs.putString(context, KEY_USER, new Gson().toJson(user));
    }

    public static UserBean getUser(Context context) {
        String json = SharedPrefs.getString(context, KEY_USER);
        // A missing key yields null, which isLoggedIn treats as signed out.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    /** 清除用户与令牌 */
    public static void logout(Context context) {
        // Both keys go in one edit, and AUTH is cleared as well, so the in-memory token does not
        // outlive the stored one.
        SharedPrefs.prefs(context).edit().remove(KEY_USER).remove("token").apply();
        MyApplication.AUTH = null;
    }
}
