/*
 * Holds a download outcome: an int code, a message and a string payload.
 */
package app.download;

/**
 * 下载请求结果
 *
 */

public final class DownloadResult {
    public int code;
    public String message;
    public String data;
}
