/*
 * Request body for booking a live session, carrying its course and section ids on top of the base
 * request's fields; both stay zero until set.
 */
package com.velmemex.home.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

/**
 * 预约直播
 */
public class LiveAppointmentRequest extends BaseRequest implements Serializable {

    private int CourseId;
    private int SectionId;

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
