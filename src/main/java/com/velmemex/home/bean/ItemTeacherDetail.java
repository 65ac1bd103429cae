/*
 * Read-only holder for the name and image of one of a teacher's courses; being Serializable, it
 * can travel inside a Bundle.
 */
package com.velmemex.home.bean;

import java.io.Serializable;

/**
 * One course of a teacher from Course/TeacherCourseList.
 */
public class ItemTeacherDetail implements Serializable {

    private String CourseName;
    private String CourseImage;

    public String getCourseName() {
        return CourseName;
    }

    public String getCourseImage() {
        return CourseImage;
    }
}
