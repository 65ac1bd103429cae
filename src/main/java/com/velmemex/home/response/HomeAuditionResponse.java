/*
 * One page of audition classes: the classes returned and whether the server has a further page,
 * which the audition view model turns into its hasNext flag.
 */
package com.velmemex.home.response;

import com.velmemex.home.bean.RecommendClass;

import java.util.List;

public class HomeAuditionResponse {

    private boolean HasNextPage;
    private List<RecommendClass> ClassList;

    public List<RecommendClass> getClassList() {
        return ClassList;
    }

    public void setClassList(List<RecommendClass> classList) {
        ClassList = classList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }
}
