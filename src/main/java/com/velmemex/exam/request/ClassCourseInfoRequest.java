/*
 * Request body carrying the caller's token, passed to BaseRequest, and the class id;
 * GetClassCourseInfo and getExamBankInfo both use it.
 */
package com.velmemex.exam.request;

import com.velmemex.base.base.BaseRequest;

public class ClassCourseInfoRequest extends BaseRequest {
    private int ClassId;

    public ClassCourseInfoRequest(String token, int classId) {
        super(token);
        ClassId = classId;
    }
}
