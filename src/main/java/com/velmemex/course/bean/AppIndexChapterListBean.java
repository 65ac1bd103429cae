/*
 * Holds a course's chapter tree: a list of chapters, each with an id, a name and a list of
 * sections. Each section carries its name, its learning progress, flags for the content it has,
 * and its viewing limits. Nothing here validates or derives a value, and the getters return fields
 * as stored, lists included. A caller that changes a returned list therefore changes the bean
 * itself. Fields that are never set keep the defaults given below.
 */
package com.velmemex.course.bean;

import java.util.List;

public class AppIndexChapterListBean {

    /**
     * Stays null until setChapterList is called, and getChapterList hands back this same list
     * object.
     */
    List<CChapterList> ChapterList;

    public List<CChapterList> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(List<CChapterList> chapterList) {
        ChapterList = chapterList;
    }

    /**
     * 课程章节
     */
    public static class CChapterList {
        /**
         * ChapterId, ChapterName and SectionList are package-private, so other classes in this
         * package can read them without going through the getters.
         */
        int ChapterId;
        String ChapterName;
        /**
         * No empty list is created by default, so a chapter whose sections were never set returns
         * null here.
         */
        List<CSectionList> SectionList;

        public int getChapterId() {
            return ChapterId;
        }

        public void setChapterId(int chapterId) {
            ChapterId = chapterId;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }

        public List<CSectionList> getSectionList() {
            return SectionList;
        }

        public void setSectionList(List<CSectionList> sectionList) {
            SectionList = sectionList;
        }
    }

    /**
     * 课程知识点
     */
    public static class CSectionList {
        /**
         * The fields from SectionId down to LimitDate are package-private, while the ones marked
         * private are reachable only through their accessors.
         */
        int SectionId;                  //知识点id
        String SectionName;             //知识点名称
        String LearnedHour;             //已学习时长
        boolean HasLecture;             //是否有视频
        boolean HasPractice;            //是否有题目
        boolean IsNew;                  //是否新课程
        String TotalLearnHour;          //实际安排的学时
        boolean HasKnowledgePoints;      //是否有知识点
        private boolean Watched;         //是否看过
        private boolean PracticePassed;  //做题是否达标

        /**
         * -1 is kept when no duration has been set, so an unset limit stays distinct from a real
         * limit of 0 minutes.
         */
        int LimitDuration = -1;         //限制知识点观看时长 单位：分钟
        /**
         * Both time bounds default to 0 and are stored independently of the LimitStartTimeStr and
         * LimitEndTimeStr text further down.
         */
        int LimitStartTime = 0;         //允许观看的起始时间
        int LimitEndTime = 0;           //结束时间
        /**
         * Defaults to an empty string rather than null, so a section without a limit date returns
         * "" from getLimitDate.
         */
        String LimitDate = "";             //限制当天学习
        String RemainingDuration = "";     //剩余时长
        private boolean IsFinish = false;//今日是否看完限制时长
        /**
         * Seconds left, held apart from the RemainingDuration text; the two are set separately,
         * and nothing here keeps them in step.
         */
        private int RemainingSeconds = 0;
        /**
         * The four text forms of the limit window all start empty and are filled only through
         * their setters.
         */
        private String LimitStartDateStr = "";
        private String LimitEndDateStr = "";
        private String LimitStartTimeStr = "";
        private String LimitEndTimeStr = "";

        private int sectionPositionType = 0;//知识点对应状态，是否是上次观看，调查问卷等

        public int getSectionPositionType() {
            return sectionPositionType;
        }

        public void setSectionPositionType(int sectionPositionType) {
            this.sectionPositionType = sectionPositionType;
        }

        public boolean isWatched() {
            return Watched;
        }

        public void setWatched(boolean watched) {
            Watched = watched;
        }

        public boolean isPracticePassed() {
            return PracticePassed;
        }

        public void setPracticePassed(boolean practicePassed) {
            PracticePassed = practicePassed;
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

        public int getRemainingSeconds() {
            return RemainingSeconds;
        }

        public void setRemainingSeconds(int remainingSeconds) {
            RemainingSeconds = remainingSeconds;
        }

        /**
         * The accessors drop the "Is" prefix, so the IsFinish field is read through isFinish and
         * written through setFinish.
         */
        public boolean isFinish() {
            return IsFinish;
        }

        public void setFinish(boolean finish) {
            IsFinish = finish;
        }

        /**
         * PeriodSeq and PeriodCheckSuccessCount have no initialiser and so start at 0.
         */
        private int PeriodSeq;
        private int PeriodCheckSuccessCount;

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

        public String getRemainingDuration() {
            return RemainingDuration;
        }

        public void setRemainingDuration(String remainingDuration) {
            RemainingDuration = remainingDuration;
        }

        public String getLimitDate() {
            return LimitDate;
        }

        public void setLimitDate(String limitDate) {
            LimitDate = limitDate;
        }

        public int getLimitDuration() {
            return LimitDuration;
        }

        public void setLimitDuration(int limitDuration) {
            LimitDuration = limitDuration;
        }

        public int getLimitStartTime() {
            return LimitStartTime;
        }

        public void setLimitStartTime(int limitStartTime) {
            LimitStartTime = limitStartTime;
        }

        public int getLimitEndTime() {
            return LimitEndTime;
        }

        public void setLimitEndTime(int limitEndTime) {
            LimitEndTime = limitEndTime;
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

        public String getLearnedHour() {
            return LearnedHour;
        }

        public void setLearnedHour(String learnedHour) {
            LearnedHour = learnedHour;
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

        /**
         * isNew and setNew address the IsNew field; the setter's parameter is named aNew because
         * new is a reserved word in Java.
         */
        public boolean isNew() {
            return IsNew;
        }

        public void setNew(boolean aNew) {
            IsNew = aNew;
        }

        public String getTotalLearnHour() {
            return TotalLearnHour;
        }

        public void setTotalLearnHour(String totalLearnHour) {
            TotalLearnHour = totalLearnHour;
        }

        public boolean isHasKnowledgePoints() {
            return HasKnowledgePoints;
        }

        public void setHasKnowledgePoints(boolean hasKnowledgePoints) {
            HasKnowledgePoints = hasKnowledgePoints;
        }
    }
}
