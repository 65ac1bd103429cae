/*
 * Request for a phone verification code. It extends Serializable rather than BaseRequest, so it
 * carries no token.
 */
package com.velmemex.user.request;

import java.io.Serializable;

/**
 * Describe: 获取手机验证码请求
 */
public class GetVerificationCodeRequest implements Serializable {
    private String Phone;
    private String Type;
    private int SourceType;

    public GetVerificationCodeRequest(String phone, String type, int sourceType) {
        Phone = phone;
        Type = type;
        SourceType = sourceType;
    }
}
