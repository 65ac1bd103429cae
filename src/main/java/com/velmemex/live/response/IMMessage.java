/*
 * A single message record that holds only its content string. It is the element type of
 * IMMessageList in MoreRecordsResponse.
 */
package com.velmemex.live.response;

import java.io.Serializable;

public class IMMessage implements Serializable {

    /**
     * MsgContent : 1qazxd3
     */
    private String MsgContent;

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }
}
