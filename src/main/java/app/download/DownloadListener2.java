/*
 * Callback that receives byte progress (current, total) and the final DownloadResult.
 */
package app.download;

/**
 * 下载进度回调
 *
 */

public interface DownloadListener2 {

    void onProgress(long currentBytes, long totalBytes);

    void onFinished(DownloadResult result);
}
