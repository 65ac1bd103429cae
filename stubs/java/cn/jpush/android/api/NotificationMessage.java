// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A notification delivered by the push service; notificationExtras is the JSON the sender attached.
 */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
