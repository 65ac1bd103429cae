// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager client;

    V2TIMGroupManager(V2TIMManager client) {
        this.client = client;
    }

    /** The number of members of the group who are online (every member of the local service is). */
    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        if (!client.checkLoggedIn(callback, groupID)) {
            return;
        }
        List<V2TIMManager> members = V2TIMLocalServer.membersSeenBy(groupID, client);
        if (members == null) {
            client.fail(callback, V2TIMManager.ERR_SVR_GROUP_NOT_MEMBER, "not a member of group " + groupID);
            return;
        }
        client.succeed(callback, members.size());
    }
}
