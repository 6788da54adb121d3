/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not the real library: only the members this app
 * calls, on OkHttp 3. Callbacks run on the main thread; onError takes the Response as its second
 * argument (null when none arrived), as the app's callers expect.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on a worker thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
