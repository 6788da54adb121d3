/*
 * Adapts XUpdate's IUpdateHttpService to OkHttpUtils. GET and POST requests turn the Object-valued
 * parameter map into sorted strings, run asynchronously, and pass either the response text or the
 * exception to XUpdate's callback. File downloads are written to the given directory and file
 * name, and the start, progress, success and error events are forwarded. Cancelling a download
 * does nothing.
 */
package app.update;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpRequestWrapper implements IUpdateHttpService {
    /**
     * The converted parameters are added to the URL query. The response body text reaches
     * onSuccess unchanged, and any exception OkHttpUtils reports is passed to onError.
     */
    @Override
    public void asyncGet(String url, Map<String, Object> params, final IUpdateHttpService.Callback callBack) {
        GetBuilder builder = OkHttpUtils
                .get();
        builder
                .url(url);
        builder.params(convertParams(params));

        builder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }

                });
    }

    /**
     * Same flow as asyncGet, except the converted parameters are sent as a form-encoded POST body.
     */
    @Override
    public void asyncPost(String url, Map<String, Object> params, final IUpdateHttpService.Callback callBack) {
        PostFormBuilder builder = OkHttpUtils
                .post();
        builder
                .url(url);
        builder.params(convertParams(params));

        builder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }

                });
    }

    @Override
    public void cancelDownload(String url) {

    }


    /**
     * FileCallBack saves the body as fileName inside path. onBefore calls super first so the
     * library's own pre-request handling still runs, then reports onStart. Progress and total are
     * forwarded unchanged.
     */
    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        GetBuilder builder = OkHttpUtils
                .get();
        builder
                .url(url);

        builder
                .build()
                .execute(new FileCallBack(
                        path, fileName
                ) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }

                });

    }


    /**
     * Copies each entry into a TreeMap as value.toString(), so keys come out in alphabetical
     * order. For example, {b=2, a=x} becomes {a=x, b=2}, with 2 now text. A null map, null key or
     * null value throws NullPointerException.
     */
    public final Map<String, String> convertParams(Map<String, Object> params) {
        Map<String, String> mapResult = new TreeMap<>();
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            mapResult.put(entry.getKey(), entry.getValue().toString());
        }
        return mapResult;
    }
}
