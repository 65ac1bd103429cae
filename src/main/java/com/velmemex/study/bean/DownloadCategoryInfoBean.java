/*
 * Groups download records into one bucket per course for display. group keeps the records whose
 * HttpHandler state matches the finished flag and creates a bucket the first time a course id
 * appears, copying the course name, teacher and icon from that record. Each kept record is wrapped
 * in a DownloadDetail that copies its current state. The count strings are built from the size of
 * a bucket's detail list.
 */
package com.velmemex.study.bean;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.bean.DownloadInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按课程分组的下载记录
 */
public class DownloadCategoryInfoBean implements Serializable {
    private int courseId;
    private String courseName;
    private String teacherName;
    private String iconUrl;
    private List<DownloadDetail> details = new ArrayList<>();

    /**
     * Groups the download records by course, keeping the records' order. finished selects the
     * completed records (true) or the not yet completed ones (false).
     */
    public static List<DownloadCategoryInfoBean> group(List<DownloadInfoBean> infos, boolean finished) {
        Map<Integer, DownloadCategoryInfoBean> map = new LinkedHashMap<>();
        for (DownloadInfoBean info : infos) {
            // Example: a SUCCESS record with finished = false gives true != false, so it is
            // skipped; with finished = true it is kept.
            if ((info.getState() == HttpHandler.State.SUCCESS) != finished) {
                continue;
            }
            // LinkedHashMap keeps buckets in first-appearance order. Example: course ids 5, 3, 5
            // give [5 with two details, 3 with one].
            DownloadCategoryInfoBean category = map.get(info.getCourseId());
            if (category == null) {
                category = new DownloadCategoryInfoBean();
                category.courseId = info.getCourseId();
                category.courseName = info.getCourseName();
                category.teacherName = info.getTeacherName();
                // Later records of the same course do not change these bucket fields.
                category.iconUrl = info.getIconUrl();
                map.put(info.getCourseId(), category);
            }
            category.details.add(new DownloadDetail(info));
        }
        // Empty input, or no matching records, gives an empty list.
        return new ArrayList<>(map.values());
    }

    public int getCourseId() {
        return courseId;
    }

    public List<DownloadDetail> getDetails() {
        // Returns the list itself, not a copy, so entries added here change the two count strings.
        return details;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getVideoNum() {
        // Example: three details give "3个视频"; getTotalNum counts the same way.
        return details.size() + "个视频";
    }

    public String getTotalNum() {
        return details.size() + "个视频正在缓存";
    }

    public static class DownloadDetail implements Serializable {
        private DownloadInfoBean downloadInfoBean;
        /**
         * Copied from the record at construction; setHttpStatus changes only this copy, not the
         * record.
         */
        private HttpHandler.State httpStatus;

        public DownloadDetail(DownloadInfoBean info) {
            this.downloadInfoBean = info;
            this.httpStatus = info.getState();
        }

        public DownloadInfoBean getDownloadInfoBean() {
            return downloadInfoBean;
        }

        public void setDownloadInfoBean(DownloadInfoBean downloadInfoBean) {
            this.downloadInfoBean = downloadInfoBean;
        }

        public HttpHandler.State getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(HttpHandler.State httpStatus) {
            this.httpStatus = httpStatus;
        }

        public String getSectionName() {
            // Delegates to the wrapped record, so after setDownloadInfoBean the new record's
            // values are returned.
            return downloadInfoBean.getSectionName();
        }

        public String getIconUrl() {
            return downloadInfoBean.getIconUrl();
        }

        public String getTeacherName() {
            return downloadInfoBean.getTeacherName();
        }
    }
}
