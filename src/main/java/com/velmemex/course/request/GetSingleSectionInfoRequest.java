/*
 * Section info request with no constructor: the class, course and section ids start at 0 and are
 * filled through the setters.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

public class GetSingleSectionInfoRequest extends BaseRequest {
    private int ClassId;
    private int CourseId;
    private int SectionId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int SectionId) {
        this.SectionId = SectionId;
    }
}
