/*
 * Mutable request body for the WeChatBind call; only the default constructor exists, so the union
 * id, user name, institution id, code and type are all filled through setters.
 */
package com.velmemex.main.request;

import java.io.Serializable;

/**
 * 功能描述：绑定手机号请求
 */
public class WeChatBindRequest implements Serializable {
    /**
     * Strings start as null and the two ints as 0, so any field left unset goes out with that
     * default.
     */
    private String UnionId;
    private String UserName;
    private int TrainingInstitutionId;
    private String Code;
    private int Type;

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
