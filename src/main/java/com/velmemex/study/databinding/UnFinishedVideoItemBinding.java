/*
 * Abstract binding for one row of the download list. It exposes the row container, icon, name,
 * progress bar, status and size texts and the delete view as fields, and keeps the bound
 * UnFinishedVideoItemViewModel. Its static inflate and bind methods use the default binding
 * component. The subclass implements setUnFinishedVideoItemViewModel.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.UnFinishedVideoItemViewModel;

/**
 * Binding for R.layout.un_finished_video_item (variable unFinishedVideoItemViewModel).
 */
public abstract class UnFinishedVideoItemBinding extends ViewDataBinding {
    /**
     * Public view fields are final and set once in the constructor, so callers may reach them
     * directly after inflation.
     */
    @NonNull
    public final RelativeLayout itemlayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView courseName;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView downloadStatus;
    @NonNull
    public final TextView downloadSize;
    @NonNull
    public final TextView deletelayout;

    /**
     * Assigned by the subclass setter; null until a model is set.
     */
    @Bindable
    protected UnFinishedVideoItemViewModel mUnFinishedVideoItemViewModel;

    /**
     * The seven views arrive in slot order from the subclass's slot array; _localFieldCount tells
     * the base class how many observable fields are tracked.
     */
    protected UnFinishedVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout itemlayout, ImageView icon, TextView courseName, ProgressBar progress,
                                         TextView downloadStatus, TextView downloadSize, TextView deletelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemlayout = itemlayout;
        this.icon = icon;
        this.courseName = courseName;
        this.progress = progress;
        this.downloadStatus = downloadStatus;
        this.downloadSize = downloadSize;
        this.deletelayout = deletelayout;
    }

    public abstract void setUnFinishedVideoItemViewModel(@Nullable UnFinishedVideoItemViewModel unFinishedVideoItemViewModel);

    @Nullable
    public UnFinishedVideoItemViewModel getUnFinishedVideoItemViewModel() {
        return mUnFinishedVideoItemViewModel;
    }

    @NonNull
    public static UnFinishedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the three-argument form exists, so callers must give a parent and an attach flag
        // explicitly.
        return ViewDataBinding.<UnFinishedVideoItemBinding>inflateInternal(inflater, R.layout.un_finished_video_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UnFinishedVideoItemBinding bind(@NonNull View view) {
        // Binds an existing row view of this layout rather than inflating one.
        return (UnFinishedVideoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.un_finished_video_item);
    }
}
