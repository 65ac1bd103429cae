/*
 * Carries section, training-institution and class ids, plus a token passed to BaseRequest. The
 * class has no getters or setters, so every value is fixed at construction.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

public class VideoStatusRequest extends BaseRequest {

    private int sectionId;

    private int TrainingInstitutionId;

    private int ClassId;

    /**
     * The token goes to the superclass before the three ids are stored.
     */
    public VideoStatusRequest(String basdToken, int sectionId, int trainingInstitutionId, int classId) {
        super(basdToken);
        this.sectionId = sectionId;
        TrainingInstitutionId = trainingInstitutionId;
        ClassId = classId;
    }
}
