/*
 * Wraps a single institution id passed to the constructor. There is no no-argument constructor, so
 * an id must be supplied to create one.
 */
package com.velmemex.base.request;

public class GetInstitutionSettingRequest {

    private int InstitutionId;

    public GetInstitutionSettingRequest(int institutionId) {
        InstitutionId = institutionId;
    }

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int InstitutionId) {
        this.InstitutionId = InstitutionId;
    }
}
