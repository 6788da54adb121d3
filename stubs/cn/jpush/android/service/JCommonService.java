/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK (it is not served here):
 * only the members this app calls. There is no push server, so no registration id and no pushed
 * messages; local notifications are posted through Android's NotificationManager.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the SDK binds to keep its connection; with no push server it offers no binding. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
