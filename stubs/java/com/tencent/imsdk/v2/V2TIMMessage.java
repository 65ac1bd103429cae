// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

/**
 * A group message: a text or custom data, its sender and group.
 */
public class V2TIMMessage {
    private final String msgID;
    private final String sender;
    private final String groupID;
    final String text;
    final byte[] customData;

    V2TIMMessage(String msgID, String sender, String groupID, String text, byte[] customData) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
        this.text = text;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }
}
