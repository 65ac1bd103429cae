/*
 * Reset-password request holding the user name, the new password and the verification code, all
 * fixed in the constructor.
 */
package com.velmemex.main.request;

import java.io.Serializable;

/**
 * 功能描述：忘记密码（重置密码）请求
 */
public class ResetPassWordRequest implements Serializable {
    private String UserName;
    private String PassWord;
    private String Code;

    public ResetPassWordRequest(String userName, String passWord, String code) {
        UserName = userName;
        PassWord = passWord;
        Code = code;
    }
}
