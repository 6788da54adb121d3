/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not the real library: only the members this app
 * calls, on OkHttp 3. Callbacks run on the main thread; onError takes the Response as its second
 * argument (null when none arrived), as the app's callers expect.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // The id passed to every callback is always 0 in this stub, because its builders have no
        // id setter; the okhttputils library passes the id set on the builder, which is also 0
        // when none is set.
        final int id = 0;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(call, null, e, callback, id);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(call, response, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // This stub always judges success by isSuccessful; the okhttputils library
                    // asks the callback's validateReponse, which defaults to isSuccessful but can
                    // be overridden.
                    if (!response.isSuccessful()) {
                        deliverError(call, response, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(call, response, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static <T> void deliverError(final Call call, final Response response, final Exception e,
                                         final Callback<T> callback, final int id) {
        OkHttpUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e, id);
                callback.onAfter(id);
            }
        });
    }
}
