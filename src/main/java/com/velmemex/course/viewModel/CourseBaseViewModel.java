/*
 * Base view model for course pages that show a chapter and section list; it holds that list as an
 * observable collection, so list views bound to it update when rows are added, replaced or
 * removed.
 */
package com.velmemex.course.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

/**
 * Base of the course view models that own a chapter/section list.
 */
public class CourseBaseViewModel extends BaseViewModel {
    public ObservableList<MultiItemViewModel> observableCapterList = new ObservableArrayList<>();

    public CourseBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
