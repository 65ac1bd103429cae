/*
 * Describes one on-demand or live video entry as a plain holder: each field is copied in by its
 * setter and returned unchanged by its getter, with no derived values or checks. The String fields
 * are null until set, the ids and LiveStatus read 0, and IsAudition reads false.
 */
package com.velmemex.live.entity;

import java.io.Serializable;

/**
 * 点播直播实体类
 */
public class LiveVideoEntity implements Serializable {
    private int ClassId;
    private int LiveType;//直播类型
    private int SectionId;//小节ID
    private String ImgUrl;//课程封面
    private String VideoName;//视频名称
    private String TeacherName;//老师或者咨询师名称
    /**
     * Named Time here, while AuditionLiveEntity keeps a value under the same comment in LiveTime,
     * so code copying between the two cannot rely on matching names.
     */
    private String Time;//直播时间
    private String ShareLinkUrl;//分享连接地址
    private int LiveStatus;//直播状态
    private String PdfUrl;//ppt路径
    private boolean IsAudition;// 是否试听
    private int CourseId;
    /**
     * ChapterId has no counterpart in AuditionLiveEntity, which otherwise shares ClassId,
     * SectionId, LiveType and CourseId with this class.
     */
    private int ChapterId;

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

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        LiveStatus = liveStatus;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    /**
     * Named setAudition, with isAudition as the getter, so the bean property is audition.
     */
    public void setAudition(boolean audition) {
        IsAudition = audition;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }
}
