/*
 * Declares the binding for the course_name_item layout, exposing its single courseName TextView
 * and a CourseNameViewModel variable. Callers create it through the static inflate or bind
 * methods. These pass R.layout.course_name_item to ViewDataBinding, together with the default
 * DataBindingComponent unless a component is given. A subclass implements setCourseNameViewModel
 * and applies the model to the view.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseNameViewModel;

public abstract class CourseNameItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseName;

    /**
     * Null until the subclass setter stores a view model; the getter returns it as stored.
     */
    @Bindable
    protected CourseNameViewModel mCourseNameViewModel;

    /**
     * courseName is the view found by the subclass; _localFieldCount is the number of observables
     * it can watch.
     */
    protected CourseNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView courseName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseName = courseName;
    }

    public abstract void setCourseNameViewModel(@Nullable CourseNameViewModel CourseNameViewModel);

    @Nullable
    public CourseNameViewModel getCourseNameViewModel() {
        return mCourseNameViewModel;
    }

    @NonNull
    public static CourseNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<CourseNameItemBinding>inflateInternal(inflater, R.layout.course_name_item, root, attachToRoot, component);
    }

    @NonNull
    public static CourseNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseNameItemBinding>inflateInternal(inflater, R.layout.course_name_item, null, false, component);
    }

    public static CourseNameItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseNameItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CourseNameItemBinding)bind(component, view, R.layout.course_name_item);
    }
}
