/*
 * Holds the most recent study record returned by User/GetRecentStudyForApp, with every value kept
 * as a string, ids and times included. getProgress turns RecordTime and TotalTime into a
 * whole-number percentage.
 */
package com.velmemex.study.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * ChapterId	String	章节Id
 * Path	String	完整路径
 * SectionName	String	章节标题
 * CourseName	String	课程名
 * RecordTime	String	上次播放时间
 * TotalTime	String	视频总时间
 */

public class RecentStudyResponse implements Serializable {

    private String ChapterId;

    private String Path;

    private String SectionName;

    private String CourseName;

    private String RecordTime;

    private String TotalTime;

    private String RecordId;

    private String SectionId;

    private String CourseId;

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String recordTime) {
        RecordTime = recordTime;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * Parses both times as integers and returns RecordTime as a percentage of TotalTime. It
     * returns 0 when TotalTime is null, empty or "0", and a non-numeric string makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getProgress(){
        int progress = 0;
        if(!TextUtils.isEmpty(TotalTime) && !TotalTime.equals("0")){
            int totalTime = Integer.valueOf(TotalTime);

            int position = 0;
            // A null or empty RecordTime counts as position 0, so progress comes out as 0 instead
            // of an exception being thrown.
            if(!TextUtils.isEmpty(RecordTime)){
                position = Integer.valueOf(RecordTime);
            }

            // Multiplying before dividing keeps integer precision: RecordTime "45" and TotalTime
            // "120" give 4500 / 120 = 37, with the fraction dropped.
            progress = position * 100 / totalTime ;
        }


        return progress;
    }
}
