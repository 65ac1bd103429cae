// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * The result of an SDK command (e.g. a failed registration).
 */
public class CmdMessage implements Serializable {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
