package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class MessageRequest extends BaseRequest {
    /**
     *Token True String 标识（身份信息）
     * PageNum True Int 页码
     * PageSize True Int 每页数量
     * Type False Int
     * TrainingInstitutionId True Int 培训机构Id
     */

    public MessageRequest(String token,int pageNum, int pageSize, int type, int trainingInstitutionId) {
        // All four values are ints, so the compiler cannot catch arguments passed in the wrong
        // order.
        super(token);
        PageNum = pageNum;
        PageSize = pageSize;
        Type = type;
        TrainingInstitutionId = trainingInstitutionId;
    }

    /**
     * There are no accessors, so these values cannot change after construction.
     */
    private int PageNum;
    private int PageSize;
    private int Type;

    private int TrainingInstitutionId;

}
