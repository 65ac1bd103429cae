/*
 * Serializable result of a prepayment call, carrying a class name, the order number and a JS API
 * parameter string, each stored and returned unchanged through plain accessors with no checks.
 */
package com.velmemex.base.bean.wx;

import java.io.Serializable;

public class WxPayPrepaymentResponse implements Serializable {

    private String ClassName;
    private String OutTradeNo;
    /**
     * Kept as one opaque string; nothing here parses or validates it, so callers get back exactly
     * the reference they stored, or null if it was never set.
     */
    private String JsApiParameters;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getJsApiParameters() {
        return JsApiParameters;
    }

    public void setJsApiParameters(String jsApiParameters) {
        JsApiParameters = jsApiParameters;
    }

}
