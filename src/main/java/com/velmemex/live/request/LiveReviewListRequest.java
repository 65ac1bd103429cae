package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Body of Live/PlaybackList: one page of live replays of an institution and class.
 */
public class LiveReviewListRequest extends BaseRequest {
    private int PageSize;
    private int PageNum;
    private int TrainingInstitutionId;
    private int ClassId;

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
