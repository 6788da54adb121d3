/*
 * Sets up process-wide state at start-up. It records itself as the singleton, loads the saved
 * token into AUTH, configures the update library and hooks the permission manager into activity
 * lifecycles. The static fields can be read by any code in the process.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;

import app.net.ApiConfig;
import app.update.HttpRequestWrapper;
import app.util.SharedPrefs;
import lib.permission.core.request.PermissionManager;

public class MyApplication extends Application {

    /** 登录令牌 */
    public static String AUTH;
    /** 当前视频作者的id */
    public static String uid = "";
    /** 当前分类的id */
    public static String cateChanggeid = "";

    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned first, so later setup steps and anything they trigger can already
        // reach getInstance.
        instance = this;
        // 接口地址可由系统属性 api.baseUrl 指定
        ApiConfig.baseUrl = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        // 已登录的用户沿用保存的令牌
        AUTH = SharedPrefs.getString(this, "token");
        // 版本更新走 OkHttpUtils
        XUpdate.get().setIUpdateHttpService(new HttpRequestWrapper());
        XUpdate.get().init(this);
        // 运行时权限在当前界面申请
        registerActivityLifecycleCallbacks(PermissionManager.getInstance());
    }
}
