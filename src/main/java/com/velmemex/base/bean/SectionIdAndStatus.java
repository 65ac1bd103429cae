/*
 * Pairs a section id with a play flag, each set and read through its own accessor.
 */
package com.velmemex.base.bean;

/**
 * Message sent with "KEY_REFRESH_PLAY_STATE": which section is playing.
 */
public class SectionIdAndStatus {
    private int sectionId;
    /**
     * False until setPlay(true) is called.
     */
    private boolean play;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
