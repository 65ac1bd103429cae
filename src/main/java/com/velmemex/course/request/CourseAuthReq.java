package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Asks whether the user may watch the course of the selected class.
 */
public class CourseAuthReq extends BaseRequest {
    private int ClassId;
    private int CourseId;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    @Override
    public String toString() {
        return "CourseAuthReq{ClassId=" + ClassId + ", CourseId=" + CourseId + ", Token=" + getToken() + '}';
    }
}
