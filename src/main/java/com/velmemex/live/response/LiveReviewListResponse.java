/*
 * Holds one page of live review entries and a HasNextPage flag. The sample shows a single entry
 * and false, meaning no further page. Entries are LiveReview objects, which belong to an instance
 * of this outer class.
 */
package com.velmemex.live.response;

import java.io.Serializable;
import java.util.List;

public class LiveReviewListResponse implements Serializable {


    /**
     * DataList : [{"LiveTime":"2019-01-01 20:33~20:35","SectionName":"嘀咕","ChapterId":64968,"SectionId":120289}]
     * HasNextPage : false
     */

    private boolean HasNextPage;
    /**
     * The getter hands out this list itself. The list is null until it is set.
     */
    private List<LiveReview> DataList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<LiveReview> getDataList() {
        return DataList;
    }

    public void setDataList(List<LiveReview> dataList) {
        DataList = dataList;
    }

    /**
     * This is a non-static inner class, so each LiveReview holds a reference to an enclosing
     * LiveReviewListResponse. Code outside this class needs an outer instance to create one, as in
     * outer.new LiveReview(). Serializing a LiveReview also serializes that enclosing object,
     * which works only because the outer class is Serializable as well.
     */
    public class LiveReview implements Serializable {
        private int ChapterId;
        private String Path;
        private int SectionId;
        private String SectionName;
        /**
         * LiveTime is a preformatted display string. In the sample it is a day followed by a start
         * and an end time joined by a tilde. Nothing here parses it.
         */
        private String LiveTime;
        private int CourseId;
        private String CourseImg;
        private String TeacherName;
        /**
         * The sample entry has no IsBuy key, so this flag may be left at its default of false. It
         * is read through isBuy and written through setBuy.
         */
        private boolean IsBuy;

        public int getChapterId() {
            return ChapterId;
        }

        public void setChapterId(int chapterId) {
            ChapterId = chapterId;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            Path = path;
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

        public int getCourseId() {
            return CourseId;
        }

        public void setCourseId(int courseId) {
            CourseId = courseId;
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
    }
}
