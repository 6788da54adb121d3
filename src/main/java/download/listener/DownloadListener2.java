/*
 * Callbacks for one download: onStart, then progress from 0 to 1 with bytes per second, ending in
 * onFinish or onError.
 */
package download.listener;

import java.io.File;

/**
 * 文件下载回调，均在主线程调用
 */
public interface DownloadListener2 {

    void onStart();

    void onError(Throwable t);

    /** @return 是否已处理该文件 */
    boolean onFinish(File file);

    /** @param progress 0~1 */
    void onProgress(float progress, long downloadSpeed);
}
