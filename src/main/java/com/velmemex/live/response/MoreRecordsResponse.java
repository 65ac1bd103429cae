/*
 * Holds a batch of message records together with an int sequence number. The sample shows MsgSeq 0
 * alongside two messages with the same content.
 */
package com.velmemex.live.response;

import java.io.Serializable;
import java.util.List;

public class MoreRecordsResponse implements Serializable {

    /**
     * MsgSeq : 0
     * IMMessageList : [{"MsgContent":"1qazxd3"},{"MsgContent":"1qazxd3"}]
     */

    private int MsgSeq;
    /**
     * Each element is an IMMessage that holds only its content string. The list is null until it
     * is set.
     */
    private List<IMMessage> IMMessageList;

    public int getMsgSeq() {
        return MsgSeq;
    }

    public void setMsgSeq(int msgSeq) {
        MsgSeq = msgSeq;
    }

    public List<IMMessage> getIMMessageList() {
        return IMMessageList;
    }

    public void setIMMessageList(List<IMMessage> IMMessageList) {
        this.IMMessageList = IMMessageList;
    }


}
