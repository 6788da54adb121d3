package app.download;

/**
 * 文件信息对象
 *
 */

public class FileInfo {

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
     * 下载文件名称
     */
    public String name;
}
