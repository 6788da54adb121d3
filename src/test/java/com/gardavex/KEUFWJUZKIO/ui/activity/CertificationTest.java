/*
 * Covers the paid real-name flow and the push receiver with account 1 logged in.
 * Certification1Activity takes the payment, Certification2Activity needs the slider captcha and an
 * SMS code, Certification3Activity runs OCR, and Certification4Activity runs the face check. The
 * test controls the SDKs through PayTask's static result status and the server through
 * markPaidForTest and smsCode. The pay status is static, so tearDown puts it back after every
 * test.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.run;
import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.mobile.jpush.MyJPushReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.RealInfoModel;
import app.model.ZhifubaoModel;
import app.ui.dialog.ConfirmDialog;
import backend.StandIn;
import cn.jpush.android.api.JPushInterface;

/** The paid verification steps and the push receiver, against the backend stand-in and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Matches the account that StandIn.loggedIn logs in, so the server data and prefilled fields
     * belong to it.
     */
    private static final String MOBILE = "13800000001";
    @Rule
    public final StandIn backend = new StandIn().loggedIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Restores "6001", the status under which the pay test expects the payment-failed toast,
        // so a "9000" success does not carry into the next test.
        PayTask.setResultStatusForTest("6001");
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package with the shadow package manager, so the app's installed-app check
        // finds it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void payScreenListsOfferedTypesAndStaysUnpaid() throws Exception {
        // The real-name info is fetched from the server and passed as the "bean" extra, as the app
        // passes it.
        RealInfoBean info = (RealInfoBean) run(new RealInfoModel());
        Certification1Activity act = Robolectric.buildActivity(Certification1Activity.class,
                new Intent(app, Certification1Activity.class).putExtra("bean", info)).setup().get();
        assertEquals("￥9.90", act.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, act.llyZfb.getVisibility());
        assertEquals(View.VISIBLE, act.llyWx.getVisibility());
        act.llyZfb.performClick();
        // Without Alipay installed, the click only shows a toast and no payment starts.
        assertEquals("您未安装支付宝", toast());

        install("com.eg.android.AlipayGphone");
        shadowOf(Looper.getMainLooper()).idle();
        act.llyZfb.performClick();
        // With status "6001" the payment fails: a toast, no new screen, and the activity stays
        // open.
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(act.isFinishing());

        // Status "9000" counts as paid, so the same click finishes the screen and starts step 2.
        PayTask.setResultStatusForTest("9000");
        act.llyZfb.performClick();
        waitFor(act::isFinishing);
        assertEquals(Certification2Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags the slider step by step, as a user would, until the captcha passes. */
    private static void solveCaptcha(Certification2Activity act) {
        SeekBar bar = act.mSeekBar;
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // Tries progress 1, 4, 7 and so on up to the maximum, stopping once captchaPassed is set.
        // A maximum of 100 allows at most 34 tries.
        for (int v = 1; !act.captchaPassed && v <= act.mSwipeCaptchaView.getMaxSwipeValue(); v += 3) {
            // Each try is press, move, release, because the listener judges the position on
            // release.
            l.onStartTrackingTouch(bar);
            bar.setProgress(v);
            l.onStopTrackingTouch(bar);
        }
    }

    @Test
    public void captchaBlocksThenPasses() throws Exception {
        Certification2Activity act = Robolectric.buildActivity(Certification2Activity.class).setup().get();
        assertEquals(MOBILE, act.edMobile.getText().toString());
        assertTrue(act.mSwipeCaptchaView.getMaxSwipeValue() > 0);
        SeekBar.OnSeekBarChangeListener l = shadowOf(act.mSeekBar).getOnSeekBarChangeListener();
        // Releasing at progress 0 fails the captcha.
        l.onStartTrackingTouch(act.mSeekBar);
        l.onStopTrackingTouch(act.mSeekBar);
        assertEquals("验证失败", toast());
        act.edCode.setText("123456");
        // Even with a code typed in, Next stays blocked until the captcha passes, and nothing is
        // started.
        act.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证失败", toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        solveCaptcha(act);
        assertTrue(act.captchaPassed);
        assertEquals("验证成功", toast());
        // A passed captcha disables the slider, so it cannot be dragged again.
        assertFalse(act.mSeekBar.isEnabled());
    }

    @Test
    public void smsCodeStep() throws Exception {
        Certification2Activity act = Robolectric.buildActivity(Certification2Activity.class).setup().get();
        solveCaptcha(act);
        act.tvSend.performClick();
        // The send button's label changes to a countdown once the request is accepted.
        waitFor(() -> !"获取验证码".equals(act.tvSend.getText().toString()));
        assertNotEquals("获取验证码", act.tvSend.getText().toString());
        String code = backend.server.smsCode(MOBILE);

        // Picks a six-digit code that cannot equal the issued one, so the server must refuse it.
        act.edCode.setText("000000".equals(code) ? "111111" : "000000");
        act.btnNext.performClick();
        waitFor(() -> "wrong verification code".equals(toast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        act.edCode.setText(code);
        act.btnNext.performClick();
        // The issued code moves the flow to step 3.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Certification3Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ocrAndFaceStepsFailWithTheStandInsAndReport() throws Exception {
        // An order with pay_type "1" is created, then marked paid on the server, so steps 3 and 4
        // are no longer blocked by payment.
        run(new ZhifubaoModel(), "pay_type", "1");
        backend.server.markPaidForTest(MOBILE);
        // Camera permission is granted in advance, so the click goes straight to OCR instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Certification3Activity act3 = Robolectric.buildActivity(Certification3Activity.class).setup().get();
        act3.imgLeft.performClick();
        // The OCR SDK reports a parameter error, shown as a toast with that prefix, and the name
        // field stays empty.
        waitFor(() -> toast() != null && toast().startsWith("传入参数有误"));
        assertTrue(toast(), toast().startsWith("传入参数有误"));
        assertEquals("", act3.edName.getText().toString());

        Certification4Activity act4 = Robolectric.buildActivity(Certification4Activity.class,
                new Intent(app, Certification4Activity.class).putExtra("name", "张三").putExtra("cardNum", "110101199001011234"))
                .setup().get();
        // The face check fails, yet the activity finishes with RESULT_OK after showing the
        // server's message.
        waitFor(act4::isFinishing);
        assertEquals("face verification not passed", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(act4).getResultCode());
    }

    @Test
    public void faceStepStaysBehindPayment() throws Exception {
        Certification4Activity act = Robolectric.buildActivity(Certification4Activity.class,
                new Intent(app, Certification4Activity.class).putExtra("name", "张三").putExtra("cardNum", "110101199001011234"))
                .setup().get();
        // Without payment, step 4 shows the server's not-paid text and stays open.
        waitFor(() -> act.tvContent.getText().length() > 0);
        assertEquals("real-name verification is not paid", act.tvContent.getText().toString());
        assertFalse(act.isFinishing());
    }

    @Test
    public void customPushMessagePostsNotificationThatOpensTheApp() throws Exception {
        // The message asks for both a notification and a dialog; its msg becomes the dialog title
        // and the notification text.
        String msg = "{\"type\":\"1\",\"msg\":\"任务已更新\",\"show_notify\":\"1\",\"show_dialog\":\"1\","
                + "\"reboot_app\":\"0\",\"enterprise_id\":\"1\"}";
        Robolectric.buildActivity(MainActivity.class).setup();
        // The receiver is called directly with the custom-message action and the JSON as its
        // message extra.
        new MyJPushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, msg));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertEquals("任务已更新", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Confirming dismisses the dialog; the notification is checked separately below.
        assertFalse(dialog.isShowing());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertEquals("任务已更新", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
        // Firing the notification's content intent opens MainActivity with the raw JSON passed in
        // the "extras" extra.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.gardavex.KEUFWJUZKIO.ui.activity.MainActivity", opened.getComponent().getClassName());
        assertEquals(msg, opened.getStringExtra("extras"));
    }

    @Test
    public void aFailedFaceCheckReturnsFailedWhenItsReportIsRefused() throws Exception {
        run(new ZhifubaoModel(), "pay_type", "1");
        backend.server.markPaidForTest(MOBILE);
        // The same paid setup as above, but this test checks the type in the result intent instead
        // of the result code.
        Certification4Activity act = Robolectric.buildActivity(Certification4Activity.class,
                new Intent(app, Certification4Activity.class).putExtra("name", "张三").putExtra("cardNum", "110101199001011234"))
                .setup().get();
        waitFor(act::isFinishing);
        // The result intent carries type "2" when the failed face check's report is refused.
        assertEquals("2", shadowOf(act).getResultIntent().getStringExtra("type"));
    }
}
