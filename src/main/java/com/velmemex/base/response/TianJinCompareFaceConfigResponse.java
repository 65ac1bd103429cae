/*
 * Immutable holder of the expiry time and business code that GetTianJinCompareFaceConfig returns;
 * both fields are final and set once by the constructor.
 */
package com.velmemex.base.response;

public class TianJinCompareFaceConfigResponse {

    private final int ExpiresTime;
    private final String BizCode;

    public TianJinCompareFaceConfigResponse(int expiresTime, String bizCode) {
        ExpiresTime = expiresTime;
        BizCode = bizCode;
    }

    public int getExpiresTime() {
        return ExpiresTime;
    }

    public String getBizCode() {
        return BizCode;
    }
}
