/*
 * Holds only an institution id for a settings lookup; it does not extend BaseRequest, so it
 * carries no token.
 */
package com.velmemex.course.request;

public class GetInstitutionSetting {

    private int InstitutionId;

    public GetInstitutionSetting(int institutionId) {
        InstitutionId = institutionId;
    }

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int InstitutionId) {
        this.InstitutionId = InstitutionId;
    }
}
