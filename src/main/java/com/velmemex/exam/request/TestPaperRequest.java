/*
 * Shared body for getTestPaper, getChapterPractice and getExamCalendar. ChapterPracticeViewModel
 * sets only the token, class and course, so Type, Page and PageSize stay 0 there.
 */
package com.velmemex.exam.request;

import com.velmemex.base.base.BaseRequest;

public class TestPaperRequest extends BaseRequest {
    private int ClassId;
    private int Type;
    private int Page;
    private int PageSize;
    private int CourseId;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }
}
