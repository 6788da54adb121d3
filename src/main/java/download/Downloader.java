/*
 * Downloads one URL into a file in the app's cache directory on OkHttp's background thread,
 * streaming 8 KB chunks. It reports start, progress, finish or error to a listener. onStart runs
 * on the caller's thread before the request is queued. Every later callback is posted to the main
 * thread through one Handler.
 */
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.listener.DownloadListener2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的文件下载：Downloader.with(context).build().download(url, listener)
 */
public class Downloader {
    public final Context context;
    /**
     * One client per Downloader, and every build() creates a new Downloader.
     */
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every posted callback runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Downloader(Context context) {
        this.context = context;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            // Keeps only the application context, so a Downloader holds no activity.
            this.context = context.getApplicationContext();
        }

        public Downloader build() {
            return new Downloader(context);
        }
    }

    public void download(String url, final DownloadListener2 listener) {
        // The name is the text after the last '/', query string included. A URL ending in '/'
        // gives an empty name, which falls back to download.apk. An existing file with the same
        // name is overwritten.
        final String name = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(dir(), name.isEmpty() ? "download.apk" : name);
        // Runs synchronously on the calling thread before the request is queued.
        listener.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the thrown
                // non-success case.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-success code or a missing body goes to the same catch as I/O
                        // errors, so the listener gets an IOException naming the HTTP status.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; no progress is reported
                    // in that case.
                    long total = body.contentLength();
                    long done = 0;
                    long start = System.currentTimeMillis();
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final float progress = done / (float) total;
                                // Average bytes per second since the body started. Example:
                                // 2,000,000 bytes after 4,000 ms gives 500,000. Math.max avoids
                                // dividing by zero in the first millisecond.
                                final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                                // One post per chunk, so a large file queues many progress
                                // messages on the main thread.
                                handler.post(() -> listener.onProgress(progress, speed));
                            }
                        }
                    }
                    // Posted after the output stream has closed, so the file is complete when
                    // onFinish sees it. Its boolean return is not read here.
                    handler.post(() -> listener.onFinish(file));
                } catch (IOException e) {
                    // A failure mid-stream leaves the partly written file where it is.
                    handler.post(() -> listener.onError(e));
                }
            }
        });
    }

    public File dir() {
        // Prefers the external cache; getExternalCacheDir returns null when external storage is
        // unavailable, and the internal cache is used then.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
