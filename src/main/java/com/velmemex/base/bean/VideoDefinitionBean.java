/*
 * Describes one playable rendition of a video, with a display name, a clarity label and its URL,
 * all as Strings. It is Serializable, so lists of it can travel inside other serializable beans.
 */
package com.velmemex.base.bean;

import java.io.Serializable;

public class VideoDefinitionBean implements Serializable {

    /**
     * Clarity : HD
     * URL : https://media.example/course/0305/318/1art/002/shipin.mp4
     * DefinitionName : 高清
     * IsDefinition : true
     */
    private String DefinitionName;
    private String Clarity;
    private String URL;

    public String getDefinitionName() {
        return DefinitionName;
    }

    public void setDefinitionName(String definitionName) {
        DefinitionName = definitionName;
    }

    public String getClarity() {
        return Clarity;
    }

    public void setClarity(String clarity) {
        Clarity = clarity;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

}
