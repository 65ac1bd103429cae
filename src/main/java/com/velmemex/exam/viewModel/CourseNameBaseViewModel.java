/*
 * Holds the course tab state that a subclass fills: the tab items, one item binding that renders
 * each item with test_course_name_item under testCourseNameViewModel, and an adapter field for the
 * subclass to create.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.adapter.TestCourseNameAdapter;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * A screen with a horizontal row of course tabs (test_course_name_item). A tab tap sends
 * "TEXT_COURSE_CHANGE_REFRESH" with the tab position.
 */
public abstract class CourseNameBaseViewModel extends BaseViewModel {
    /**
     * Null until a subclass constructor assigns it, as ChapterPracticeViewModel does.
     */
    public TestCourseNameAdapter<ItemViewModel> nameAdapter;
    public ItemBinding<ItemViewModel> itemNameBinding = ItemBinding.of(BR.testCourseNameViewModel, R.layout.test_course_name_item);
    /**
     * Typed as ItemViewModel, so subclasses cast to TestCourseNameViewModel when reading tab
     * items.
     */
    public ObservableList<ItemViewModel> observableNameList = new ObservableArrayList<>();

    public CourseNameBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
