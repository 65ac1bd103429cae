/*
 * Immutable pair of a position and a current-type value, both fixed at construction and exposed
 * only through getters.
 */
package com.velmemex.study.bean;

/**
 * 消息已读刷新
 */
public class MessageFreshBean {
    private final int position;
    private final int currentType;

    public MessageFreshBean(int position, int currentType) {
        this.position = position;
        this.currentType = currentType;
    }

    public int getPosition() {
        return position;
    }

    public int getCurrentType() {
        return currentType;
    }
}
