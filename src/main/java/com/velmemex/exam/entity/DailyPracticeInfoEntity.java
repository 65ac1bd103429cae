/*
 * Serializable holder for one daily-practice record: a date and participant text kept as strings,
 * an exam id, an integer right rate and a started flag, each exposed through a plain getter and
 * setter with no validation, so any value, null strings included, is stored as given.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class DailyPracticeInfoEntity implements Serializable {
    private String Date;
    private String PracticePeople;
    private int ExamId;
    private int RightRate;
    private boolean HasStart;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPracticePeople() {
        return PracticePeople;
    }

    public void setPracticePeople(String practicePeople) {
        PracticePeople = practicePeople;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public int getRightRate() {
        return RightRate;
    }

    public void setRightRate(int rightRate) {
        RightRate = rightRate;
    }

    public boolean isHasStart() {
        return HasStart;
    }

    public void setHasStart(boolean hasStart) {
        HasStart = hasStart;
    }
}
