/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK (it is not served here):
 * only the members this app calls. There is no push server, so no registration id and no pushed
 * messages; local notifications are posted through Android's NotificationManager.
 */
package cn.jpush.android.data;

public class JPushLocalNotification {
    private long builderId;
    private long notificationId;
    private String title;
    private String content;
    private String extras;
    private long broadcastTime;

    public long getBuilderId() {
        return builderId;
    }

    /**
     * Stored only: JPushInterface here never reads it, unlike JPush, which uses it to pick the
     * notification style.
     */
    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }
}
