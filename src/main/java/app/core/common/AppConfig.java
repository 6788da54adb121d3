/*
 * Holds one mutable static string, empty until assigned; readers see the latest value.
 */
package app.core.common;

/**
 * WeChat app id; the real-name payment overwrites it with the id the server sends.
 */
public class AppConfig {

    public static String appId = "";
}
