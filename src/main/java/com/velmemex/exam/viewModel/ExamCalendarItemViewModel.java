/*
 * Wraps one exam calendar entry in an observable field, so a calendar row can bind to it, with
 * ExamCalendarViewModel as its parent.
 */
package com.velmemex.exam.viewModel;

import androidx.databinding.ObservableField;

import com.velmemex.exam.entity.ExamCalendarEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ExamCalendarItemViewModel extends ItemViewModel<ExamCalendarViewModel> {
    public ObservableField<ExamCalendarEntity> entity = new ObservableField<>();

    public ExamCalendarItemViewModel(ExamCalendarViewModel viewModel, ExamCalendarEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
