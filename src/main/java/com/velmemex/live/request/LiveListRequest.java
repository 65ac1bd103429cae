package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Body of Live/GetEnrollUserVideos: one page of the lives (IsLive true) or the replays (false)
 * of the user's class.
 */
public class LiveListRequest extends BaseRequest {
    private int ClassId;
    private int PageNum;
    private int PageSize;
    private boolean IsLive;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setIsLive(boolean isLive) {
        IsLive = isLive;
    }
}
