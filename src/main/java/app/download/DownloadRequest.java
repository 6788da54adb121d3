package app.download;

/**
 * 下载请求参数
 *
 */

public final class DownloadRequest {
    /**
     * 下载文件的Url
     */
    public String url;
    /**
     * 下载文件的MD5
     */
    public String md5;
    /**
     * 下载文件保存目录
     */
    public String path;
    /**
     * 下载保存文件名称
     */
    public String name;

    /**
     * 是否开启断点下载？（默认为开启）
     */
    public boolean autoResume = true;

    /**
     * 是否强制重新下载文件？（默认为关闭）
     */
    public boolean forceRedownload = false;
}
