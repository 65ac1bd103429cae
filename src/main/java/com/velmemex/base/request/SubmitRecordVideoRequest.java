/*
 * Identifies a video by school, class, course, section and video id on top of BaseRequest, with a
 * setter for each and a readable toString.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class SubmitRecordVideoRequest extends BaseRequest {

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

    @Override
    public String toString() {
        // Only this class's five ids are printed; nothing held in BaseRequest appears. With
        // SchoolId 3, ClassId 7 and the rest unset, the result is
        // SubmitRecordVideoRequest{SchoolId=3, ClassId=7, CourseId=0, SectionId=0, VideoId=0}.
        return "SubmitRecordVideoRequest{" +
                "SchoolId=" + SchoolId +
                ", ClassId=" + ClassId +
                ", CourseId=" + CourseId +
                ", SectionId=" + SectionId +
                ", VideoId=" + VideoId +
                '}';
    }
}
