package com.gardavex.KEUFWJUZKIO.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import app.model.TokenModel;
import app.model.UserModel;
import app.net.ApiConfig;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import app.util.SessionManager;
import backend.StandInServer;

/** Wallet screen tests: the backend stand-in on a free port, account 1 logged in through the app's models. */
public abstract class WalletStandIn {
    public StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = StandInServer.start(0);
        ApiConfig.baseUrl = server.url();
        new RetrofitClient();
        MyApplication.AUTH = null;
        MyApplication.AUTH = ((TokenBean) run(new TokenModel(), "mobile", "13800000001", "type", "pass", "password", "pass1234", "imei", "")).getToken();
        SessionManager.saveUser(RuntimeEnvironment.getApplication(), (UserBean) run(new UserModel(), "version", "1"));
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing (a static flag) enable clicks again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs a model signed as the app signs and returns its data once it succeeds. */
    public static Object run(BaseModel model, String... kv) throws Exception {
        BaseReq req = new BaseReq();
        for (int i = 0; i < kv.length; i += 2) req.setKey(kv[i], kv[i + 1]);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        Object[] out = new Object[1];
        model.params(req).execute(new ResultCallback<Object>() {
            public void onSuccess(String message, Object data) { out[0] = data; }
            public void onFailure(String code, String message) { }
            public void onError(String message, boolean isNetWorkError) { }
            public void onComplete() { }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Idles the main looper until done holds (about 5 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call() && i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
