/*
 * Holds one page of audition live entries and a flag telling whether another page follows. The
 * getter returns the stored list itself, not a copy, so changes made by callers reach this object.
 * The list is null until it is set.
 */
package com.velmemex.live.response;

import com.velmemex.live.entity.AuditionLiveEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class AuditionLiveListResponse implements Serializable {

    private boolean HasNextPage;
    private ArrayList<AuditionLiveEntity> AuditionLiveList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public ArrayList<AuditionLiveEntity> getAuditionLiveList() {
        return AuditionLiveList;
    }

    public void setAuditionLiveList(ArrayList<AuditionLiveEntity> auditionLiveList) {
        AuditionLiveList = auditionLiveList;
    }
}
