/*
 * Checks the base networking rules. BaseReq signs its keys, and BaseEntity.isSuccess treats only
 * "200" as success, with side effects for some other codes. BaseObserver routes errors by type,
 * and RxBus delivers events by type. The test sits in the same package as BaseReq, BaseEntity and
 * BaseObserver, and sets their fields directly. RxBus, SharedPrefs, SpUtil and MyApplication.AUTH
 * are shared static or stored state that the entity test sets up itself.
 */
package com.gardavex.KEUFWJUZKIO.base;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.client.common.event.ErrorEvent;
import app.client.common.util.SpUtil;
import app.util.RxBus;
import app.util.SessionManager;
import app.util.SharedPrefs;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    static String md5(String s, Charset cs) throws Exception {
        // Gives 32 lowercase hex digits. %032x restores the leading zeros that BigInteger drops.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(cs))));
    }

    /**
     * Keys are added out of order (t, b, a) so the signature test shows they get sorted.
     */
    static BaseReq req() {
        BaseReq r = new BaseReq();
        r.setKey("t", "9");
        r.setKey("b", "中文");
        r.setKey("a", "1");
        return r;
    }

    @Test
    public void signHashesSortedKeysAndValuesWithKeyAppended() throws Exception {
        // Keys sorted a, b, t, each key followed by its value, then the signing key constant
        // appended: a1 + b中文 + t9 + key.
        String plain = "a1b中文t9YOUR_SIGN_KEY";
        // getSign hashes the GBK bytes of that string and getSignUtf8 the default-charset bytes.
        // The Chinese value makes the two differ.
        assertEquals(md5(plain, Charset.forName("GBK")), req().getSign());
        assertEquals(md5(plain, Charset.defaultCharset()), req().getSignUtf8());
        BaseReq twice = req();
        // Two calls give the same hash, so getSign does not change the keys it hashes.
        assertEquals(twice.getSign(), twice.getSign());
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", BaseReq.getMD5String("363"));
    }

    static BaseEntity<Object> entity(String code) {
        BaseEntity<Object> e = new BaseEntity<>();
        e.code = code;
        e.msg = "m" + code;
        return e;
    }

    @Test
    public void entityCodes() {
        List<String> posted = new ArrayList<>();
        Disposable d = RxBus.getInstance().observe(ErrorEvent.class).subscribe(ev -> posted.add(ev.getCode()));
        // Only "200" counts as success; "500" is just a failure.
        assertTrue(entity("200").isSuccess());
        assertFalse(entity("500").isSuccess());

        // Sets up a saved user and a token so the "102" check can show both being cleared.
        SharedPrefs.putString(RuntimeEnvironment.getApplication(), "user", "{}");
        MyApplication.AUTH = "tok";
        SpUtil.getInstance().saveLastTime("");
        // "102" logs the user out, clears AUTH, shows the entity's message as a toast and posts an
        // ErrorEvent.
        assertFalse(entity("102").isSuccess());
        assertFalse(SessionManager.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertNull(MyApplication.AUTH);
        assertEquals("m102", ShadowToast.getTextOfLatestToast());

        // 105/106 within a second of the last one post nothing
        assertFalse(entity("105").isSuccess());
        SpUtil.getInstance().saveLastTime(System.currentTimeMillis() - 2000 + "");
        assertFalse(entity("105").isSuccess());
        assertFalse(entity("106").isSuccess());
        SpUtil.getInstance().saveLastTime(System.currentTimeMillis() - 2000 + "");
        assertFalse(entity("106").isSuccess());
        d.dispose();
        assertEquals(Arrays.asList("102", "105", "106"), posted);
    }

    @Test
    public void observerRoutesNetworkAndOtherErrors() {
        List<Object> seen = new ArrayList<>();
        // onNext hands the entity to onSuccees. onError passes isNet true for the timeout and
        // unknown-host errors, with a fixed toast for each, and false for any other exception.
        BaseObserver<String> o = new BaseObserver<String>() {
            public void onRequestStart(Disposable d) { }
            public void onSuccees(BaseEntity<String> t) { seen.add(t.result); }
            public void onFailure(Throwable e, boolean isNet) { seen.add(isNet); }
        };
        BaseEntity<String> ok = new BaseEntity<>();
        ok.result = "r";
        o.onNext(ok);
        o.onError(new SocketTimeoutException());
        assertEquals("网络连接超时", ShadowToast.getTextOfLatestToast());
        o.onError(new UnknownHostException());
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        o.onError(new IllegalStateException());
        // An error that is not a network error shows no toast at all, so the toast count stays the
        // same.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("r", true, true, false), seen);
    }

    @Test
    public void rxBusDeliversByType() {
        List<Object> got = new ArrayList<>();
        // The subscription receives only ErrorEvent posts made before dispose: the String post is
        // filtered out, and the 106 after dispose is never seen.
        Disposable d = RxBus.getInstance().observe(ErrorEvent.class).subscribe(got::add);
        ErrorEvent ev = new ErrorEvent("105");
        RxBus.getInstance().post("text");
        RxBus.getInstance().post(ev);
        d.dispose();
        RxBus.getInstance().post(new ErrorEvent("106"));
        assertEquals(Arrays.asList(ev), got);
    }
}
