/*
 * Paged body for GetTestPaperListForApp and getDailyPracticeList: class id, page number and page
 * size, each 0 until set.
 */
package com.velmemex.exam.request;

import com.velmemex.base.base.BaseRequest;

public class GetTestPaperListRequest extends BaseRequest {
    private int ClassId;
    private int Page;
    private int PageSize;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
