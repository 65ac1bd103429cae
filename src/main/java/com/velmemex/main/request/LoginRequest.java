/*
 * Login request that carries the user name and password from the constructor. The application id
 * and the customized flag are set afterwards and stay null and false if never set.
 */
package com.velmemex.main.request;

import java.io.Serializable;

/**
 * 功能描述：手机号密码登录请求
 */
public class LoginRequest implements Serializable {
    private String UserName;
    private String PassWord;
    private String ApplicationId;
    private boolean Customized;

    public LoginRequest(String userName, String passWord) {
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
