package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.core.event.LoginStateEvent;
import app.model.TokenModel;
import app.net.ApiConfig;
import app.net.ResultCallback;
import app.net.RetrofitClient;
import app.ui.dialog.CaptchaDialog;
import app.util.RxBus;
import app.util.SessionManager;
import backend.StandInServer;

/** The account screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        ApiConfig.baseUrl = server.url();
        new RetrofitClient();
        MyApplication.AUTH = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean() && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in as the seed's first account through the app's TokenModel (LoginActivity is not in the build yet). */
    private void loggedIn() throws InterruptedException {
        BaseReq req = new BaseReq();
        req.setKey("mobile", "13800000001");
        req.setKey("type", "pass");
        req.setKey("password", "pass1234");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        new TokenModel().params(req).execute(new ResultCallback<TokenBean>() {
            public void onSuccess(String message, TokenBean data) { MyApplication.AUTH = data.getToken(); }
            public void onFailure(String code, String message) { }
            public void onError(String message, boolean isConnected) { }
            public void onComplete() { }
        });
        await(() -> MyApplication.AUTH != null);
    }

    @Test
    public void changeNicknameReloadsTheUser() throws Exception {
        loggedIn();
        EditActiivity e = open(EditActiivity.class, null);
        await(() -> SessionManager.getUser(e) != null);
        e.findViewById(R.id.nickname_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_et)).setText("Neo");
        confirmLatestDialog();
        await(() -> "Neo".equals(SessionManager.getUser(e).getNickname()));
    }

    @Test
    public void userAgreementIsShown() throws Exception {
        AgreementActivity a = open(AgreementActivity.class, new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", "1"));
        TextView text = a.findViewById(R.id.tv_text);
        await(() -> text.getText().length() > 0);
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }
}
