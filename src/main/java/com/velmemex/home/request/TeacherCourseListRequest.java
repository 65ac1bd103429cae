/*
 * Holds an institution id, a page number, a page size and a teacher id for a paged request tied to
 * one teacher. The class only sets values and never reads them.
 */
package com.velmemex.home.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class TeacherCourseListRequest extends BaseRequest implements Serializable {

    private int TrainingInstitutionId;
    private int PageNum;
    private int PageSize;
    /**
     * TeacherId stays 0 if setTeacherId is never called.
     */
    private int TeacherId;

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setTeacherId(int teacherId) {
        TeacherId = teacherId;
    }
}
