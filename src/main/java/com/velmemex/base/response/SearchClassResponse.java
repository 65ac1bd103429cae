/*
 * Holds one page of class search results returned by GetSearchClassList: the page's
 * SearchClassBean list plus a page total and an item count.
 */
package com.velmemex.base.response;

import com.velmemex.base.bean.SearchClassBean;

import java.io.Serializable;
import java.util.List;

public class SearchClassResponse implements Serializable  {


    private int SumPage;
    private int Count;

    /**
     * Null until setClassList runs, whereas SumPage and Count start at 0.
     */
    private List<SearchClassBean> ClassList;

    public List<SearchClassBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<SearchClassBean> ClassList) {
        this.ClassList = ClassList;
    }

    public int getSumPage() {
        return SumPage;
    }

    public void setSumPage(int SumPage) {
        this.SumPage = SumPage;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }


}
