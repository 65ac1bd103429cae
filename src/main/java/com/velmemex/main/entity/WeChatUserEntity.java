/*
 * Holds the user data returned by WeChat authorization: open id, union id, nickname and avatar
 * URL. All four values are fixed in the constructor and only read through getters. It is
 * Serializable, so it can travel in a Bundle.
 */
package com.velmemex.main.entity;

import java.io.Serializable;

/**
 * 微信授权得到的微信用户（WXEntryActivity 交给登录页）
 */
public class WeChatUserEntity implements Serializable {
    private final String openId;
    private final String unionId;
    private final String nickName;
    private final String headImgUrl;

    /**
     * The values are stored as given, with no checks; any of them may be null.
     */
    public WeChatUserEntity(String openId, String unionId, String nickName, String headImgUrl) {
        this.openId = openId;
        this.unionId = unionId;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
