/*
 * Declares the binding type for the course_capter_play_null_item layout. It holds a
 * CourseChapterPlayNullViewModel variable, and its inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseChapterPlayNullViewModel;

public abstract class CourseCapterPlayNullItemBinding extends ViewDataBinding {
    /**
     * Stored by the concrete setter; the getter returns the last value stored, which is null until
     * a setter runs.
     */
    @Bindable
    protected CourseChapterPlayNullViewModel mCourseChapterPlayNullViewModel;

    /**
     * _localFieldCount is the number of observables the concrete binding tracks.
     */
    protected CourseCapterPlayNullItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

        public CourseChapterPlayNullViewModel getCourseChapterPlayNullViewModel() {
        return mCourseChapterPlayNullViewModel;
    }

        public abstract void setCourseChapterPlayNullViewModel(@Nullable CourseChapterPlayNullViewModel courseChapterPlayNullViewModel);

    @NonNull
    public static CourseCapterPlayNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseCapterPlayNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.course_capter_play_null_item, root, attachToRoot, component);
    }
    @NonNull
    public static CourseCapterPlayNullItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseCapterPlayNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseCapterPlayNullItemBinding>inflateInternal(inflater, R.layout.course_capter_play_null_item, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    public static CourseCapterPlayNullItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseCapterPlayNullItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CourseCapterPlayNullItemBinding)bind(component, view, R.layout.course_capter_play_null_item);
    }
}
