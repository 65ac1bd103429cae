package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Token and course id; the chapter-list and ware-list requests add their own ids.
 */
public class CourseInfoRequest extends BaseRequest {
    int CourseId;

    public CourseInfoRequest(String token, int courseId) {
        super(token);
        CourseId = courseId;
    }
}
