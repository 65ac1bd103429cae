package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Body of Live/SameAsks: one page of the questions asked in a live section.
 */
public class SameAskListRequest extends BaseRequest {
    private int SectionId;
    private int PageNum;
    private int PageSize;

    public SameAskListRequest(String token, int sectionId, int pageNum, int pageSize) {
        super(token);
        SectionId = sectionId;
        PageNum = pageNum;
        PageSize = pageSize;
    }
}
