/*
 * Stand-in for the AgentWeb 4.0.3 download module (com.just.agentweb.download), not the real
 * library: only the members this app calls. Downloads go over HttpURLConnection to the app's
 * download folder, reporting to the DownloadListener.
 */
package com.just.agentweb.download;

public class Extra {
    boolean breakPointDownload = true;
    int connectTimeOut = 10 * 1000;
    int blockMaxTime = 10 * 60 * 1000;
    long downloadTimeOut = Long.MAX_VALUE;
    boolean parallelDownload = true;
    boolean enableIndicator = true;
    boolean autoOpen;
    boolean forceDownload;

    public Extra setBreakPointDownload(boolean breakPointDownload) {
        this.breakPointDownload = breakPointDownload;
        return this;
    }

    public Extra setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public Extra setBlockMaxTime(int blockMaxTime) {
        this.blockMaxTime = blockMaxTime;
        return this;
    }

    public Extra setDownloadTimeOut(long downloadTimeOut) {
        this.downloadTimeOut = downloadTimeOut;
        return this;
    }

    public Extra setParallelDownload(boolean parallelDownload) {
        this.parallelDownload = parallelDownload;
        return this;
    }

    public Extra setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    public Extra setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    public Extra setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }
}
