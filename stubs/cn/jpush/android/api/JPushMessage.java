/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK (it is not served here):
 * only the members this app calls. There is no push server, so no registration id and no pushed
 * messages; local notifications are posted through Android's NotificationManager.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Nothing here ever sets these fields, so every getter gives null, 0 or false; in JPush the SDK
 * fills them with an operation's result.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
