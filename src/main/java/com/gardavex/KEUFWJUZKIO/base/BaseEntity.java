/*
 * Envelope for a server response holding a code, a message and a typed result. isSuccess returns
 * true only for the success code. For the login-expired, not-verified and no-pay-password codes it
 * shows the message as a toast and posts an ErrorEvent with that code on RxBus, and for login
 * expiry it also logs the session out. These side effects are throttled through a timestamp kept
 * in SpUtil.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.text.TextUtils;

import app.client.common.event.ErrorEvent;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SessionManager;
import app.client.common.util.SpUtil;
import app.util.ToastUtil;

public class BaseEntity<T> {

    public String msg = "";
    public String code = "";
    public T result;
    public static String FILE_CODE = "102";
    public static String FILE_RZ_CODE = "105";
    public static String FILE_PAY_CODE = "106";
    public String SUCCESS_CODE = "200";

    public String getErrmsg() {
        return msg;
    }

    public void setErrmsg(String msg) {
        this.msg = msg;
    }

    public String getErrno() {
        return code;
    }

    public void setErrno(String code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Not side-free: besides logging both fields it may log out, toast and post an event, and each
     * call can repeat these once the throttle window has passed. code must be non-null, since
     * equals is called on it.
     */
    public boolean isSuccess() {
        LogUtils.logS("getErrno()==" + getErrno());
        LogUtils.logS("getErrmsg()==" + getErrmsg());

        if (getErrno().equals(SUCCESS_CODE)) {//成功
            return true;
        } else if (getErrno().equals(FILE_CODE)) {
            //登录失效
            String tel = SpUtil.getInstance().getLastTime();
            // Side effects fire only when no time is saved or more than 1000 ms have passed since
            // the saved time. Example: saved at 10000, a second 102 at 10600 is ignored, but one
            // at 11200 logs out again. All three branches share this timestamp, so a 105 within a
            // second of a 102 is also silent. A saved value that is not a number makes
            // Long.parseLong throw.
            if (!TextUtils.isEmpty(tel)) {
                long time = System.currentTimeMillis() - Long.parseLong(tel);
                if (time > 1000) {
                    SessionManager.logout(MyApplication.getInstance());
                    // Saving the time here starts the throttle window at this response.
                    SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                    ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                    RxBus.getInstance().post(new ErrorEvent(FILE_CODE));
                }
            } else {
                SessionManager.logout(MyApplication.getInstance());
                SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                RxBus.getInstance().post(new ErrorEvent(FILE_CODE));
            }
            return false;
        } else if (getErrno().equals(FILE_RZ_CODE)) {//未实名认证
            String tel = SpUtil.getInstance().getLastTime();
            if (!TextUtils.isEmpty(tel)) {
                long time = System.currentTimeMillis() - Long.parseLong(tel);
                if (time > 1000) {
                    SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                    ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                    RxBus.getInstance().post(new ErrorEvent(FILE_RZ_CODE));
                }
            } else {
                SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                RxBus.getInstance().post(new ErrorEvent(FILE_RZ_CODE));
            }


            return false;
        } else if (getErrno().equals(FILE_PAY_CODE)) {//未设置支付密码
            String tel = SpUtil.getInstance().getLastTime();
            if (!TextUtils.isEmpty(tel)) {
                long time = System.currentTimeMillis() - Long.parseLong(tel);
                if (time > 1000) {
                    SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                    ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                    RxBus.getInstance().post(new ErrorEvent(FILE_PAY_CODE));
                }
            } else {
                SpUtil.getInstance().saveLastTime(System.currentTimeMillis() + "");
                ToastUtil.showWithAppContext(MyApplication.getInstance(), getErrmsg());
                RxBus.getInstance().post(new ErrorEvent(FILE_PAY_CODE));
            }


            return false;
        }

        // Any other code returns false with no side effects.
        return false;
    }


}
