/*
 * Reads the telephony device id and turns every failure into null, so callers handle null instead
 * of catching exceptions.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * The phone's device id, or null without READ_PHONE_STATE or when the system refuses it.
     */
    public static String getImei(Context context) {
        try {
            // Before API 23 permissions are granted at install, so the runtime check applies only
            // from M onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
