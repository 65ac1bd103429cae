/*
 * Serializable record of one live session as referenced from a message detail. It holds a purchase
 * flag, the live type and status codes, video, course and class ids, the session name and top
 * message, teacher name, image and type, the union-live and audition flags, and the time as a
 * string. Every field starts at its Java default until it is set.
 */
package com.velmemex.study.bean;

import java.io.Serializable;

public class MessageLiveInfoBean implements Serializable {

    private boolean IsBuy;
    private int LiveType;
    private int LiveStatus;
    private int VideoLiveId;
    private String VideoLiveName;
    private int CourseId;
    private String SectionTopMessage;
    private String TeacherName;
    private String TeacherImg;
    /**
     * Like LiveType and LiveStatus, TeacherType is a raw int code that this class does not
     * interpret.
     */
    private int TeacherType;
    private boolean IsUnionLive;
    private boolean IsAudition;
    /**
     * LiveTime is kept as text, and nothing here parses it or checks its format.
     */
    private String LiveTime;
    private int ClassId;

    /**
     * The accessors are isBuy and setBuy, so bean introspection names this property buy rather
     * than isBuy.
     */
    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only change the parameter.
     */
    public void setLiveStatus(int LiveStatus) {
        this.LiveStatus = LiveStatus;
    }

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    public void setVideoLiveId(int VideoLiveId) {
        this.VideoLiveId = VideoLiveId;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String VideoLiveName) {
        this.VideoLiveName = VideoLiveName;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public String getSectionTopMessage() {
        return SectionTopMessage;
    }

    public void setSectionTopMessage(String SectionTopMessage) {
        this.SectionTopMessage = SectionTopMessage;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String TeacherImg) {
        this.TeacherImg = TeacherImg;
    }

    public int getTeacherType() {
        return TeacherType;
    }

    public void setTeacherType(int TeacherType) {
        this.TeacherType = TeacherType;
    }

    public boolean isUnionLive() {
        return IsUnionLive;
    }

    /**
     * The setter is named setIsUnionLive while the getter is isUnionLive, so introspection sees
     * different read and write property names; setIsAudition and isAudition match the same way.
     */
    public void setIsUnionLive(boolean unionLive) {
        IsUnionLive = unionLive;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean audition) {
        IsAudition = audition;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
