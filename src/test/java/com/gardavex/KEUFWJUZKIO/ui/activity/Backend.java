package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.model.TokenModel;
import butterknife.internal.DebouncingOnClickListener;
import app.net.ApiConfig;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import backend.StandInServer;

/** The backend stand-in for the social screen tests: start it, log a seeded account in, wait for answers. */
final class Backend {
    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        ApiConfig.baseUrl = server.url();
        new RetrofitClient();
        MyApplication.AUTH = null;
        // A bound click in an earlier test leaves ButterKnife's static debounce flag off when its
        // re-enabling runnable is dropped with that test's main looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    static void login(String mobile, String password) throws Exception {
        BaseReq req = new BaseReq();
        req.setKey("mobile", mobile);
        req.setKey("type", "pass");
        req.setKey("password", password);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        new TokenModel().params(req).execute(new ResultCallback<TokenBean>() {
            public void onSuccess(String message, TokenBean data) { MyApplication.AUTH = data.getToken(); }
            public void onFailure(String code, String message) { }
            public void onError(String message, boolean isConnected) { }
            public void onComplete() { }
        });
        waitFor(() -> MyApplication.AUTH != null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean() && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
