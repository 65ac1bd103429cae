// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), whose served AAR is ARM-only native code. Only what the project uses.
package com.tencent.rtmp;

/**
 * Player settings. The stand-in caches nothing; the retry count bounds its attempts to reach the media.
 */
public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    int connectRetryCount = 3;

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public void setConnectRetryCount(int count) {
        this.connectRetryCount = count;
    }
}
