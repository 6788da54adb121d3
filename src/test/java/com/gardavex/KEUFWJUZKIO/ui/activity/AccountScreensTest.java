/*
 * Drives the account screens under Robolectric against a fresh StandIn backend. Each activity is
 * built through setup, fields are typed in and views clicked, and navigation is followed through
 * the application's queue of started intents: next removes and returns the oldest. Server calls
 * finish asynchronously, so checks wait with StandIn.waitFor. loggedIn logs in through
 * LoginActivity and removes the MainActivity intent it queues, so a test's later next calls see
 * only its own starts.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.waitFor;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.dialog.CaptchaDialog;
import app.ui.dialog.PrivacyPolicyDialog;
import app.util.SessionManager;
import backend.StandIn;

/** The account screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public final StandIn backend = new StandIn();

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup runs the activity through create, start and resume. A null intent is passed on as
        // is for screens that need no extras.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The looper is idled after the click, so work posted by the confirm action runs before the
     * test goes on.
     */
    private static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Returns null when nothing was started, which the wrong-password test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private LoginActivity login(String mobile, String password) {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.ed_mobile, mobile);
        type(a, R.id.et_pwd, password);
        // The login button sends the token request; the caller decides what to wait for.
        a.findViewById(R.id.btn_next).performClick();
        return a;
    }

    private void loggedIn() throws Exception {
        LoginActivity a = login("13800000001", "pass1234");
        waitFor(a::isFinishing);
        // Removes the MainActivity intent queued by this login.
        next();
    }

    @Test
    public void loginWithGoodPasswordSavesUserAndOpensMain() throws Exception {
        LoginActivity a = login("13800000001", "pass1234");
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The saved user is the seeded account 1, whose nickname is "Lin".
        assertEquals("Lin", SessionManager.getUser(a).getNickname());
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() throws Exception {
        LoginActivity a = login("13800000001", "wrong");
        // The toast carries the server's refusal text; the activity stays open and nothing is
        // started.
        waitFor(() -> "wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(next());
    }

    @Test
    public void resetPasswordWithTheIssuedCode() throws Exception {
        open(LoginActivity.class, null).findViewById(R.id.btn_forget_pwd).performClick();
        // The forgot-password click queues a RegisterActivity intent; passing it on keeps its
        // extras, so the screen opens in password-reset mode.
        RegisterActivity r = open(RegisterActivity.class, next());
        type(r, R.id.ed_mobile, "13800000002");
        r.findViewById(R.id.tv_send).performClick();
        CaptchaDialog captcha = (CaptchaDialog) ShadowDialog.getLatestDialog();
        // The captcha dialog exposes the code it drew, so typing it back passes; confirming then
        // requests the SMS.
        captcha.inputView.setText(captcha.code);
        confirmLatestDialog();
        // The server records the SMS code it issued for each mobile, and the test reads it from
        // there.
        waitFor(() -> backend.server.smsCode("13800000002") != null);
        type(r, R.id.ed_code, backend.server.smsCode("13800000002"));
        type(r, R.id.ed_pwd, "newpass99");
        r.findViewById(R.id.btn_register).performClick();
        waitFor(r::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password must finish LoginActivity, which proves the reset
        // reached the server.
        LoginActivity a = login("13800000002", "newpass99");
        waitFor(a::isFinishing);
    }

    @Test
    public void changeNicknameReloadsTheUser() throws Exception {
        loggedIn();
        // EditActiivity is the activity's name as spelled.
        EditActiivity e = open(EditActiivity.class, null);
        e.findViewById(R.id.nickname_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_et)).setText("Neo");
        confirmLatestDialog();
        // Confirming sends the new nickname; the saved user changes only after the app reloads it
        // from the server, hence the wait.
        waitFor(() -> "Neo".equals(SessionManager.getUser(e).getNickname()));
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        loggedIn();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        assertTrue(junk.createNewFile());
        AccountManagerActivity m = open(AccountManagerActivity.class, null);
        m.findViewById(R.id.rl_clear).performClick();
        confirmLatestDialog();
        // The clear-cache confirm deletes files in the cache dir and shows the new size as "0K".
        assertFalse(junk.exists());
        assertEquals("0K", ((TextView) m.findViewById(R.id.tv_clear)).getText().toString());
    }

    @Test
    public void realNameRowRoutesToTheServersStep() throws Exception {
        loggedIn();
        open(AccountManagerActivity.class, null).findViewById(R.id.rl_authentication).performClick();
        Intent[] started = new Intent[1];
        // Assigned inside the condition because next removes the intent; this keeps the one that
        // ended the wait.
        waitFor(() -> (started[0] = next()) != null);
        // The row asks the server for the current verification step; here it is the first, the
        // paid step.
        assertEquals(Certification1Activity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void userAgreementIsShown() throws Exception {
        open(SetUpActivity.class, null).findViewById(R.id.rly_user_agreement).performClick();
        AgreementActivity a = open(AgreementActivity.class, next());
        TextView text = a.findViewById(R.id.tv_text);
        // The agreement text arrives asynchronously, so the test waits until it is non-empty.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void privacyPolicyShowsAtFirstStartUntilAgreed() {
        open(MainActivity.class, null);
        Dialog d = privacyDialog();
        assertTrue(d != null && d.isShowing());
        d.findViewById(R.id.agree_btn).performClick();
        // Clears the shown-dialog list, so the second start is judged only by its own dialogs.
        ShadowDialog.reset();
        // Agreeing is remembered, so a second MainActivity start shows no privacy dialog.
        open(MainActivity.class, null);
        assertNull(privacyDialog());
    }

    /** The privacy dialog among those shown (the video home shows its loading dialog too). */
    private static Dialog privacyDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PrivacyPolicyDialog) return d;
        return null;
    }
}
