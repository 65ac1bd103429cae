/*
 * Read-only holder for study statistics (correct rate, video length, answer count, student name
 * and head image), with every value kept as a String so each is shown as received and none is
 * parsed as a number.
 */
package com.velmemex.user.bean;

/**
 * Describe: 学习统计
 */
public class MyStatisticsStudyResponse {
    private String CorrectRate;
    private String VideoLong;
    private String StudentHeadImg;
    private String StudentName;
    private String AnswersCount;

    public String getCorrectRate() {
        return CorrectRate;
    }

    public String getVideoLong() {
        return VideoLong;
    }

    public String getStudentHeadImg() {
        return StudentHeadImg;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getAnswersCount() {
        return AnswersCount;
    }
}
