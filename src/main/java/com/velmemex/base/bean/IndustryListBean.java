package com.velmemex.base.bean;

/**
 * One industry of the training institution (its fields are not read).
 */
public class IndustryListBean {
}
