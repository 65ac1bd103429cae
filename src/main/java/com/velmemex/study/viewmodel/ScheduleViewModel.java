/*
 * Holds the bindable state of the schedule screen: the selected year as an int and as display
 * text, a list of month views and a list of course rows, each list with its own item binding. No
 * method here loads or fills them.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.velmemex.study.BR;
import com.velmemex.study.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 课表
 */
public class ScheduleViewModel extends BaseViewModel {

    /**
     * A plain int, so changing it does not refresh bindings; the year field is the observable
     * text.
     */
    public int selectedYear;

    public ObservableField<String> year = new ObservableField<>();

    public ObservableList<MonthViewItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<MonthViewItemViewModel> monthItemBinding = ItemBinding.of(BR.monthViewModel, R.layout.item_month_view);

    public ObservableList<ScheduleCourseListViewModel> courseList = new ObservableArrayList<>();
    public ItemBinding<ScheduleCourseListViewModel> courseItemBinding = ItemBinding.of(BR.courseListViewModel, R.layout.item_schedule_course_list);

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }
}
