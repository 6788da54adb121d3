/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not the real SDK (it is not served
 * here): only the member PayHelper uses. There is no Alipay here, so every payment answers unpaid
 * (resultStatus "6001", cancelled by the user). Only a test's own call to setResultStatusForTest may
 * make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "6001";
    private static volatile String sTestResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer; null restores "6001". */
    public static void setResultStatusForTest(String resultStatus) {
        sTestResultStatus = resultStatus;
    }

    /**
     * Returns at once, with no network call and no UI, and ignores isShowPayLoading, unlike
     * Alipay's payV2, which blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = sTestResultStatus != null ? sTestResultStatus : UNPAID;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户取消" : "");
        return result;
    }
}
