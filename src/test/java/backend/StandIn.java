/*
 * A JUnit rule that gives each test its own backend. before starts a StandInServer on a free port,
 * points ApiConfig.baseUrl at it, clears the cached RetrofitClient.apiService and constructs a
 * client, clears AUTH, re-enables debounced clicks and, if asked, logs account 1 in. after stops
 * the server and clears the session. The static helpers work together: signed builds the request,
 * run executes a model with it and returns the data, and waitFor pumps the main looper until an
 * async answer lands.
 */
package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;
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
import butterknife.internal.Debounce;

/**
 * The tests' backend, a JUnit rule: a fresh stand-in server on a free port around each test (account 1 logged in
 * if asked), and waiting on the main looper.
 */
public class StandIn extends ExternalResource {
    /**
     * Public so tests can read server-side state, such as the SMS code issued for a mobile number.
     */
    public StandInServer server;
    private boolean loggedIn;

    /** Logs account 1 in before each test. */
    public StandIn loggedIn() {
        loggedIn = true;
        return this;
    }

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port, so parallel or repeated runs do not collide.
        server = StandInServer.start(0);
        // The base URL is set before the cached service is cleared and a client constructed, so
        // this test's requests use this server's URL.
        ApiConfig.baseUrl = server.url();
        RetrofitClient.apiService = null;
        new RetrofitClient();
        MyApplication.AUTH = null;
        Debounce.reset();
        if (loggedIn) login();
    }

    /** Logs in as account 1 through the app's models and keeps the session as LoginActivity does. */
    private void login() throws Exception {
        login("13800000001", "pass1234");
        // The user is fetched with the token just stored and saved through SessionManager. Screens
        // that read the saved user then see account 1.
        SessionManager.saveUser(RuntimeEnvironment.getApplication(), (UserBean) run(new UserModel(), "version", "1"));
    }

    /** Logs this seeded account in through TokenModel and keeps its token. */
    public static void login(String mobile, String password) throws Exception {
        MyApplication.AUTH = ((TokenBean) run(new TokenModel(), "mobile", mobile, "type", "pass", "password", password,
                "imei", "")).getToken();
    }

    /** A request with these keys, t and sign added as the app adds them. */
    public static BaseReq signed(String... kv) {
        BaseReq req = new BaseReq();
        // Arguments come as key and value pairs: ("a","1","b","2") sets a=1 and b=2. An odd count
        // throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < kv.length; i += 2) req.setKey(kv[i], kv[i + 1]);
        // t is added before sign is computed, so the signature covers the timestamp along with
        // every other key.
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        return req;
    }

    /** Runs a model with these keys and returns its data; a refusal fails the test. */
    public static Object run(BaseModel model, String... kv) throws Exception {
        Object[] out = new Object[1];
        model.params(signed(kv)).execute(new ResultCallback<Object>() {
            public void onSuccess(String message, Object data) { out[0] = data; }
            // A refusal or error throws inside the callback, which fails the test.
            public void onFailure(String code, String message) { throw new AssertionError(message); }
            public void onError(String message, boolean isNet) { throw new AssertionError(message); }
            public void onComplete() { }
        });
        // Success with null data never ends this wait, so it too fails after about 10 s.
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /**
     * Scrolls a full first page (rows 0 to 9) of account 1's list to its end with an expired token, so its load-more
     * fails, then logs in again and scrolls back up and down to the end, which asks for the next page again.
     */
    public static void failLoadMoreThenScrollAgain(RecyclerView list) throws Exception {
        // An expired token makes the load-more request for the page after rows 0 to 9 fail with
        // the login-expired toast.
        MyApplication.AUTH = "expired";
        list.scrollToPosition(9);
        waitFor(() -> "login expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000001", "pass1234");
        // After logging in again, the list scrolls to the top and the looper is idled, so the
        // second scroll to row 9 counts as reaching the end anew.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(9);
    }

    /** Idles the main looper until the condition holds (at most about 10 s); fails the test if it never does. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = false;
        // The condition is checked before each sleep: up to 500 rounds of 20 ms, about 10 s. ok
        // keeps the last result for the assert.
        for (int i = 0; !(ok = done.call()) && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after success runs anything the same event posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok);
    }

    @Override
    protected void after() {
        // The login state is cleared even if the test changed it, so the next test starts logged
        // out.
        server.stop();
        MyApplication.AUTH = null;
        SessionManager.logout(RuntimeEnvironment.getApplication());
    }
}
