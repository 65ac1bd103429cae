/*
 * Declares the views of the un_finished_video_fragment layout: a title view, a recycler, a layout
 * and a progress bar. Alongside them sits its UnFinishedVideoViewModel variable, plus static
 * factories that inflate that layout or bind to an existing view of it. The model setter is
 * abstract; the concrete binding for the layout supplies it and the code that pushes values to
 * these views.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.UnFinishedVideoViewModel;

public abstract class UnFinishedVideoFragmentBinding extends ViewDataBinding {

    public final CustomTitleView activityResetPasswordTitle;
    public final RecyclerView downloadRecycler;
    public final LinearLayout downloadalllayout;
    public final ProgressBar progress;
    @Bindable
    protected UnFinishedVideoViewModel mUnFinishedVideoViewModel;

    /**
     * The subclass passes the views it found in the inflated hierarchy, and each final field is
     * set once here.
     */
    protected UnFinishedVideoFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTitleView activityResetPasswordTitle,
        RecyclerView downloadRecycler, LinearLayout downloadalllayout, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityResetPasswordTitle = activityResetPasswordTitle;
        this.downloadRecycler = downloadRecycler;
        this.downloadalllayout = downloadalllayout;
        this.progress = progress;
    }

    public abstract void setUnFinishedVideoViewModel(@Nullable UnFinishedVideoViewModel unFinishedVideoViewModel);

    @Nullable
    public UnFinishedVideoViewModel getUnFinishedVideoViewModel() {
        return mUnFinishedVideoViewModel;
    }

    /**
     * Uses the default component and inflates with no parent, so the root is not attached.
     */
    @NonNull
    public static UnFinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnFinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<UnFinishedVideoFragmentBinding>inflateInternal(inflater, R.layout.un_finished_video_fragment, null, false, component);
    }

    /**
     * With attachToRoot true, the hierarchy is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static UnFinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnFinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnFinishedVideoFragmentBinding>inflateInternal(inflater, R.layout.un_finished_video_fragment, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated un_finished_video_fragment hierarchy.
     */
    @NonNull
    public static UnFinishedVideoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnFinishedVideoFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (UnFinishedVideoFragmentBinding)bind(component, view, R.layout.un_finished_video_fragment);
    }
}
