/*
 * Models a course's chapter list as a tree: the outer bean holds course-level flags and a list of
 * WareModel chapters, each WareModel holds CourseSection lessons, and each CourseSection holds
 * VideoUrl entries. Every class here is a plain holder with getters and setters and no logic
 * beyond toString. Values repeated across levels, such as the two separate LimitDuration and
 * IsShowCourseYear fields, are not linked, so keeping them consistent is left to the code that
 * fills them. CourseSection also keeps download state (progress, total, handler, state) beside the
 * data it describes.
 */
package com.velmemex.base.bean;

import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.List;

/**
 * 课程列表 数据
 */
public class CourseWareBean {

    private String TeacherName;
    private String CourseImgUrl;//课程图片链接
    /**
     * IsShowCourseYear and HasLastStudy use the Boolean wrapper, so they stay null until set, and
     * unboxing a null one into a boolean throws NullPointerException.
     */
    private Boolean IsShowCourseYear;//是否显示课程年份
    private Boolean HasLastStudy;//是否有最近一次学习记录
    private List<WareModel> WareList;//章节信息
    /**
     * Starts at -1 rather than 0, so an unset value can be told apart from an explicit zero.
     * CourseSection has its own LimitDuration with the same default, and the two are not linked.
     */
    private int LimitDuration = -1;

    public int getLimitDuration() {
        return LimitDuration;
    }

    public void setLimitDuration(int limitDuration) {
        LimitDuration = limitDuration;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        CourseImgUrl = courseImgUrl;
    }

    /**
     * Named without the Is prefix of its field, and returns the wrapper, which may be null.
     */
    public Boolean getShowCourseYear() {
        return IsShowCourseYear;
    }

    public void setShowCourseYear(Boolean showCourseYear) {
        IsShowCourseYear = showCourseYear;
    }

