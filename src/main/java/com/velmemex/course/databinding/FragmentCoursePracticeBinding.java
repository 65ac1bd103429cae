/*
 * Declares the binding type for the course practice fragment layout. It exposes the layout's
 * noData view and holds a CoursePracticeViewModel as its one bindable variable, whose setter
 * subclasses supply. The static inflate and bind methods create an instance from
 * R.layout.fragment_course_practice, either by inflating it or by wrapping an already inflated
 * view. Every overload without a component argument passes DataBindingUtil's default component.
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
import com.velmemex.course.viewModel.course.CoursePracticeViewModel;

public abstract class FragmentCoursePracticeBinding extends ViewDataBinding {

    /**
     * The implementing class shows this view when the practice URL is missing or rejected, and
     * hides it otherwise.
     */
    public final View noData;

    @Bindable
    protected CoursePracticeViewModel mPracticeViewModel;

    protected FragmentCoursePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View noData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noData = noData;
    }

    public abstract void setPracticeViewModel(@Nullable CoursePracticeViewModel practiceViewModel);

    @Nullable
    public CoursePracticeViewModel getPracticeViewModel() {
        return mPracticeViewModel;
    }

    @NonNull
    public static FragmentCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root may be null only when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCoursePracticeBinding>inflateInternal(inflater, R.layout.fragment_course_practice, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCoursePracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentCoursePracticeBinding>inflateInternal(inflater, R.layout.fragment_course_practice, null, false, component);
    }
    public static FragmentCoursePracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCoursePracticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an already inflated fragment_course_practice; the result is
        // cast to this type.
        return (FragmentCoursePracticeBinding)bind(component, view, R.layout.fragment_course_practice);
    }
}
