/*
 * Static helpers that read device, app, network and screen facts through Android system services
 * and return them as strings or ints; nothing is cached, so each call asks the platform again.
 * Many methods catch failures, print them when SdkConfig.debug is set and otherwise pass them to
 * SdkConfig.reportError, then return a fallback such as null, "" or the fixed address
 * 02:00:00:00:00:00. getMacAddress tries three sources in turn: WifiInfo, the wlan0 network
 * interface, and a sysfs file read through readStream. getCarrierName classifies the result of
 * getSubscriberId, and each screen method builds its own DisplayMetrics.
 */
package app.hotupdate;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.config.SdkConfig;

public class DeviceInfo {

    /**
     * Returns "No Contents" for a null stream; otherwise decodes it as UTF-8 in 2048-char chunks.
     * If a read throws, the error is handled and the text collected so far is returned, so a
     * failed read looks like a short one.
     */
    public static String readStream(InputStream is) {
        if(is != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[2048];
            try {
                // Only the underlying stream is closed, in the finally block, whether or not
                // reading failed.
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (IOException e) {
                if (SdkConfig.debug) {
                    e.printStackTrace();
                } else {
                    SdkConfig.reportError(e, null, null, null);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    if (SdkConfig.debug) {
                        e.printStackTrace();
                    } else {
                        SdkConfig.reportError(e, null, null, null);
                    }
                }
            }
            return writer.toString();
        } else {
            return "No Contents";
        }
    }

    /**
     * Any exception, including a missing WifiManager or an IOException from getMacFromFile, ends
     * in the fixed address 02:00:00:00:00:00, so callers get a non-null string on every path.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi;
        try {
            wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo info = wifi.getConnectionInfo();
            // When WifiInfo reports exactly 02:00:00:00:00:00, the interface is asked next; an
            // empty string from it counts as an answer, and only null moves on to the file.
            if (info != null && "02:00:00:00:00:00".equals(info.getMacAddress())) {
                String mac = getWlanMacFromInterface();
                if (mac != null) {
                    return mac;
                }

                // The file contents are returned as read, with no trimming of whitespace or line
                // breaks.
                return getMacFromFile(wifi);
            } else if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            } else {
                // Reached when there is no WifiInfo or it has no address.
                return "02:00:00:00:00:00";
            }
        }catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
            return "02:00:00:00:00:00";
        }
    }

    public static String getMacFromFile(WifiManager wifi) throws IOException {
        File macFile = new File("/sys/class/net/wlan0/address");
        // A missing file throws FileNotFoundException here, an IOException left to the caller;
        // getMacAddress turns it into its fallback.
        FileInputStream fileInputStream = new FileInputStream(macFile);

        String fileContents = readStream(fileInputStream);

        // readStream has already closed this stream, and closing a closed stream again has no
        // effect.
        fileInputStream.close();
        return fileContents;
    }

    // 直接取Mac地址
    public static String getWlanMacFromInterface() {
        // Returns null when no interface is named wlan0 (case ignored) or enumeration throws, ""
        // when wlan0 has no hardware address, and otherwise the bytes as upper-case hex pairs
        // joined by colons.
        try {
            List<NetworkInterface> all =
                    Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder macBuilder = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two hex digits with no sign, so bytes 0x0A, 0xBC, 0x01
                        // build "0A:BC:01:" before the trailing colon is cut.
                        macBuilder.append(String.format("%02X", b)).append(':');
                    }

                    // An empty address array leaves the builder empty, so the trim is guarded.
                    if (macBuilder.length() > 0) {
                        macBuilder.deleteCharAt(macBuilder.length() - 1);
                    }
                    return macBuilder.toString();
                }
            }
        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }
        return null;
    }

    /**
     * Returns null only below API level 3 (CUPCAKE); the key Settings.Secure.ANDROID_ID is read
     * through Settings.System.
     */
    public static String getAndroidId(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            return Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return null;
    }

    /**
     * Resolves the label through the app's labelRes resource id; if labelRes is 0, getString
     * throws and the Throwable branch returns null. Being static synchronized, it shares the class
     * lock with getAppVersion.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        } catch (Throwable e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }
        return null;
    }

    public static synchronized String getAppVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);

            // versionName comes from the package info and may be null; lookup failures also give
            // null.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        } catch (Throwable e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }
        return null;
    }

    /**
     * On API 21 and up the first entry of SUPPORTED_ABIS, the device's preferred ABI, replaces the
     * deprecated CPU_ABI value.
     */
    public static String getCpuAbi(){
        @SuppressWarnings("deprecation")
        String cpuAbi = Build.CPU_ABI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cpuAbi = Build.SUPPORTED_ABIS[0];
        }
        return cpuAbi;
    }

    public static String getUserAgent() {
        // Reads the JVM's http.agent property, which is null if it is not set.
        return System.getProperty("http.agent");
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            deviceId = "";
        }

        return deviceId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static String getSubscriberId(Context context){
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return tm.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the subscriber id's leading five digits to one of three fixed carrier labels; any other
     * prefix, including the "" returned without permission, gives "", while null passes through
     * unchanged. For example an id starting "46001" matches the second group.
     */
    public static String getCarrierName(Context context){
        String temp = getSubscriberId(context);
        if (temp != null) {
            if (temp.startsWith("46000") || temp.startsWith("46002")
                    || temp.startsWith("46007")) {
                temp = "中国移动";
            } else if (temp.startsWith("46001") || temp.startsWith("46006")) {
                temp = "中国联通";
            } else if (temp.startsWith("46003") || temp.startsWith("46011")) {
                temp = "中国电信";
            } else {
                temp = "";
            }
        }
        return temp;
    }

    /**
     * Each screen method asks the default display for fresh DisplayMetrics; values are in pixels
     * unless the method name ends in Dp.
     */
    public static int getDensityDpi(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenHeightDp(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        // Pixels are divided by the density scale and truncated: 2340 px at density 2.75 gives
        // 850.9, returned as 850.
        screenHeight = (int) (screenHeight / density);
        return screenHeight;
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenWidthDp(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        float density = dm.density;
        // Same truncation as the height: 1080 px at density 2.75 gives 392.7, returned as 392.
        screenWidth = (int) (screenWidth / density);
        return screenWidth;
    }

    public static String getWebViewUserAgent(Context context){
        // Builds, and then destroys, a new WebView on each call; Android requires WebView to be used on the UI thread.
        WebView webView = new WebView(context);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.destroy();
        return userAgent;
    }
}
