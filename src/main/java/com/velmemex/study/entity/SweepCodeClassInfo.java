/*
 * Serializable result of a scan, carrying class and course ids, the class and course names, the
 * time and address strings, and two flags: whether course info exists and whether attendance for
 * that class session is already recorded. Every accessor only reads or writes its field and does
 * no checking.
 */
package com.velmemex.study.entity;

import java.io.Serializable;

/**
 * 扫码返回值
 */
public class SweepCodeClassInfo implements Serializable {
    private String ClassName;
    private String CourseName;
    private int CourseId;
    private String CourseTime;
    private String CourseAddress;
    /**
     * Java defaults apply when a field is never set: both flags read false and the int ids read 0.
     */
    private boolean HasCourseInfo;
    /**
     * The section id is held as a String, while the class and course ids are ints.
     */
    private String CourseSectionId;
    private boolean HasAttendClass;
    private int ClassId;

//*** 班级Id
    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

//*** 排课Id
    public String getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(String courseSectionId) {
        CourseSectionId = courseSectionId;
    }

//*** 是否已存在该班级排课上课信息
    public boolean isHasAttendClass() {
        return HasAttendClass;
    }

    public void setHasAttendClass(boolean hasAttendClass) {
        HasAttendClass = hasAttendClass;
    }

//*** 班级名称
    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

//*** 课程名称
    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

//*** 课程Id
    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

//*** 上课时间
    public String getCourseTime() {
        return CourseTime;
    }

    public void setCourseTime(String courseTime) {
        CourseTime = courseTime;
    }

//*** 上课地点
    public String getCourseAddress() {
        return CourseAddress;
    }

    public void setCourseAddress(String courseAddress) {
        CourseAddress = courseAddress;
    }

//*** 是否有课程上课信息
    public boolean isHasCourseInfo() {
        return HasCourseInfo;
    }

    public void setHasCourseInfo(boolean hasCourseInfo) {
        HasCourseInfo = hasCourseInfo;
    }
}
