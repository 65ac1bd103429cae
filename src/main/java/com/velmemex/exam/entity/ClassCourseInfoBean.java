/*
 * One course of a class as an id and a name; GetClassCourseInfo returns a list of these.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class ClassCourseInfoBean implements Serializable {
    private int CourseId;
    private String CourseName;

    public int getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }
}
