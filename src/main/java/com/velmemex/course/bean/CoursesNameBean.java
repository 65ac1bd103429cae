package com.velmemex.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The course list handed to the "more courses" page.
 */
public class CoursesNameBean implements Serializable {
    private List<ClassCourseInfoBean> names;

    public List<ClassCourseInfoBean> getNames() {
        return names;
    }

    public void setNames(List<ClassCourseInfoBean> names) {
        this.names = names;
    }
}
