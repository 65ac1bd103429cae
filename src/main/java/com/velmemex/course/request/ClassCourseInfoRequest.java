/*
 * Request carrying a token through BaseRequest, plus the class id whose course information is
 * asked for.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

public class ClassCourseInfoRequest extends BaseRequest {

    int ClassId;
    
    public ClassCourseInfoRequest(String token, int classId){
        super(token);
        this.ClassId = classId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
