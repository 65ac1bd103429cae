/*
 * Read-only result of the study-center menu call: the menu icon list and an unread-message count,
 * exposed through getters with no setters.
 */
package com.velmemex.study.response;

import com.velmemex.study.entity.HomeMenuIcons;

import java.io.Serializable;
import java.util.List;

/**
 * 学习中心菜单
 */
public class HomeMenuResponse implements Serializable {
    private List<HomeMenuIcons> Icons;
    private int NoReadMessageCount;

    /**
     * Returns the field as it is, with no null guard, so callers get null when no list was
     * assigned.
     */
    public List<HomeMenuIcons> getIcons() {
        return Icons;
    }

    public int getNoReadMessageCount() {
        return NoReadMessageCount;
    }
}
