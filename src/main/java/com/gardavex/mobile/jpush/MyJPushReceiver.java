/*
 * Handles JPush broadcasts: onReceive logs every incoming bundle, then dispatches by intent
 * action. Registration IDs and received notifications are only logged, and opened notifications go
 * to NotificationOpener with their extras. Connection changes are saved to shared preferences.
 * Custom messages are parsed as JSON to post a local notification and, optionally, show a confirm
 * dialog over the front activity. bundleToString flattens a bundle into readable lines for those
 * logs.
 */
package com.gardavex.mobile.jpush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.common.core.push.NotificationOpener;
import app.util.LogUtils;
import app.util.SharedPrefs;
import lib.permission.core.request.PermissionManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {

    @SuppressLint("NewApi")
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + "==, value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + "==, value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {

                String extrasAll = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // Empty extras append nothing for that key, and the loop moves on.
                if (extrasAll.isEmpty()) {
                    LogUtils.logS("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // The line names the bundle key, not the inner one. For example, extras
                        // {"a":"1","b":"2"} give two lines, one with value: [a - 1] and one with
                        // value: [b - 2].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON only this log line is written, and no extras line is
                    // appended.
                    LogUtils.logS("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    public final void openNotification(Context context, Bundle bundle) {
        String extrasAll = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.logS("openNotification  extrasAll==" + extrasAll);

        // The raw extras string is passed on unchanged, null if the key is absent, together with
        // the full bundle.
        NotificationOpener.open(context, extrasAll, bundle);

    }

    /**
     * 处理自定义消息
     */
    public final void handleCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        LogUtils.logS("extras==>" + message);
        // Null or empty messages are ignored without parsing.
        if (null != message && message.length() > 0) {
            try {
                // msg, show_notify and show_dialog are read with getString, which throws when a key
                // is absent. If any of those three is missing, the catch below swallows it and
                // neither a notification nor a dialog is shown.
                JSONObject json = new JSONObject(message);

                LogUtils.logS("type==" + json.optString("type"));
                LogUtils.logS("msg==" + json.getString("msg"));
                LogUtils.logS("show_notify==" + json.getString("show_notify"));
                // These values are discarded, so a message may leave their keys out.
                json.optString("type");//传输类型
                String showNotify = json.getString("show_notify");//是否显示通知 1显示
                String msg = json.getString("msg");
                String showDialog = json.getString("show_dialog");//是否显示对话框 1显示
                json.optString("reboot_app");
                json.optString("enterprise_id");


                // Only the exact string "1" posts the notification; "0", "true" or any other value
                // skips it.
                if (showNotify.equals("1")) {
                    // The local notification carries the msg text with an empty title, is
                    // scheduled for the current time and holds the whole original JSON message as
                    // its extras.
                    JPushLocalNotification ln = new JPushLocalNotification();
                    ln.setBuilderId(0);
                    ln.setTitle("");
                    ln.setContent(msg);
                    ln.setBroadcastTime(System.currentTimeMillis());
                    ln.setExtras(message);
                    JPushInterface.addLocalNotification(context.getApplicationContext(), ln);
                }


                // Only "1" shows the dialog, over the activity in front (none in the background).
                // Its callback ignores which button was chosen.
                Activity front = PermissionManager.getInstance().currentActivity();
                if (showDialog.equals("1") && front != null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(front, msg, "隐藏", "确定", new BaseDialog.SelectCallback() {
                        @Override
                        public void onSelect(int type) {


                        }
                    });
                    confirmDialog.show();
                }


            } catch (Exception e) {
                // The catch covers any exception from parsing, posting the notification or showing
                // the dialog, and it only prints the stack trace.
                e.printStackTrace();
            }
        }
    }


    public final void logNotification(Context context, Bundle bundle) {
        LogUtils.logS("title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LogUtils.logS("message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        LogUtils.logS("extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The whole bundle is logged before the action is checked, for every broadcast, including
        // unhandled ones.
        LogUtils.logS("onReceive111 - " + intent.getAction() + ", extras111: " + bundleToString(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.logS("JPush用户注册成功==》" + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.logS("接受到推送下来的自定义消息");
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.logS("接受到推送下来的通知");
            logNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.logS("用户点击打开了通知");
            openNotification(context, bundle);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            // Stored as the text "true" or "false" under the key network; if the extra is absent,
            // the default false is stored.
            SharedPrefs.putString(context, "network", connected + "");
        } else {
            LogUtils.logS("Unhandled intent - " + intent.getAction());
        }
    }

}
