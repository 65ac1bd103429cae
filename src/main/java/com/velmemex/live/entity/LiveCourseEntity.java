/*
 * Carries a course description and the teacher's name, description and image. The class has no
 * setters, so the values come from the server reply. Both levels are Serializable, so the object
 * can be put in a Bundle.
 */
package com.velmemex.live.entity;

import java.io.Serializable;

/**
 * Reply of Live/LiveDetail: the course description (HTML) and its teacher.
 */
public class LiveCourseEntity implements Serializable {
    private String CourseDesc;
    private TeacherEntity Teacher;

    public String getCourseDesc() {
        return CourseDesc;
    }

    public TeacherEntity getTeacher() {
        return Teacher;
    }

    public static class TeacherEntity implements Serializable {
        private String Name;
        private String Desc;
        private String Img;

        public String getName() {
            return Name;
        }

        public String getDesc() {
            return Desc;
        }

        public String getImg() {
            return Img;
        }
    }
}
