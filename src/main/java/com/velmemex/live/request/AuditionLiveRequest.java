package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Body of Live/GetAuditionLiveList: one page of the audition lives of the given Type.
 */
public class AuditionLiveRequest extends BaseRequest {
    private int PageSize;
    private int PageNum;
    private int Type;

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setType(int type) {
        Type = type;
    }
}
