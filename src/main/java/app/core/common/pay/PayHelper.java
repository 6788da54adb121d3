/*
 * Starts a payment from an order string and waits for the SDK result on a new thread. It then
 * hands a single int code to the registered callback on the main looper.
 */
package app.core.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: runs the SDK's PayTask off the main thread and reports 1 (paid, resultStatus 9000) or 0 on the
 * main thread.
 */
public class PayHelper {

    public interface PayCallback {
        void onPayResult(int resultCode);
    }

    private final PayCallback callback;

    public PayHelper(PayCallback callback) {
        this.callback = callback;
    }

    public void pay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment screen returns, so it must stay off the main
                // thread; the true argument asks the SDK to show its loading indicator.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Any other status maps to 0, including a missing resultStatus key, because equals
                // on a null value is false.
                final int code = "9000".equals(result.get("resultStatus")) ? 1 : 0;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayResult(code);
                    }
                });
            }
        }).start();
    }
}
