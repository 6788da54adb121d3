/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK (it is not served here):
 * only the members this app calls. There is no push server, so no registration id and no pushed
 * messages; local notifications are posted through Android's NotificationManager.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String CHANNEL_ID = "jpush_local";
    private static boolean sDebug;

    /**
     * The flag is stored but nothing in this stub ever reads it, so turning it on adds no logging,
     * unlike JPush, where debug mode turns on the SDK's own log output.
     */
    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Nothing to connect to: there is no push server here. */
    public static void init(Context context) {
    }

    /** Empty until the device registers with the push server, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Posts the notification at its broadcast time (while the process lives). Tapping it
     * broadcasts ACTION_NOTIFICATION_OPENED with its title, content and extras to this app.
     */
    public static void addLocalNotification(final Context context, final JPushLocalNotification ln) {
        long delay = Math.max(0, ln.getBroadcastTime() - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                postNotification(context, ln);
            }
        }, delay);
    }

    private static void postNotification(Context context, JPushLocalNotification ln) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The notification's builder id is never read here, so every notification gets this one
        // plain style; JPush uses that id to pick a notification style registered with the SDK.
        int id = ln.getNotificationId() != 0 ? (int) ln.getNotificationId() : (int) System.currentTimeMillis();
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_NOTIFICATION_TITLE, ln.getTitle())
                .putExtra(EXTRA_ALERT, ln.getContent())
                .putExtra(EXTRA_EXTRA, ln.getExtras());
        PendingIntent pending = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        builder.setSmallIcon(icon)
                .setContentTitle(ln.getTitle())
                .setContentText(ln.getContent())
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
