/*
 * Stand-in for the AgentWeb 4.0.3 download module (com.just.agentweb.download), not the real
 * library: only the members this app calls. Downloads go over HttpURLConnection to the app's
 * download folder, reporting to the DownloadListener.
 */
package com.just.agentweb.download;

import android.net.Uri;

public class DownloadListener {

    /** Returns true when the caller handles the download itself. */
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype,
                           long contentLength, Extra extra) {
        return false;
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    /** Returns true when the caller handles the finished file (no auto open). */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
