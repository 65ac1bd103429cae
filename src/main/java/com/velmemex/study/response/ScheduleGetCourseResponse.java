/*
 * Wraps the list of ScheduleCourseList entries that Course/GetCourseByDate returns for a single
 * day. The list is stored and returned as given.
 */
package com.velmemex.study.response;

import com.velmemex.study.entity.ScheduleCourseList;

import java.io.Serializable;
import java.util.List;

public class ScheduleGetCourseResponse implements Serializable {

    private List<ScheduleCourseList> CourseList;

    public List<ScheduleCourseList> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<ScheduleCourseList> courseList) {
        CourseList = courseList;
    }

}
