// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A custom (non-notification) message delivered by the push service.
 */
public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
