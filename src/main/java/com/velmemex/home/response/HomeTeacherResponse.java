/*
 * One page of recommended teachers, plus a flag telling whether another page exists; a plain bean
 * whose list stays null until the setter fills it.
 */
package com.velmemex.home.response;

import com.velmemex.home.bean.RecommendTeacher;

import java.util.List;

public class HomeTeacherResponse {
    private boolean HasNextPage;

    private List<RecommendTeacher> TeacherList;

    public List<RecommendTeacher> getTeacherList() {
        return TeacherList;
    }

    public void setTeacherList(List<RecommendTeacher> teacherList) {
        TeacherList = teacherList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }


}
