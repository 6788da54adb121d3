/*
 * Stand-in for XUpdate 1.x (com.xuexiang.xupdate), not the real library: only the members this app
 * calls. It asks the registered IUpdateHttpService for the update URL, parses the answer with the
 * given IUpdateParser, shows the update prompt and downloads the APK through the same service.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
