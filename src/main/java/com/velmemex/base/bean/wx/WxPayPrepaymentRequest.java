/*
 * Serializable holder for the order number, trade type and app id of a prepayment request, each
 * read and written through a plain getter and setter that store the given value without any check.
 */
package com.velmemex.base.bean.wx;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding, removing or renaming a field changes it.
 */
public class WxPayPrepaymentRequest implements Serializable {

    //商户订单号
    private String OutTradeNo;
    //交易类型
    private String TradeType;
    //公众账号ID
    private String AppId;

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

}
