/*
 * Login credentials given at construction, with the application id and customization flag added
 * through optional setters; when these are not called they stay null and false.
 */
package com.velmemex.base.request;

import java.io.Serializable;

/**
 * 重新登录请求(手机号+密码)
 */
public class ReLoginRequest implements Serializable {
    private String UserName;
    private String PassWord;
    private String ApplicationId;
    private boolean Customized;

    public ReLoginRequest(String userName, String passWord) {
        UserName = userName;
        PassWord = passWord;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public void setCustomized(boolean customized) {
        Customized = customized;
    }
}
