/*
 * Request body for fetching recommended classes: the base request's fields plus a training
 * institution id, which the registration page fills from build config.
 */
package com.velmemex.home.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class FZRecommendRequest extends BaseRequest implements Serializable {

    private int TrainingInstitutionId;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
