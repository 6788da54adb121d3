package com.gardavex.KEUFWJUZKIO.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import java.util.concurrent.Callable;

import app.model.TokenModel;
import app.model.UserModel;
import app.net.ApiConfig;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import app.util.SessionManager;
import backend.StandInServer;

/** The video tests' backend: a fresh stand-in server, a logged-in account, and waiting on the main looper. */
public class VideoBackend {
    public final StandInServer server;

    public VideoBackend() throws Exception {
        server = StandInServer.start(0);
        ApiConfig.baseUrl = server.url();
        RetrofitClient.apiService = null;
        new RetrofitClient();
        MyApplication.AUTH = null;
        butterknife.internal.Debounce.reset();
    }

    /** Logs in as account 1 through the app's models and keeps the session as LoginActivity does. */
    public void login() throws Exception {
        Object[] token = run(new TokenModel(), "mobile", "13800000001", "type", "pass", "password", "pass1234", "imei", "");
        MyApplication.AUTH = ((TokenBean) token[0]).getToken();
        SessionManager.saveUser(RuntimeEnvironment.getApplication(), (UserBean) run(new UserModel(), "version", "1")[0]);
    }

    /** Runs a model with these keys (t and sign added) and returns {data}; a refusal fails the test. */
    public static Object[] run(com.gardavex.KEUFWJUZKIO.base.BaseModel model, String... kv) throws Exception {
        BaseReq req = new BaseReq();
        for (int i = 0; i < kv.length; i += 2) req.setKey(kv[i], kv[i + 1]);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        Object[] out = new Object[1];
        model.params(req).execute(new ResultCallback<Object>() {
            public void onSuccess(String message, Object data) { out[0] = data; }
            public void onFailure(String code, String message) { throw new AssertionError(message); }
            public void onError(String message, boolean isNet) { throw new AssertionError(message); }
            public void onComplete() { }
        });
        waitFor(() -> out[0] != null);
        return out;
    }

    /** Idles the main looper until the condition holds (at most about 10 s). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop();
        MyApplication.AUTH = null;
        SessionManager.logout(RuntimeEnvironment.getApplication());
    }
}
