// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
