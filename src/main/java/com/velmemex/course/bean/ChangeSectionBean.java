/*
 * Carries what is needed to switch to another section: its id and name, the point where study last
 * stopped, and links for practice, PDF, audio, images and sharing. It also holds content flags and
 * the face-check and maximum study time settings. A bean is built either by the full constructor,
 * which takes every field except TotalTime, or by the empty constructor followed by setters.
 * Accessors return the stored values unchanged.
 */
package com.velmemex.course.bean;

public class ChangeSectionBean {

    private boolean HasVideo;
    private int SectionId;
    private String SectionName;
    private int LastStudyTime;
    private String PracticeUrl;
    private String PdfH5Url;
    private String URL;
    private String CourseImgUrl;
    private String ShareLinkUrl;
    /**
     * Unlike the other fields these two start with a lowercase "is", yet isHasLecture() and
     * setHasLecture(), and the practice pair, still read and write them.
     */
    private boolean isHasLecture;
    private boolean isHasPractice;
    private boolean IsAudition;
    private boolean IsShowCourseYear;
    private String PdfUrl;
    private String MP3Path;
    private int VideoId;
    //true 正式弹 false 练习弹
    private boolean PopFaceAtStart;
    //最长观看时间秒，0无限
    private int MaxStudyTime;

    public boolean isShowCourseYear() {
        return IsShowCourseYear;
    }

    public void setShowCourseYear(boolean showCourseYear) {
        IsShowCourseYear = showCourseYear;
    }

    /**
     * The full constructor does not take this field, so it stays 0 unless setTotalTime is called.
     */
    private int TotalTime;

    public int getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    public boolean isAudition() {
        return IsAudition;
    }

    public void setAudition(boolean audition) {
        IsAudition = audition;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public boolean isPopFaceAtStart() {
        return PopFaceAtStart;
    }

    public void setPopFaceAtStart(boolean popFaceAtStart) {
        PopFaceAtStart = popFaceAtStart;
    }

    public int getMaxStudyTime() {
        return MaxStudyTime;
    }

    public void setMaxStudyTime(int maxStudyTime) {
        MaxStudyTime = maxStudyTime;
    }

    /**
     * Leaves every field at its Java default: null strings, false flags and 0 numbers.
     */
    public ChangeSectionBean() {
    }

    /**
     * Parameters follow the field declaration order with TotalTime left out. The eight String
     * parameters and the run of booleans share types, so two arguments passed in swapped positions
     * still compile.
     */
    public ChangeSectionBean(boolean hasVideo, int sectionId, String sectionName, int lastStudyTime, String practiceUrl, String pdfH5Url, String URL, String courseImgUrl, String shareLinkUrl, boolean isHasLecture, boolean isHasPractice, boolean isAudition,boolean isShowCourseYear, String pdfUrl, String mp3Path, int videoId,boolean popFaceAtStart, int maxStudyTime) {
        HasVideo = hasVideo;
        SectionId = sectionId;
        SectionName = sectionName;
        LastStudyTime = lastStudyTime;
        PracticeUrl = practiceUrl;
        PdfH5Url = pdfH5Url;
        // this. is required because the parameter URL has the same name as the field and shadows
        // it.
        this.URL = URL;
        CourseImgUrl = courseImgUrl;
        ShareLinkUrl = shareLinkUrl;
        // The parameters isHasLecture and isHasPractice shadow the fields of the same names, hence
        // the explicit this.
        this.isHasLecture = isHasLecture;
        this.isHasPractice = isHasPractice;
        IsAudition = isAudition;
        IsShowCourseYear = isShowCourseYear;
        PdfUrl = pdfUrl;
        MP3Path = mp3Path;
        VideoId = videoId;
        PopFaceAtStart = popFaceAtStart;
        MaxStudyTime = maxStudyTime;
    }

    public String getMP3Path() {
        return MP3Path;
    }

    public void setMP3Path(String MP3Path) {
        this.MP3Path = MP3Path;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public boolean isHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }

    public int getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(int lastStudyTime) {
        LastStudyTime = lastStudyTime;
    }

    public String getPracticeUrl() {
        return PracticeUrl;
    }

    public void setPracticeUrl(String practiceUrl) {
        PracticeUrl = practiceUrl;
    }

    public String getPdfH5Url() {
        return PdfH5Url;
    }

    public void setPdfH5Url(String pdfH5Url) {
        PdfH5Url = pdfH5Url;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        CourseImgUrl = courseImgUrl;
    }

    public boolean isHasPractice() {
        return isHasPractice;
    }

    public void setHasPractice(boolean hasPractice) {
        isHasPractice = hasPractice;
    }

    public boolean isHasLecture() {
        return isHasLecture;
    }

    public void setHasLecture(boolean hasLecture) {
        isHasLecture = hasLecture;
    }
}
