/*
 * Holds five ids (school, class, course, section and video) on top of BaseRequest.
 * TianJinCompareFaceConfigRequest keeps the same ids as final fields, but this class has no
 * constructor and fills them through setters, so each starts at 0.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class TianJinVerificationCodeRequest extends BaseRequest {

    private int SchoolId;
    private int ClassId;
    private int CourseId;
    private int SectionId;
    private int VideoId;

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int schoolId) {
        SchoolId = schoolId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }
}
