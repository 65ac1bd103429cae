/*
 * Holds the class, course and section ids that are posted to Course/GetCourseWareInfo to fetch the
 * courseware of one course section.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class GetSingleSectionInfoRequest extends BaseRequest {
    /**
     * Token  True String
     * SectionId True Int
     * CourseId True Int
     * ClassId True Int
     */


    public GetSingleSectionInfoRequest() {

    }

    /**
     * No constructor here takes a token, so BaseRequest's no-argument constructor runs, and all
     * three ids stay 0 until they are set.
     */
    private int ClassId;
    private int CourseId;
    private int SectionId;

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
}
