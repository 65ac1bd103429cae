/*
 * Body for GetEntryExam naming a class and a paper. It is built with the default constructor, so
 * the token goes through BaseRequest's setToken.
 */
package com.velmemex.exam.request;

import com.velmemex.base.base.BaseRequest;

public class GetEntryExamtRequest extends BaseRequest {
    private int ClassId;
    private int PaperId;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }
}
