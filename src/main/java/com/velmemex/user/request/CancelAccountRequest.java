/*
 * Immutable request body for closing the account. The token, training institution id and
 * application id are fixed at construction and can only be read back through the getters.
 */
package com.velmemex.user.request;

/**
 * Describe: 注销账户
 */

public class CancelAccountRequest {
    private final String Token;
    private final int TrainingInstitutionId;
    private final String ApplicationId;

    public CancelAccountRequest(String token, int trainingInstitutionId, String applicationId) {
        Token = token;
        TrainingInstitutionId = trainingInstitutionId;
        ApplicationId = applicationId;
    }

    public String getToken() {
        return Token;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public String getApplicationId() {
        return ApplicationId;
    }
}
