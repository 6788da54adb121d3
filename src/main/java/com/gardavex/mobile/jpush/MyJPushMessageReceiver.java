/*
 * Receives JPush results for alias, tag, tag-check and mobile-number operations. Each result goes
 * to the shared PushOperatorHelper instance before the base receiver's own handling. Each callback
 * then writes an error-level log line under the tag "ssss", so these results appear even when
 * lower log levels are filtered out.
 */
package com.gardavex.mobile.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.common.core.push.PushOperatorHelper;

public class MyJPushMessageReceiver extends JPushMessageReceiver {


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //设置别名回调
        PushOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        // In each method the helper runs first, then the base class, then the log line.
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("ssss", "onAliasOperatorResult");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //查询标签绑定状态回调
        PushOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e("ssss", "onTagOperatorResult");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        //  手机号码回调
        PushOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e("ssss", "onMobileNumberOperatorResult");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //  设置标签回调
        PushOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
        Log.e("ssss", "onTagOperatorResult");
    }
}
