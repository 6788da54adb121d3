/*
 * Drives the app's model classes through RetrofitClient against a StandInServer that the StandIn
 * rule starts fresh for each test. The local run signs the key and value pairs with
 * StandIn.signed, executes the model, records whichever callback fires as a tagged array, and
 * idles the main looper until it arrives. Unlike StandIn.run, it also hands back failures and
 * errors. Login results are copied into the static MyApplication.AUTH before the next model call,
 * and the later calls then succeed or fail depending on that token.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.ResultCallback;
import app.net.RetrofitClient;
import backend.StandIn;

/** Round trips through the app's models and RetrofitClient against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {
    /**
     * The rule's before and after wrap each test, so seeded data such as follow counts starts the
     * same in every test.
     */
    @Rule
    public final StandIn backend = new StandIn();

    /** Runs the model and waits for its answer: {"success", msg, data} or {"failure", code, msg} or {"error", msg}. */
    private static Object[] run(BaseModel model, String... kv) throws Exception {
        // A one-element array lets the anonymous callback publish its result to the enclosing
        // method.
        Object[] out = new Object[1];
        model.params(StandIn.signed(kv)).execute(new ResultCallback<Object>() {
            public void onSuccess(String message, Object data) { out[0] = new Object[]{"success", message, data}; }
            public void onFailure(String code, String message) { out[0] = new Object[]{"failure", code, message}; }
            public void onError(String message, boolean isConnected) { out[0] = new Object[]{"error", message}; }
            public void onComplete() { }
        });
        // Polls for at most about 10 s. If no callback fires, the test fails instead of hanging.
        StandIn.waitFor(() -> out[0] != null);
        return (Object[]) out[0];
    }

    @Test
    public void loginGivesTokenThenUser() throws Exception {
        Object[] r = run(new TokenModel(), "mobile", "13800000001", "type", "pass", "password", "pass1234", "imei", "");
        assertEquals("success", r[0]);
        // Later requests in this test run with this token in the static field.
        MyApplication.AUTH = ((TokenBean) r[2]).getToken();
        r = run(new UserModel(), "version", "1");
        assertEquals("success", r[0]);
        UserBean user = (UserBean) r[2];
        assertEquals("13800000001", user.getMobile());
        assertEquals("LV.2 Regular", user.getGroup().getName());
    }

    @Test
    public void wrongPasswordAndWrongTokenReachOnFailure() throws Exception {
        // A bad password is a refusal with code "101", reported through onFailure rather than
        // onError.
        Object[] r = run(new TokenModel(), "mobile", "13800000001", "type", "pass", "password", "nope", "imei", "");
        assertEquals("failure", r[0]);
        assertEquals("101", r[1]);
        // A token the server does not know gives code "102". BalanceInfoModel needs only the
        // token, so it is called with no extra keys.
        MyApplication.AUTH = "not-a-token";
        r = run(new BalanceInfoModel());
        assertEquals("failure", r[0]);
        assertEquals("102", r[1]);
    }

    @Test
    public void categoryListPagesByTen() throws Exception {
        // Category 1 holds 11 videos, so with ten per page, page 1 has 10 items and page 2 has the
        // one left, whose video_id is "1".
        VideoListBean first = (VideoListBean) run(new VideoListModel2(), "cate_id", "1", "page", "1")[2];
        VideoListBean second = (VideoListBean) run(new VideoListModel2(), "cate_id", "1", "page", "2")[2];
        assertEquals(11, first.getTotal());
        assertEquals(10, first.getData().size());
        assertEquals(1, second.getData().size());
        assertEquals("1", second.getData().get(0).getVideo_id());
    }

    @Test
    public void followTogglesAndCounts() throws Exception {
        MyApplication.AUTH = ((TokenBean) run(new TokenModel(), "mobile", "13800000001", "type", "pass",
                "password", "pass1234", "imei", "")[2]).getToken();
        // The fans count of user 3 is read first, so the checks below compare against it, whatever
        // the seed value is.
        int fans = ((UserBean) run(new UserModel(), "id", "3")[2]).getFans_count();
        // Status "1" follows user 3: the count goes up by one and concern_status becomes 1. Status
        // "0" then brings the count back.
        assertEquals("success", run(new StatusModel(), "id", "3", "status", "1")[0]);
        UserBean after = (UserBean) run(new UserModel(), "id", "3")[2];
        assertEquals(fans + 1, after.getFans_count());
        assertEquals(1, after.getConcern_status());
        run(new StatusModel(), "id", "3", "status", "0");
        assertEquals(fans, ((UserBean) run(new UserModel(), "id", "3")[2]).getFans_count());
    }
}
