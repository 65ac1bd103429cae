/*
 * Wraps one OutTradeNo string, null until set, with no token field or base class, and is marked
 * Serializable.
 */
package com.velmemex.base.request;

import java.io.Serializable;

public class WeChatPayMarkRequest implements Serializable {

    /**
     * OutTradeNo : string
     */

    private String OutTradeNo;

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }
}
