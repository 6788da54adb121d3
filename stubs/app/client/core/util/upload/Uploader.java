/*
 * Stand-in for the video upload service's client (a cloud video-on-demand publish SDK), not the
 * real one: only the members the app calls. There is no upload service here, so every upload
 * fails at once and the listener hears so.
 */
package app.client.core.util.upload;

import android.content.Context;

import app.download.DownloadListener2;
import app.download.DownloadRequest;
import app.download.DownloadResult;

public class Uploader {

    /** What upload() returns and the listener hears: the service is not reachable. */
    public static final int ERR_NO_SERVICE = 1001;

    private DownloadListener2 listener;

    public Uploader(Context context, String customKey) {
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public int upload(DownloadRequest request) {
        if (listener != null) {
            DownloadResult result = new DownloadResult();
            result.code = ERR_NO_SERVICE;
            result.message = "upload service unavailable";
            listener.onFinished(result);
        }
        return ERR_NO_SERVICE;
    }
}
