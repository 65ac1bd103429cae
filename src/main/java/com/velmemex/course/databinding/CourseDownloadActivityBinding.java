/*
 * Declares the binding for the course_download_activity layout, holding the download-all
 * container, the chapter RecyclerView and the CourseDownloadViewModel variable. The static inflate
 * and bind methods all pass that layout id to ViewDataBinding, together with the default
 * DataBindingComponent unless a component is given; a subclass implements
 * setCourseDownloadViewModel and does the actual view updates.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseDownloadViewModel;

public abstract class CourseDownloadActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout downloadAllLayout;
    @NonNull
    public final RecyclerView moreChapterRecycler;

    /**
     * Written only by the subclass setter; it stays null until a view model is set, and that is
     * what the getter returns.
     */
    @Bindable
    protected CourseDownloadViewModel mCourseDownloadViewModel;

    /**
     * The subclass finds the two views and passes them in; _localFieldCount tells the base class
     * how many observable fields it may watch.
     */
    protected CourseDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout downloadAllLayout, RecyclerView moreChapterRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadAllLayout = downloadAllLayout;
        this.moreChapterRecycler = moreChapterRecycler;
    }

    public abstract void setCourseDownloadViewModel(@Nullable CourseDownloadViewModel CourseDownloadViewModel);

    @Nullable
    public CourseDownloadViewModel getCourseDownloadViewModel() {
        return mCourseDownloadViewModel;
    }

    @NonNull
    public static CourseDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseDownloadActivityBinding>inflateInternal(inflater, R.layout.course_download_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CourseDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseDownloadActivityBinding>inflateInternal(inflater, R.layout.course_download_activity, null, false, component);
    }

    /**
     * The view must already come from course_download_activity, since the result is cast to this
     * type.
     */
    public static CourseDownloadActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseDownloadActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CourseDownloadActivityBinding)bind(component, view, R.layout.course_download_activity);
    }
}
