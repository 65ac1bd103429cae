/*
 * Registration request filled through setters only; it has no constructor arguments and no
 * getters. A field that is never set keeps its default, null for the strings and 0 for the
 * institution id and the type.
 */
package com.velmemex.main.request;

import java.io.Serializable;

/**
 * 功能描述：注册请求
 */
public class RegisterRequest implements Serializable {
    private String Code;
    private String PassWord;
    private String Token;
    private int TrainingInstitutionId;
    private String UserName;
    private int Type;

    public void setCode(String code) {
        Code = code;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setType(int type) {
        Type = type;
    }
}
