/*
 * Asks for more message records of a group, starting from a message sequence number. Both fields
 * are plain ints, which default to 0 until their setters are called.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class MoreRecordsRequest extends BaseRequest implements Serializable {


    /**
     * ReqMsgSeq : 1470966900
     */

    private int GroupId;
    /**
     * The sequence number has the same int type as MsgSeq in MoreRecordsResponse.
     */
    private int ReqMsgSeq;

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public int getReqMsgSeq() {
        return ReqMsgSeq;
    }

    public void setReqMsgSeq(int reqMsgSeq) {
        ReqMsgSeq = reqMsgSeq;
    }

}
