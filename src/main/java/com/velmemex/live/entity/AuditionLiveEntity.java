/*
 * Holds one audition live entry as plain state: each private field is read and written only
 * through its matching getter and setter, with no validation, conversion or cross-field logic.
 * Until a setter runs, the int fields read 0, IsBuy reads false, and the String and List fields
 * read null, so callers must handle those defaults.
 */
package com.velmemex.live.entity;

import java.io.Serializable;
import java.util.List;

public class AuditionLiveEntity implements Serializable {
    private int ClassId;
    private int LiveType;//直播类型
    private int SectionId;//小节ID
    private String SectionName;//小节名称
    private String LiveTime;//直播时间
    private int LiveStatus;//直播状态
    private String CourseImg;//课程封面
    private String TeacherName;//老师或者咨询师名称
    /**
     * Exposed through isBuy and setBuy, so the bean property name is buy rather than isBuy.
     */
    private boolean IsBuy;//是否已购买
    private List<Integer> ClassIds;
    private int CourseId;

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

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        LiveStatus = liveStatus;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String courseImg) {
        CourseImg = courseImg;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this entity; it is null until setClassIds runs.
     */
    public List<Integer> getClassIds() {
        return ClassIds;
    }

    /**
     * Stores the caller's list reference as it is; a null or empty list is accepted without
     * complaint.
     */
    public void setClassIds(List<Integer> classIds) {
        ClassIds = classIds;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }
}
