/*
 * Body for attendance/GetCheckInInfo, holding a course id, a class id and a token. Unlike the
 * other requests it does not extend BaseRequest, so it declares its own Token field with a getter
 * and setter.
 */
package com.velmemex.study.request;

import java.io.Serializable;

public class SweepCodeClassInfoRequest implements Serializable {

    //培训课程id值
    /**
     * CourseId	True	Int
     * ClassId	True	Int
     Token	True	String
     */
    private int CourseId;
    private String Token;
    private int ClassId;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
