// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

/**
 * A group conversation ("group_" + group id).
 */
public class V2TIMConversation {
    private final String conversationID;
    private final String groupID;

    V2TIMConversation(String groupID) {
        this.conversationID = "group_" + groupID;
        this.groupID = groupID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getGroupID() {
        return groupID;
    }
}
