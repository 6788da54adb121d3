/*
 * Receives the push SDK's results for alias, tag-check, tag and mobile number operations and
 * writes each to the log through LogUtils.logS with its error code. No state changes and nothing
 * is retried, so a failed operation leaves only a log line.
 */
package app.common.core.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import app.util.LogUtils;

/** Results of the push alias, tag and mobile number operations; they are logged (0 = done). */
public class PushOperatorHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final PushOperatorHelper INSTANCE = new PushOperatorHelper();

    public static PushOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        LogUtils.logS("push alias " + message.getAlias() + " code=" + message.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.logS("push check tag " + message.getCheckTag() + "=" + message.getTagCheckStateResult()
                + " code=" + message.getErrorCode());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        LogUtils.logS("push mobile " + message.getMobileNumber() + " code=" + message.getErrorCode());
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.logS("push tags " + message.getTags() + " code=" + message.getErrorCode());
    }
}
