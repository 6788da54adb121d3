/*
 * Formats dates with a new SimpleDateFormat on each call, and runs the 60-second countdown for the
 * code-request TextView.
 */
package app.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 验证码倒计时 60 秒，期间不可点击，结束后恢复原文字
     */
    public static void startCountdown(Activity activity, TextView textView, String suffix) {
        // The original text is saved before the countdown changes it, so onFinish can put it back.
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!activity.isFinishing()) {
                    // Ticks come about once a second; with 59000 ms left the view shows 59s
                    // followed by the suffix. Updates stop once the activity is finishing, but
                    // onFinish still resets the view.
                    textView.setText(millisUntilFinished / 1000 + "s" + suffix);
                }
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }
}
