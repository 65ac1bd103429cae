// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final String groupID;
    private final int memberCount;

    V2TIMGroupInfo(String groupID, int memberCount) {
        this.groupID = groupID;
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
