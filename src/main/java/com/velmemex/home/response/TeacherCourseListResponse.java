/*
 * One page of a teacher's courses, each an ItemTeacherDetail, with a flag saying whether a further
 * page exists; both fields change only through their setters.
 */
package com.velmemex.home.response;

import com.velmemex.home.bean.ItemTeacherDetail;

import java.util.List;

public class TeacherCourseListResponse {

    private boolean HasNextPage;
    private List<ItemTeacherDetail> CourseList;

    public List<ItemTeacherDetail> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<ItemTeacherDetail> courseList) {
        CourseList = courseList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }
}
