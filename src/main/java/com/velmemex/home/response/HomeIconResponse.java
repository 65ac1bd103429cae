/*
 * Wraps the list of home menu icons sent by the server; the list stays null until set.
 */
package com.velmemex.home.response;

import com.velmemex.study.entity.HomeMenuIcons;

import java.util.List;

public class HomeIconResponse {

    private List<HomeMenuIcons> Icons;

    public List<HomeMenuIcons> getIcons() {
        return Icons;
    }

    public void setIcons(List<HomeMenuIcons> icons) {
        Icons = icons;
    }
}
