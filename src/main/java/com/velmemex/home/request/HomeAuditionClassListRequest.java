/*
 * Holds an institution id, page size and page number for a paged list request. The class declares
 * no getters, so it does nothing with the values itself.
 */
package com.velmemex.home.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class HomeAuditionClassListRequest extends BaseRequest implements Serializable {

    /**
     * Fields left unset stay 0.
     */
    private int TrainingInstitutionId;
    private int PageSize;
    private int PageNum;

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }
}
