/*
 * Holds one page of live video entries, a flag telling whether another page follows, and an IsLive
 * flag. The getter returns the stored list directly, not a copy.
 */
package com.velmemex.live.response;

import com.velmemex.live.entity.LiveVideoEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveListResponse implements Serializable {

    private boolean HasNextPage;
    private ArrayList<LiveVideoEntity> VideoList;
    private boolean IsLive;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public ArrayList<LiveVideoEntity> getVideoList() {
        return VideoList;
    }

    public void setVideoList(ArrayList<LiveVideoEntity> videoList) {
        VideoList = videoList;
    }

    /**
     * These accessors read and write IsLive under the bean property name live, not IsLive.
     */
    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }
}
