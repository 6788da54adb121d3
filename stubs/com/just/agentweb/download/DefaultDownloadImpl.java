/*
 * Stand-in for the AgentWeb 4.0.3 download module (com.just.agentweb.download), not the real
 * library: only the members this app calls. Downloads go over HttpURLConnection to the app's
 * download folder, reporting to the DownloadListener.
 */
package com.just.agentweb.download;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private static final String TAG = "DefaultDownloadImpl";

    private final Activity mActivity;
    private final DownloadListener mDownloadListener;
    private final PermissionInterceptor mPermissionInterceptor;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    DefaultDownloadImpl(Activity activity, WebView webView, DownloadListener downloadListener,
                        PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mDownloadListener = downloadListener;
        mPermissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener downloadListener,
                                             PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, webView, downloadListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Download")) {
            return;
        }
        final Extra extra = new Extra();
        if (mDownloadListener != null
                && mDownloadListener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mActivity.getFilesDir(), "download");
        }
        final File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
        // The file is fetched on a bare background thread, and progress goes only to the listener;
        // the library's downloader also shows download progress in a system notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file, extra);
            }
        }, TAG).start();
    }

    private void download(final String url, final File file, final Extra extra) {
        final long start = SystemClock.elapsedRealtime();
        Throwable error = null;
        HttpURLConnection conn = null;
        try {
            file.getParentFile().mkdirs();
            long have = extra.breakPointDownload && file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(extra.connectTimeOut);
            conn.setReadTimeout(extra.blockMaxTime);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("download failed, response code " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long loaded = append ? have : 0;
            final long length = conn.getContentLengthLong() < 0 ? -1 : loaded + conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[8192];
                int n;
                long lastReport = 0;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    loaded += n;
                    final long used = SystemClock.elapsedRealtime() - start;
                    if (used > extra.downloadTimeOut) {
                        throw new IOException("download timed out");
                    }
                    if (used - lastReport >= 300 || loaded == length) {
                        lastReport = used;
                        final long done = loaded;
                        mMain.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mDownloadListener != null) {
                                    mDownloadListener.onProgress(url, done, length, used);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        final Throwable result = error;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                Uri path = result == null ? Uri.fromFile(file) : null;
                boolean handled = mDownloadListener != null && mDownloadListener.onResult(result, path, url, extra);
                if (result == null && !handled && extra.autoOpen) {
                    open(file);
                }
            }
        });
    }

    private void open(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, type != null ? type : "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mActivity.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open " + file, e);
        }
    }
}