    public Boolean getHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(Boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null until setWareList runs.
     */
    public List<WareModel> getWareList() {
        return WareList;
    }

    public void setWareList(List<WareModel> wareList) {
        WareList = wareList;
    }

    /**
     * One chapter. Its primitive HasLastStudy defaults to false, unlike the outer field of the
     * same name, which defaults to null.
     */
    public static class WareModel {

        private int WareId;
        private String WareName;
        private boolean HasLastStudy;

        /**
         * Null until set. The getter hands out the list itself.
         */
        private List<CourseSection> CourseSectionList;

        public int getWareId() {
            return WareId;
        }

        public void setWareId(int wareId) {
            WareId = wareId;
        }

        public String getWareName() {
            return WareName;
        }

        public void setWareName(String wareName) {
            WareName = wareName;
        }

        public boolean isHasLastStudy() {
            return HasLastStudy;
        }

        public void setHasLastStudy(boolean hasLastStudy) {
            HasLastStudy = hasLastStudy;
        }

        public List<CourseSection> getCourseSectionList() {
            return CourseSectionList;
        }

        public void setCourseSectionList(List<CourseSection> courseSectionList) {
            CourseSectionList = courseSectionList;
        }

    }


    /**
     * One lesson. LimitDuration, HasLecture, TriggerValue, VideoPlayRecorded, HasPractice,
     * IsAudition and the two pop flags are package-private, so other classes in this package can
     * read or write them without the accessors.
     */
    public static class CourseSection {

        private int SectionId;//课时id
        private String SectionName;//课时名
        private boolean IsFinish;//是否完成学习
        private boolean HasVideo;//是否拥有视频
        private String SDPath;//标清链接
        private String HighPath;//高清链接
        /**
         * MP4Path and MP3Path sit beside SDPath, HighPath and VideoList. Nothing in this class
         * chooses between them, so the caller decides which source to use.
         */
        private String MP4Path;
        private String MP3Path;
        /**
         * A String, not a number, so any size arithmetic needs parsing first.
         */
        private String VideoSize;

        private boolean IsLastStudy;//是否是最近一次学习
        private int LastStudyTime;//最近一次学习时长
        /**
         * LastStudyTime, MaxStudyTime and TotalTime are ints with no unit or range checks; nothing
         * here keeps LastStudyTime at or below MaxStudyTime.
         */
        private int MaxStudyTime;//最大学习时长
        private int VideoId;
        private String PdfUrl;//讲义pdf
        private String PdfH5Url;//讲义PdfH5
        private String ShareLinkUrl;
        private boolean IsShowCourseYear;//是否显示课程年份
        private List<VideoUrl> VideoList;

        /**
         * Plain longs with no check that progress stays within total. A ratio computed from them
         * needs total above zero.
         */
        private long progress;
        private long total;

        @Transient
        private HttpHandler<File> handler;
        /**
         * Separate from handler, and nothing here keeps the two in step, so whoever updates a
         * download must set both.
         */
        private HttpHandler.State state;

        //讲义信息
        private int PeriodSeq;//讲义章节
        private int PeriodCheckSuccessCount;//答对题目数量
        /**
         * Package-private, starts at -1, and is independent of the outer
         * CourseWareBean.LimitDuration.
         */
        int LimitDuration = -1;//限制观看时长
        private int TotalTime;//总学习时长
        boolean HasLecture;//是否有讲义
        boolean IsPopFaceAtStart;//是否开始就弹出提示框
        boolean IsPopWindowAtStart;//是否开始就弹出提示框
        /**
         * Has a getter but no setter, so it changes only through direct access from this package
         * or through reflection.
         */
        int TriggerValue;

        public int getTriggerValue() {
            return TriggerValue;
        }

        public boolean isVideoPlayRecorded() {
            return VideoPlayRecorded;
        }

        public void setVideoPlayRecorded(boolean videoPlayRecorded) {
            VideoPlayRecorded = videoPlayRecorded;
        }

        /**
         * Declared after its accessors. Field order in a Java class does not affect how they bind.
         */
        boolean VideoPlayRecorded;//是否记过视频观看时长

        //题目信息
        boolean HasPractice;//是否有题目
        boolean IsAudition;//是否试听课
        private boolean PracticePassed;//本章是否通过了练习

        private String CourseName;
        /**
         * These viewing-window fields default to false, empty strings and 0 rather than null, so
         * the string getters return null only if a setter passed one in.
         */
        private boolean CanTodayView = false;
        private String LimitStartDateStr = "";
        private String LimitEndDateStr = "";
        private String LimitStartTimeStr = "";
        private String LimitEndTimeStr = "";
        private int RemainingSeconds = 0;

        public boolean isCanTodayView() {
            return CanTodayView;
        }

        public void setCanTodayView(boolean canTodayView) {
            CanTodayView = canTodayView;
        }

        public String getLimitStartDateStr() {
            return LimitStartDateStr;
        }

        public void setLimitStartDateStr(String limitStartDateStr) {
            LimitStartDateStr = limitStartDateStr;
        }

        public String getLimitEndDateStr() {
            return LimitEndDateStr;
        }

        public void setLimitEndDateStr(String limitEndDateStr) {
            LimitEndDateStr = limitEndDateStr;
        }

        public String getLimitStartTimeStr() {
            return LimitStartTimeStr;
        }

        public void setLimitStartTimeStr(String limitStartTimeStr) {
            LimitStartTimeStr = limitStartTimeStr;
        }

        public String getLimitEndTimeStr() {
            return LimitEndTimeStr;
        }

        public void setLimitEndTimeStr(String limitEndTimeStr) {
            LimitEndTimeStr = limitEndTimeStr;
        }

        public boolean isWatched() {
            return Watched;
        }

        public void setWatched(boolean watched) {
            Watched = watched;
        }

        /**
         * Separate from IsFinish; setting one does not change the other.
         */
        private boolean Watched;//是否看过


        public boolean isPracticePassed() {
            return PracticePassed;
        }

        public void setPracticePassed(boolean practicePassed) {
            PracticePassed = practicePassed;
        }

        public int getRemainingSeconds() {
            return RemainingSeconds;
        }

        public void setRemainingSeconds(int remainingSeconds) {
            RemainingSeconds = remainingSeconds;
        }

        public boolean isPopWindowAtStart() {
            return IsPopWindowAtStart;
        }

        public void setPopWindowAtStart(boolean popWindowAtStart) {
            IsPopWindowAtStart = popWindowAtStart;
        }

        public int getTotalTime() {
            return TotalTime;
        }

        public void setTotalTime(int totalTime) {
            TotalTime = totalTime;
        }

        public int getPeriodSeq() {
            return PeriodSeq;
        }

        public void setPeriodSeq(int periodSeq) {
            PeriodSeq = periodSeq;
        }

        public int getPeriodCheckSuccessCount() {
            return PeriodCheckSuccessCount;
        }

        public void setPeriodCheckSuccessCount(int periodCheckSuccessCount) {
            PeriodCheckSuccessCount = periodCheckSuccessCount;
        }

        public int getLimitDuration() {
            return LimitDuration;
        }

        public void setLimitDuration(int limitDuration) {
            LimitDuration = limitDuration;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public boolean isAudition() {
            return IsAudition;
        }

        public void setAudition(boolean audition) {
            IsAudition = audition;
        }

        public boolean isHasLecture() {
            return HasLecture;
        }

        public void setHasLecture(boolean hasLecture) {
            HasLecture = hasLecture;
        }

        public boolean isHasPractice() {
            return HasPractice;
        }

        public void setHasPractice(boolean hasPractice) {
            HasPractice = hasPractice;
        }

        public int getVideoId() {
            return VideoId;
        }

        public void setVideoId(int videoId) {
            VideoId = videoId;
        }

        /**
         * Null until setHandler runs.
         */
        public HttpHandler<File> getHandler() {
            return handler;
        }

        public void setHandler(HttpHandler<File> handler) {
            this.handler = handler;
        }

        public HttpHandler.State getState() {
            return state;
        }

        public void setState(HttpHandler.State state) {
            this.state = state;
        }

        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public int getSectionId() {
            return SectionId;
        }

        public void setSectionId(int sectionId) {
            this.SectionId = sectionId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String sectionName) {
            this.SectionName = sectionName;
        }

        /**
         * isFinish, isLastStudy, isAudition and similar getters drop the Is prefix of their field
         * names, so the bean property name differs from the field name.
         */
        public boolean isFinish() {
            return IsFinish;
        }

        public void setFinish(boolean finish) {
            this.IsFinish = finish;
        }

        public boolean isHasVideo() {
            return HasVideo;
        }

        public void setHasVideo(boolean hasVideo) {
            this.HasVideo = hasVideo;
        }

        public String getSDPath() {
            return SDPath;
        }

        public void setSDPath(String SDPath) {
            this.SDPath = SDPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String highPath) {
            this.HighPath = highPath;
        }

        public String getMP4Path() {
            return MP4Path;
        }

        public void setMP4Path(String MP4Path) {
            this.MP4Path = MP4Path;
        }

        public boolean isLastStudy() {
            return IsLastStudy;
        }

        public void setLastStudy(boolean lastStudy) {
            IsLastStudy = lastStudy;
        }

        public int getLastStudyTime() {
            return LastStudyTime;
        }

        public void setLastStudyTime(int lastStudyTime) {
            LastStudyTime = lastStudyTime;
        }

        public String getPdfUrl() {
            return PdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            PdfUrl = pdfUrl;
        }

        public String getPdfH5Url() {
            return PdfH5Url;
        }

        public void setPdfH5Url(String pdfH5Url) {
            PdfH5Url = pdfH5Url;
        }

        public String getShareLinkUrl() {
            return ShareLinkUrl;
        }

        public void setShareLinkUrl(String shareLinkUrl) {
            ShareLinkUrl = shareLinkUrl;
        }

        /**
         * Primitive here, defaulting to false, while the outer bean's field of the same name is a
         * nullable Boolean.
         */
        public boolean isShowCourseYear() {
            return IsShowCourseYear;
        }

        public void setShowCourseYear(boolean showCourseYear) {
            IsShowCourseYear = showCourseYear;
        }

        /**
         * Returns the stored list itself, and is null until set.
         */
        public List<VideoUrl> getVideoList() {
            return VideoList;
        }

        public void setVideoList(List<VideoUrl> videoList) {
            VideoList = videoList;
        }

        public String getMP3Path() {
            return MP3Path;
        }

        public void setMP3Path(String MP3Path) {
            this.MP3Path = MP3Path;
        }

        public String getVideoSize() {
            return VideoSize;
        }

        public void setVideoSize(String videoSize) {
            VideoSize = videoSize;
        }

        public boolean isPopFaceAtStart() {
            return IsPopFaceAtStart;
        }

        public void setPopFaceAtStart(boolean popFaceAtStart) {
            IsPopFaceAtStart = popFaceAtStart;
        }

        public int getMaxStudyTime() {
            return MaxStudyTime;
        }

        public void setMaxStudyTime(int maxStudyTime) {
            MaxStudyTime = maxStudyTime;
        }


        /**
         * Builds a one-line dump of every field in a fixed order. handler prints through its own
         * toString. VideoList prints through List.toString, which for VideoUrl falls back to
         * Object.toString (class name and hash), since VideoUrl does not override it.
         */
        @Override
        public String toString() {
            return "CourseSection{" +
                    "SectionId=" + SectionId +
                    ", SectionName='" + SectionName + '\'' +
                    ", IsFinish=" + IsFinish +
                    ", HasVideo=" + HasVideo +
                    ", SDPath='" + SDPath + '\'' +
                    ", HighPath='" + HighPath + '\'' +
                    ", MP4Path='" + MP4Path + '\'' +
                    ", IsLastStudy=" + IsLastStudy +
                    ", LastStudyTime=" + LastStudyTime +
                    ", MaxStudyTime=" + MaxStudyTime +
                    ", PdfUrl='" + PdfUrl + '\'' +
                    ", PdfH5Url='" + PdfH5Url + '\'' +
                    ", ShareLinkUrl='" + ShareLinkUrl + '\'' +
                    ", IsShowCourseYear=" + IsShowCourseYear +
                    ", progress=" + progress +
                    ", total=" + total +
                    ", MP3Path='" + MP3Path + '\'' +
                    ", VideoSize='" + VideoSize + '\'' +
                    ", VideoId=" + VideoId +
                    ", CourseName='" + CourseName + '\'' +
                    ", handler=" + handler +
                    ", state=" + state +
                    ", HasLecture=" + HasLecture +
                    ", HasPractice=" + HasPractice +
                    ", IsAudition=" + IsAudition +
                    ", IsPopFaceAtStart=" + IsPopFaceAtStart +
                    ", IsPopWindowAtStart=" + IsPopWindowAtStart +
                    ", LimitDuration=" + LimitDuration +
                    ", PeriodSeq=" + PeriodSeq +
                    ", PeriodCheckSuccessCount=" + PeriodCheckSuccessCount +
                    ", TotalTime=" + TotalTime +
                    ", TriggerValue=" + TriggerValue +
                    ", VideoPlayRecorded=" + VideoPlayRecorded +
                    ", CanTodayView=" + CanTodayView +
                    ", LimitStartDateStr='" + LimitStartDateStr + '\'' +
                    ", LimitEndDateStr='" + LimitEndDateStr + '\'' +
                    ", LimitStartTimeStr='" + LimitStartTimeStr + '\'' +
                    ", LimitEndTimeStr='" + LimitEndTimeStr + '\'' +
                    ", RemainingSeconds=" + RemainingSeconds +
                    ", VideoList=" + VideoList +
                    '}';
        }
    }

    /**
     * Holds DefinitionName, Definition and URL strings with no checks. A null URL is stored and
     * returned as given.
     */
    public static class VideoUrl {
        private String DefinitionName;
        private String Definition;
        private String URL;

        public String getDefinitionName() {
            return DefinitionName;
        }

        public void setDefinitionName(String definitionName) {
            DefinitionName = definitionName;
        }

        public String getDefinition() {
            return Definition;
        }

        public void setDefinition(String definition) {
            Definition = definition;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }

}
