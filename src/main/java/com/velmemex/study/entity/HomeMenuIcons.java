/*
 * Holds one home menu entry (name, picture URL, type, target URL) plus an unread counter, and
 * turns that counter into a decision on showing a badge and the text to show in it.
 */
package com.velmemex.study.entity;

import java.io.Serializable;

/**
 * 首页功能bean
 */
public class HomeMenuIcons implements Serializable {
    private String IconName;
    private String PicUrl;
    private int Type;
    private String Url;
    private int noReadCount = 0;

    /**
     * The badge is shown only for type 2 entries with a count above zero, so a count of 0 or less
     * hides it even when the type matches.
     */
    public boolean needShowNoReadCount() {
        return Type == 2 && noReadCount > 0;
    }

    public String stringNoReadCount() {
        // Keeps the badge to at most three characters: 100 becomes "99+", while 99 stays "99".
        if (noReadCount > 99) {
            return "99+";
        } else {
            return noReadCount + "";
        }
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

}
