/*
 * Serializable holder of one course's id and name, filled and read through plain getters and
 * setters that do no checking or conversion.
 */
package com.velmemex.course.bean;

import java.io.Serializable;

/**
 * One course of a class (GetClassCourseInfo).
 */
public class ClassCourseInfoBean implements Serializable {
    private int CourseId;
    private String CourseName;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }
}
