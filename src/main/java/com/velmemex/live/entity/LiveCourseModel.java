/*
 * Describes one live course as a plain data holder: each field has a getter and setter that copy
 * the value in or out with no checks or derived values. The three boolean flags use is-style
 * getters and default to false, while the ints default to 0 and the Strings to null until their
 * setters run.
 */
package com.velmemex.live.entity;

import java.io.Serializable;

/**
 * 直播课
 */
public class LiveCourseModel implements Serializable {

    private int VideoLiveId;
    private String VideoLiveName;
    private String LiveVideoUrl;
    private int CourseId;
    private int ClassId;
    /**
     * Unlike the int ids beside it, GroupId is a String, so it may be null when unset, whereas the
     * int ids read 0.
     */
    private String GroupId;
    private String LiveTime;
    private String ShareLinkUrl;
    private boolean IsUnionLive;  //是否为联合直播
    private int LiveType;        //直播类型
    private boolean IsBuy;      //是否已购该课程
    private boolean IsAudition; // 是否试听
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

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    public void setVideoLiveId(int VideoLiveId) {
        this.VideoLiveId = VideoLiveId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getLiveVideoUrl() {
        return LiveVideoUrl;
    }

    public void setLiveVideoUrl(String LiveVideoUrl) {
        this.LiveVideoUrl = LiveVideoUrl;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String ShareLinkUrl) {
        this.ShareLinkUrl = ShareLinkUrl;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String VideoLiveName) {
        this.VideoLiveName = VideoLiveName;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String LiveTime) {
        this.LiveTime = LiveTime;
    }

    public boolean isUnionLive() {
        return IsUnionLive;
    }

    /**
     * The setter name keeps the Is prefix while the getter is isUnionLive; both read and write the
     * same IsUnionLive field.
     */
    public void setIsUnionLive(boolean unionLive) {
        IsUnionLive = unionLive;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    /**
     * Like setIsUnionLive, keeps the Is prefix; IsAudition stays false unless this is called.
     */
    public void setIsAudition(boolean audition) {
        IsAudition = audition;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
