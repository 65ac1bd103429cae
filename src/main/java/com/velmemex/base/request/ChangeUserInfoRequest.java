package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

/**
 * 修改用户信息: Type is the field code, Value its new value.
 */
public class ChangeUserInfoRequest extends BaseRequest {
    private String Type;
    private String Value;
    private String Code;

    public ChangeUserInfoRequest(String token, String type, String value) {
        super(token);
        Type = type;
        Value = value;
    }

    /** A change that the server checks against an SMS code (the phone number, type "4"). */
    public ChangeUserInfoRequest(String token, String type, String value, String code) {
        this(token, type, value);
        Code = code;
    }
}
