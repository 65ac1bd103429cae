package com.velmemex.base.bean;

/**
 * One unpaid goods line of an order.
 */
public class PayOrderBean {
    private int GoodsId;
    private String GoodsName;

    public int getGoodsId() {
        return GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }
}
