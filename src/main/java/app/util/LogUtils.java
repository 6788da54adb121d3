package app.util;

/**
 * Writes messages to the Android log at error level, each method under its own fixed tag.
 */
public class LogUtils {
    public static  void logD(String s){
        android.util.Log.e("dddd",s);
    }
    public static  void logS(String s){
        android.util.Log.e("ssss",s);
    }
    public static  void logI(String s){
        android.util.Log.e("iiii",s);
    }
}
