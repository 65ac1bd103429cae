/*
 * Carries only a class id for User/GetRecentStudyForApp. It declares no constructor and sets no
 * token itself.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class RecentStudyRequest extends BaseRequest implements Serializable {
    /**
     * ClassId Int True 班级Id
     */
    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
