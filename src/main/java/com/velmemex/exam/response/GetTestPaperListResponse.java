/*
 * One page of online exams from GetTestPaperListForApp; HasNextPage tells the caller whether
 * another page can be asked for.
 */
package com.velmemex.exam.response;

import com.velmemex.exam.online.entities.OnlineExamEntity;

import java.util.List;

public class GetTestPaperListResponse {
    private boolean HasNextPage;
    private List<OnlineExamEntity> PaperList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<OnlineExamEntity> getPaperList() {
        return PaperList;
    }
}
