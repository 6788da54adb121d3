package app.net;

import android.util.Log;

import java.nio.charset.Charset;

public class HttpClientFactory {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static i.h0.a_2 createLoggingClient() {
        i.h0.a_2 mLog = new i.h0.a_2(
                new i.h0.a_2.b_2() {
                    @Override
                    public void log(String message) {
                        Log.w("okhttp", "log: " + message);
                    }
                });
        mLog.d(i.h0.a_2.a_3.BODY);
        return mLog;
    }
}
