/*
 * Holds the state of one live session, including teacher details, source, trial flags and a start
 * time, as plain fields behind getters and setters with no logic between them. Unlike the other
 * entities in this package it does not implement Serializable, so Java object serialization
 * rejects it as it stands. Source and LiveUrl have explicit initializers, while every other field
 * keeps the language default until its setter runs.
 */
package com.velmemex.live.entity;

/**
 * 直播状态实体类
 */
public class LiveStatusEntity {
    private String LiveName;
    private int LiveId;
    private int CourseId;
    private String LiveTime;
    private String Content;
    private int LiveStatus; //直播状态
    private String TeacherName;
    private String TeacherImg;
    private int TeacherType; //老师类型
    private boolean IsUnionLive;  //是否为联合直播
    /**
     * Explicitly 0, which matches the int default; getSource returns 0 for an entity whose source
     * was never set.
     */
    private int Source = 0;  //网课来源
    /**
     * Initialized to the empty string, so getLiveUrl returns "" rather than null until setLiveUrl
     * runs, unlike the other String fields here; setLiveUrl(null) still stores null.
     */
    private String LiveUrl = "";  //来源网课地址
    private boolean IsAudition; // 是否试听
    private boolean IsAuditionForApp; // 是否限制app端试听
    private boolean PopWindow;
    private int OnlineBaseNumber;
    /**
     * A long, unlike LiveTime which is a String; the two are stored as given with no conversion
     * between them, and this one is 0 until set.
     */
    private long RealStartTime;

    private String PdfUrl;

    public int getOnlineBaseNumber() {
        return OnlineBaseNumber;
    }

    public void setOnlineBaseNumber(int onlineBaseNumber) {
        OnlineBaseNumber = onlineBaseNumber;
    }

    public String getLiveUrl() {
        return LiveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        LiveUrl = liveUrl;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int LiveStatus) {
        this.LiveStatus = LiveStatus;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String LiveName) {
        this.LiveName = LiveName;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int LiveId) {
        this.LiveId = LiveId;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String LiveTime) {
        this.LiveTime = LiveTime;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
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

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String ShareLinkUrl) {
        this.ShareLinkUrl = ShareLinkUrl;
    }

    /**
     * Declared after its accessors; a Java field is visible to every method of its class
     * regardless of position, and this one is null until setShareLinkUrl runs.
     */
    private String ShareLinkUrl;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isUnionLive() {
        return IsUnionLive;
    }

    public void setIsUnionLive(boolean unionLive) {
        IsUnionLive = unionLive;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean audition) {
        IsAudition = audition;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }



    public boolean isPopWindow() {
        return PopWindow;
    }

    public void setPopWindow(boolean popWindow) {
        PopWindow = popWindow;
    }

    public long getRealStartTime() {
        return RealStartTime;
    }

    public void setRealStartTime(long realStartTime) {
        RealStartTime = realStartTime;
    }

    public boolean isAuditionForApp() {
        return IsAuditionForApp;
    }

    /**
     * Named setAuditionForApp, dropping the Is prefix that setIsAudition keeps; each only assigns
     * its own boolean field.
     */
    public void setAuditionForApp(boolean auditionForApp) {
        IsAuditionForApp = auditionForApp;
    }
}
