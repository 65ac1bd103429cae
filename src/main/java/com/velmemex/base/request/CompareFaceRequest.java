/*
 * Request body for a face comparison, filled field by field through setters and without getters;
 * ids left unset stay 0 and Img stays null. Img takes a Base64 string such as
 * BitmapUtil.bitmapToString produces.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

/**
 * 人脸比对请求: the photo (Base64) and the video it was taken for.
 */
public class CompareFaceRequest extends BaseRequest {
    private int SchoolId;
    private int ClassId;
    private int CourseId;
    private int SectionId;
    private int VideoId;
    private String Img;

    public void setSchoolId(int schoolId) {
        SchoolId = schoolId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public void setImg(String img) {
        Img = img;
    }
}
