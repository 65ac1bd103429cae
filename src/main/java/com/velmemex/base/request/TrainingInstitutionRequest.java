/*
 * Sends a Customized flag and an ApplicationId string with the token passed to BaseRequest. Both
 * come from the constructor and can be replaced later through setters.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class TrainingInstitutionRequest extends BaseRequest {
    private boolean Customized;
    private String ApplicationId;

    /**
     * The parameters share the field names, so this. is needed to assign the fields rather than
     * the parameters.
     */
    public TrainingInstitutionRequest(String token, boolean Customized, String ApplicationId) {
        super(token);
        this.Customized = Customized;
        this.ApplicationId = ApplicationId;
    }

    public boolean isCustomized() {
        return Customized;
    }

    public void setCustomized(boolean Customized) {
        this.Customized = Customized;
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String ApplicationId) {
        this.ApplicationId = ApplicationId;
    }
}
