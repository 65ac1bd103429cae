/*
 * Collects the data for playing one video: size, timing, live-stream state and links, course,
 * class, section and chapter placement, purchase and audition state, price, and the list of
 * renditions. It has no behaviour beyond storing values, and each field has a plain getter and
 * setter. Booleans read false, ints 0, and Strings and VideoList null until set. It implements
 * Serializable, and VideoList holds VideoDefinitionBean entries, which are Serializable too. A
 * filled bean can therefore pass through Java serialization as long as the chosen List
 * implementation is serializable.
 */
package com.velmemex.base.bean;

import java.io.Serializable;
import java.util.List;

public class WebPlayVideoBean implements Serializable {


    /**
     * VideoId : 3425
     * TotalTime : 5:08
     * HavedLearnTime : string
     * IsLiving : true
     * LiveStartTime : 2019-01-16 10:00 AM
     * LiveEndTime : 2019-01-16 11:00 AM
     * LiveScreenUrl : https://media.example/image/affix/screen_20181130062938297.jpg
     * LiveCameraUrl
     * PlayTime : 305
     * CourseImg : http://admin.example/upload/ckeditor/20180503/20180503045142971.png
     * CourseId : 274
     * CourseName : 2017设计人员用手
     * ClassId : 1
     * ClassName :
     * CategoryName : 公共视频/公共课
     * SectionId : 162
     * SectionName : 第四方物流
     * Type : 1 视频类型，0:公共视频，1:公共课，2:店内视频，3:店内课
     * Status
     * IsAuditions : false
     * IsBuy : false
     * LectureUrl : /1503/12910/01.pptx
     * ChapterId : 1131
     * ChapterName : 招聘渠道与甄选
     * AuditionTime : 10
     * VideoWidth : 720
     * VideoHeight : 576
     * CouserStatus
     * HaveKnowledgePoints
     * VideoList
     * ClassDiscountPrice :2.00
     * AccountStatus : 0
     * IsFree :true
     * IsNew :true 是否是新版（与周计划同步）
     */

    private int VideoWidth;
    private int VideoHeight;
    /**
     * VideoId is a String even though the other ids here are ints, so compare it with equals, not
     * ==, and parse it before numeric use.
     */
    private String VideoId;
    /**
     * TotalTime is text in whatever form the source gives, while PlayTime is an int; nothing here
     * converts between them or keeps them consistent.
     */
    private String TotalTime;
    /**
     * IsLiving and IsLiveAudition are separate flags; setting one leaves the other unchanged.
     */
    private boolean IsLiving;
    private boolean IsLiveAudition;
    private String LiveStartTime;
    private String LiveEndTime;
    private String LiveCameraUrl;
    private String LiveScreenUrl;
    private int PlayTime;
    private String CourseImg;
    /**
     * courseId, chapterId and accountStatus are lowercase, unlike their neighbours, yet their
     * accessors are getCourseId, getChapterId and getAccountStatus like the rest.
     */
    private int courseId;
    private String CourseName;
    private int ClassId;
    private String ClassName;
    private String CategoryName;
    private int SectionId;
    private String SectionName;
    /**
     * Type and Status are raw ints; the bean checks no range, so any value set is returned
     * unchanged.
     */
    private int Type;
    private int Status;
    private boolean IsAuditions;
    private boolean IsBuy;
    private String LectureUrl;
    private int chapterId;
    private String ChapterName;
    /**
     * AuditionTime is an int with no unit or bound set here, and it is independent of IsAuditions.
     */
    private int AuditionTime;
    private int CourseStatus;
    private boolean HasKnowledgePoints;
    /**
     * Null until setVideoList is called. The getter returns the stored list itself, so changes
     * made through it show in this bean.
     */
    private List<VideoDefinitionBean> VideoList;
    /**
     * Held as a float, so a decimal price is stored as the nearest binary value. For example, 2.00
     * is exact but 0.1 is not, so format it for display rather than testing equality.
     */
    private float ClassDiscountPrice;
    private int accountStatus;
    private boolean IsFree;
    private boolean IsNew;
    private String HavedLearnTime;
    /**
     * Absent from the field notes above; it starts at 0 and changes only through setIndex.
     */
    private int index;

    public String getHavedLearnTime() {
        return HavedLearnTime;
    }

    public void setHavedLearnTime(String havedLearnTime) {
        HavedLearnTime = havedLearnTime;
    }

    /**
     * Accessors for the Is-prefixed booleans drop the prefix, e.g. isLiving/setLiving for IsLiving
     * and isNew/setNew for IsNew. JavaBeans-style tools therefore see properties named living and
     * new rather than isLiving.
     */
    public boolean isLiving() {
        return IsLiving;
    }

    public void setLiving(boolean living) {
        IsLiving = living;
    }

    public boolean isLiveAudition() {
        return IsLiveAudition;
    }

    public void setLiveAudition(boolean liveAudition) {
        IsLiveAudition = liveAudition;
    }

    public int getVideoWidth() {
        return VideoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        VideoWidth = videoWidth;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return LiveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        LiveEndTime = liveEndTime;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public int getPlayTime() {
        return PlayTime;
    }

    public void setPlayTime(int playTime) {
        PlayTime = playTime;
    }

    public int getVideoHeight() {
        return VideoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        VideoHeight = videoHeight;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String courseImg) {
        CourseImg = courseImg;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getLectureUrl() {
        return LectureUrl;
    }

    public void setLectureUrl(String lectureUrl) {
        LectureUrl = lectureUrl;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getAuditionTime() {
        return AuditionTime;
    }

    public void setAuditionTime(int auditionTime) {
        AuditionTime = auditionTime;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }


    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public String getLiveCameraUrl() {
        return LiveCameraUrl;
    }

    public void setLiveCameraUrl(String liveCameraUrl) {
        LiveCameraUrl = liveCameraUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCourseStatus() {
        return CourseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        CourseStatus = courseStatus;
    }

    public boolean isAuditions() {
        return IsAuditions;
    }

    public void setAuditions(boolean auditions) {
        IsAuditions = auditions;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public boolean isHasKnowledgePoints() {
        return HasKnowledgePoints;
    }

    public void setHasKnowledgePoints(boolean hasKnowledgePoints) {
        HasKnowledgePoints = hasKnowledgePoints;
    }

    public List<VideoDefinitionBean> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<VideoDefinitionBean> videoList) {
        VideoList = videoList;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getLiveScreenUrl() {
        return LiveScreenUrl;
    }

    public void setLiveScreenUrl(String liveScreenUrl) {
        LiveScreenUrl = liveScreenUrl;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    /**
     * Returns the float as stored, with no rounding; 2.00 set here prints back as 2.0.
     */
    public float getClassDiscountPrice() {
        return ClassDiscountPrice;
    }

    public void setClassDiscountPrice(float classDiscountPrice) {
        ClassDiscountPrice = classDiscountPrice;
    }
}
