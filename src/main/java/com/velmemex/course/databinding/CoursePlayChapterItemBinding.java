/*
 * Declares the view fields, the bindable view-model slot and the static factories for the
 * course_play_chapter_item layout. Each factory either inflates that layout or binds an existing
 * view, and passes the default binding component when none is given.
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
import com.velmemex.course.viewModel.CoursePlayChapterItemViewModel;

/**
 * Base type for this layout's binding. A concrete subclass supplies the views through the
 * constructor and implements the view-model setter.
 */
public abstract class CoursePlayChapterItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final RecyclerView moreChapterRecycler;
    /**
     * Bindable view model read by the subclass when it updates views; it stays null until the
     * setter is called.
     */
    @Bindable
    protected CoursePlayChapterItemViewModel mCoursePlayChapterItemViewModel;

    /**
     * The views arrive already located, and the local field count says how many observables the
     * subclass tracks.
     */
    protected CoursePlayChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout downloadLayout
        , RecyclerView moreChapterRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadLayout = downloadLayout;
        this.moreChapterRecycler = moreChapterRecycler;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setCoursePlayChapterItemViewModel(@Nullable CoursePlayChapterItemViewModel CoursePlayChapterItemViewModel);

    @Nullable
    public CoursePlayChapterItemViewModel getCoursePlayChapterItemViewModel() {
        return mCoursePlayChapterItemViewModel;
    }

    /**
     * Inflates course_play_chapter_item under root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static CoursePlayChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicit binding component passed straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static CoursePlayChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CoursePlayChapterItemBinding>inflateInternal(inflater, R.layout.course_play_chapter_item, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and does not attach.
     */
    @NonNull
    public static CoursePlayChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoursePlayChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CoursePlayChapterItemBinding>inflateInternal(inflater, R.layout.course_play_chapter_item, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static CoursePlayChapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoursePlayChapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CoursePlayChapterItemBinding)bind(component, view, R.layout.course_play_chapter_item);
    }
}
