/*
 * Every field is read-only except Time, which has a setter; duration, score and finished count are
 * kept as text. GetTestPaperListResponse carries a page of these.
 */
package com.velmemex.exam.online.entities;

import java.io.Serializable;

/**
 * One online exam of the class: name, time range, duration, score and how often it was taken.
 */
public class OnlineExamEntity implements Serializable {
    private int PaperId;
    private String PaperName;
    private String Time;
    private String Duration;
    private String Score;
    private String FinishedCount;

    public int getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public String getTime() {
        return Time;
    }

    /**
     * The only setter, so the time text can be rewritten after loading.
     */
    public void setTime(String time) {
        Time = time;
    }

    public String getDuration() {
        return Duration;
    }

    public String getScore() {
        return Score;
    }

    public String getFinishedCount() {
        return FinishedCount;
    }

    /**
     * Hands the tapped exam back to whoever shows the list.
     */
    public interface OnItemClickListener {
        void onItemClick(OnlineExamEntity examEntity);
    }
}
