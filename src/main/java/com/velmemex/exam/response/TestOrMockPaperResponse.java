/*
 * One page of papers from getTestPaper, with a HasNextPage flag that tells the caller whether
 * another page can be requested.
 */
package com.velmemex.exam.response;

import com.velmemex.exam.entity.TestOrMockPaperListEntity;

import java.util.List;

public class TestOrMockPaperResponse {
    private boolean HasNextPage;
    private List<TestOrMockPaperListEntity> TestPaperModelList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<TestOrMockPaperListEntity> getTestPaperModelList() {
        return TestPaperModelList;
    }
}
