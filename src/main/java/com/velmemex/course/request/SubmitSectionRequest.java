/*
 * Section submission request whose class, course and section ids are final and set only in the
 * constructor alongside the token, so these ids cannot change after creation.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

public class SubmitSectionRequest extends BaseRequest {

    private final int ClassId;
    private final int CourseId;
    private final int SectionId;

    public SubmitSectionRequest(String token, int classId,int courseId,int sectionId) {
        super(token);
        this.ClassId = classId;
        this.CourseId = courseId;
        this.SectionId = sectionId;
    }

    public int getClassId() {
        return ClassId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public int getSectionId() {
        return SectionId;
    }
}
