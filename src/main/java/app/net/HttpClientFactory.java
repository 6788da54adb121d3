/*
 * Builds the OkHttp logging interceptor that RetrofitClient adds to its client. At BODY level
 * every request and response is written to Android's warning log, headers and bodies included,
 * under the tag okhttp with a "log: " prefix.
 */
package app.net;

import android.util.Log;

import java.nio.charset.Charset;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.w("okhttp", "log: " + message);
                    }
                });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }
}
