/*
 * Holds a single institution id, 0 until set. It does not extend BaseRequest, has no token field
 * and is marked Serializable.
 */
package com.velmemex.base.request;

import java.io.Serializable;

public class TrainingServiceRequest implements Serializable {

    private int TrainingInstitutionId;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
