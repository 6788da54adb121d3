/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK (it is not served here):
 * only the members this app calls. There is no push server, so no registration id and no pushed
 * messages; local notifications are posted through Android's NotificationManager.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/** Receives the results of alias, tag and mobile number operations; none are made without a server. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty, so the callbacks below never run; in JPush this method hands the SDK's results to
     * them.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
