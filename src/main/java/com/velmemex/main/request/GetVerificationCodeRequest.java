/*
 * Verification-code request holding a phone number, a type string and an int source type, all set
 * once through the constructor, with no getters.
 */
package com.velmemex.main.request;

import java.io.Serializable;

/**
 * 功能描述：获取手机验证码请求
 * Type："0" 重置密码，"1" 登录/注册，"2" 微信绑定手机号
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
