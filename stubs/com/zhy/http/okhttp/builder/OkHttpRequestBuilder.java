/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not the real library: only the members this app
 * calls, on OkHttp 3. Callbacks run on the main thread; onError takes the Response as its second
 * argument (null when none arrived), as the app's callers expect.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public abstract RequestCall build();
}
