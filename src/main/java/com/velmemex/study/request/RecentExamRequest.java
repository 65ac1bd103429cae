/*
 * Carries only a class id for Exam/GetRecentExamForApp. No constructor here takes a token, so this
 * class sets none itself.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class RecentExamRequest extends BaseRequest implements Serializable {
    /**
     * ClassId Int
     */
    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
