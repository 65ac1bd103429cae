/*
 * Holds the institution, live session, view type and class ids on top of BaseRequest. There is no
 * constructor, so every id stays 0 until its setter runs.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class EnterAuditionLiveRequest extends BaseRequest {
    private int TrainingInstitutionId;
    private int LiveId;
    /**
     * ViewType is stored as given; nothing here restricts it to particular values.
     */
    private int ViewType;
    private int classId;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
