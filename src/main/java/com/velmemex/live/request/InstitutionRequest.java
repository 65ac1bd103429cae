/*
 * Requests data for one training institution. It keeps the institution id and passes the token to
 * BaseRequest.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

public class InstitutionRequest extends BaseRequest {

    /**
     * InstitutionId	培训机构Id
     */

    private int InstitutionId;

    /**
     * The token is handed to the superclass first. Of the remaining arguments, the institution id
     * is assigned to the field.
     */
    public InstitutionRequest(String basdToken, int classId, int institutionId) {
        super(basdToken);
        InstitutionId = institutionId;

    }

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int institutionId) {
        InstitutionId = institutionId;
    }


}
