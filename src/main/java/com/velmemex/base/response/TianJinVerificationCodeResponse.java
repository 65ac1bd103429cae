/*
 * Mutable holder for GetTianJinVerificationCode's result: an expiry time, the path of the graphic
 * verification code image and a business code.
 */
package com.velmemex.base.response;

public class TianJinVerificationCodeResponse {


    //	过期时间
    private int ExpiresTime;
    //  图形验证码
    private String VerificationImagePath;

    //	业务码
    private String BizCode;

    /**
     * ExpiresTime is an int, so an unset expiry reads as 0 rather than null, while the two strings
     * default to null.
     */
    public int getExpiresTime() {
        return ExpiresTime;
    }

    public void setExpiresTime(int expiresTime) {
        ExpiresTime = expiresTime;
    }

    public String getVerificationImagePath() {
        return VerificationImagePath;
    }

    public void setVerificationImagePath(String verificationImagePath) {
        VerificationImagePath = verificationImagePath;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }
}
