/*
 * Describes one live session entry, used in both today's list and the booked list. It records
 * which class, course and section the session belongs to, when it runs, its status and type codes
 * and how many people have booked. It also carries the viewer's audition, bought and booked flags.
 * It is a plain serialisable bean with a getter and setter per field.
 */
package com.velmemex.home.response;

import java.io.Serializable;
import java.util.List;

/**
 * 今日直播,预约直播
 */
public class LiveListResp implements Serializable {

    /**
     * A single class id kept next to the ClassIds list; each is set on its own and nothing here
     * keeps the two in step.
     */
    private int ClassId;
    private int LiveType;
    private int SectionId;
    private String SectionName;
    private int CourseId;
    private String CourseName;
    private int BookedPeople;
    private int LiveStatus;
    private boolean IsAudition;
    /**
     * The boolean flags use is/set accessors without the Is prefix (isBuy, setBuy), so their bean
     * property names differ from the field names.
     */
    private boolean IsBuy;
    private boolean IsBooked;
    /**
     * The time is kept as the string the server sent and is not parsed here.
     */
    private String LiveTime;
    private String CourseImg;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<Integer> ClassIds;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        LiveStatus = liveStatus;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    public void setAudition(boolean audition) {
        IsAudition = audition;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public boolean isBooked() {
        return IsBooked;
    }

    public void setBooked(boolean booked) {
        IsBooked = booked;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }

    public int getBookedPeople() {
        return BookedPeople;
    }

    public void setBookedPeople(int bookedPeople) {
        BookedPeople = bookedPeople;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String courseImg) {
        CourseImg = courseImg;
    }

    public List<Integer> getClassIds() {
        return ClassIds;
    }

    public void setClassIds(List<Integer> classIds) {
        ClassIds = classIds;
    }
}
