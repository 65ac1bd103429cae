/*
 * Carries the token through the base class, plus the course id and paging values for one
 * evaluation page. The constructor sets every field once.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Body of Evaluation/GetCourseEvaluationList: one page of a course's evaluations.
 */
public class EvaluationListRequest extends BaseRequest {
    private int CourseId;
    private int PageSize;
    private int PageNum;

    public EvaluationListRequest(String token, int courseId, int pageSize, int pageNum) {
        super(token);
        CourseId = courseId;
        PageSize = pageSize;
        PageNum = pageNum;
    }
}
