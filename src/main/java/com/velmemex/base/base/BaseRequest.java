/*
 * Carries the two values common to requests: the token, set by constructor or setter, and the
 * training institution id, set only through its setter.
 */
package com.velmemex.base.base;

import java.io.Serializable;

/**
 * Common request body: the user token and the training institution id.
 */
public class BaseRequest implements Serializable {
    private String Token;
    /**
     * Stays 0 until setTrainingId is called, including after the token-only constructor.
     */
    private int TrainingId;

    public BaseRequest() {
    }

    public BaseRequest(String token) {
        Token = token;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getTrainingId() {
        return TrainingId;
    }

    public void setTrainingId(int trainingId) {
        TrainingId = trainingId;
    }
}
