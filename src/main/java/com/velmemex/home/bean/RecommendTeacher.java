/*
 * Read-only holder for a recommended teacher's id, name, image and description, exposed only
 * through getters; being Serializable, it can be passed whole inside an Intent or a Bundle.
 */
package com.velmemex.home.bean;

import java.io.Serializable;

/**
 * One teacher from Course/RecommendTeacherList.
 */
public class RecommendTeacher implements Serializable {

    private int TeacherId;
    private String TeacherName;
    private String TeacherImage;
    private String TeacherInfo;

    public int getTeacherId() {
        return TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTeacherImage() {
        return TeacherImage;
    }

    public String getTeacherInfo() {
        return TeacherInfo;
    }
}
