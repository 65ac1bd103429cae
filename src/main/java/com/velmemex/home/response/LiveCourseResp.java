/*
 * Live list response split into two lists of the same entry type, today's sessions and booked
 * sessions, so one entry bean serves both sections; either list stays null until set.
 */
package com.velmemex.home.response;

import java.io.Serializable;
import java.util.List;

/**
 * 直播列表响应
 */
public class LiveCourseResp implements Serializable {

    private List<LiveListResp> TodayLiveList;
    private List<LiveListResp> BookLiveList;

    public List<LiveListResp> getTodayLiveList() {
        return TodayLiveList;
    }

    public void setTodayLiveList(List<LiveListResp> todayLiveList) {
        TodayLiveList = todayLiveList;
    }

    public List<LiveListResp> getBookLiveList() {
        return BookLiveList;
    }

    public void setBookLiveList(List<LiveListResp> bookLiveList) {
        BookLiveList = bookLiveList;
    }
}
