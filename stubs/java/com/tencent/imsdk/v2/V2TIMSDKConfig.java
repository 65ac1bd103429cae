// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel = 3;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
