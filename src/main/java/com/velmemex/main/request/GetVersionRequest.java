/*
 * Request body for the GetVersion call, holding an application id and an institution id, both
 * given to the constructor.
 */
package com.velmemex.main.request;

import com.velmemex.base.base.BaseRequest;

public class GetVersionRequest extends BaseRequest {
    private String ApplicationId;
    // TrainingInstitutionId 是机构id
    private int TrainingInstitutionId;
    /**
     * The institution id has no getter or setter, so the constructor is the only place it is set.
     */
    public GetVersionRequest(String applicationId, int trainingInstitutionId) {
        ApplicationId = applicationId;
        TrainingInstitutionId = trainingInstitutionId;
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }
}
