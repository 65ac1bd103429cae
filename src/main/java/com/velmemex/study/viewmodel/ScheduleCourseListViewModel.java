/*
 * Wraps one ScheduleCourseList entry as a list item owned by ScheduleViewModel, exposing the entry
 * to bindings through the public courseList field.
 */
package com.velmemex.study.viewmodel;

import com.velmemex.study.entity.ScheduleCourseList;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ScheduleCourseListViewModel extends ItemViewModel<ScheduleViewModel> {

    public ScheduleCourseList courseList;

    public ScheduleCourseListViewModel(ScheduleViewModel viewModel, ScheduleCourseList dataList) {
        super(viewModel);
        this.courseList = dataList;
    }
}
