/*
 * Read-only view of a created order: the class never assigns its own fields, so each getter
 * returns null or 0 unless the object was filled from outside. BuyPrice is kept as text.
 */
package com.velmemex.base.response;

import com.velmemex.base.bean.PayOrderBean;

import java.util.List;

/**
 * Order created by shopping/buyGoodsForWeb.
 */
public class PayOrderResponse {
    private int OrderId;
    private String OrderNumber;
    private String BuyPrice;
    private List<PayOrderBean> NoPayOrderItems;

    public int getOrderId() {
        return OrderId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getBuyPrice() {
        return BuyPrice;
    }

    public List<PayOrderBean> getNoPayOrderItems() {
        return NoPayOrderItems;
    }
}
