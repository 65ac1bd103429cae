/*
 * Holds a training institution id, a class id and a Type on top of BaseRequest. There is no
 * constructor of its own, so BaseRequest's no-argument constructor runs and all three start at 0.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class CollectClassRequest extends BaseRequest implements Serializable {

    private int TrainingInstitutionId;
    private int ClassId;
    /**
     * Type is stored as given; no set of allowed values is checked here.
     */
    private int Type;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
