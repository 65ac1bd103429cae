/*
 * Holds the phone number, address and name of one training institution, the payload of
 * GetTrainingInstitution; each field is a String with a matching getter and setter and no
 * validation.
 */
package com.velmemex.base.response;

import java.io.Serializable;

public class TrainingInstitutionResponse implements Serializable {


    /**
     * TrainingInstitutionTel
     */
    private String TrainingInstitutionTel;
    /**
     * TrainingInstitutionAddress
     */
    private String TrainingInstitutionAddress;
    /**
     * TrainingInstitutionName
     */
    private String TrainingInstitutionName;

    /**
     * All three fields start as null and stay null unless their setter runs, so readers must allow
     * for any of them being absent.
     */
    public String getTrainingInstitutionTel() {
        return TrainingInstitutionTel;
    }

    public void setTrainingInstitutionTel(String TrainingInstitutionTel) {
        this.TrainingInstitutionTel = TrainingInstitutionTel;
    }

    public String getTrainingInstitutionAddress() {
        return TrainingInstitutionAddress;
    }

    public void setTrainingInstitutionAddress(String TrainingInstitutionAddress) {
        this.TrainingInstitutionAddress = TrainingInstitutionAddress;
    }

    public String getTrainingInstitutionName() {
        return TrainingInstitutionName;
    }

    public void setTrainingInstitutionName(String TrainingInstitutionName) {
        this.TrainingInstitutionName = TrainingInstitutionName;
    }
}
