/*
 * Request body for the password change: the base request's token, plus the old and new passwords,
 * which ChangePasswordViewModel passes as MD5 strings.
 */
package com.velmemex.user.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Describe: 修改密码（MD5 后的原密码与新密码）
 */
public class ChangePasswordRequest extends BaseRequest {
    private String OldPassWord;
    private String NewPassWord;

    public ChangePasswordRequest(String token, String oldPassWord, String newPassWord) {
        super(token);
        OldPassWord = oldPassWord;
        NewPassWord = newPassWord;
    }
}
