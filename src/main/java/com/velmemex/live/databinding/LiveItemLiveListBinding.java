/*
 * Holds typed references to the views of the live_item_live_list layout, plus the
 * VideoListItemViewModel variable bound to it. It also provides inflate and bind factories that
 * build the concrete binding through ViewDataBinding. Subclasses implement setVideoListItem, and
 * the getter returns whatever was last stored in mVideoListItem.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.VideoListItemViewModel;

public abstract class LiveItemLiveListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemLiveCover;
    @NonNull
    public final TextView itemLiveName;
    @NonNull
    public final ImageView itemLiveStateImage;
    @NonNull
    public final TextView itemLiveTeacher;
    @NonNull
    public final TextView itemLiveTeacherName;
    @NonNull
    public final TextView itemLiveTime;
    @NonNull
    public final ImageView itemLiveTimeImage;
    @NonNull
    public final ImageView liveMask;
    /**
     * Stays null until a subclass stores a model through setVideoListItem.
     */
    @Bindable
    protected VideoListItemViewModel mVideoListItem;
    /**
     * _localFieldCount is the number of observable slots the subclass watches. The views arrive
     * already cast from the mapped binding array and are stored as given.
     */
    protected LiveItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemLiveCover,
        TextView itemLiveName, ImageView itemLiveStateImage, TextView itemLiveTeacher, TextView itemLiveTeacherName,
        TextView itemLiveTime, ImageView itemLiveTimeImage, ImageView liveMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLiveCover = itemLiveCover;
        this.itemLiveName = itemLiveName;
        this.itemLiveStateImage = itemLiveStateImage;
        this.itemLiveTeacher = itemLiveTeacher;
        this.itemLiveTeacherName = itemLiveTeacherName;
        this.itemLiveTime = itemLiveTime;
        this.itemLiveTimeImage = itemLiveTimeImage;
        this.liveMask = liveMask;
    }
    public abstract void setVideoListItem(@Nullable VideoListItemViewModel videoListItem);
    @Nullable
    public VideoListItemViewModel getVideoListItem() {
        return mVideoListItem;
    }
    @NonNull
    public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<LiveItemLiveListBinding>inflateInternal(inflater, R.layout.live_item_live_list, root, attachToRoot, component);
    }
    @NonNull
    public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated without a container's layout parameters.
        return ViewDataBinding.<LiveItemLiveListBinding>inflateInternal(inflater, R.layout.live_item_live_list, null, false, component);
    }
    public static LiveItemLiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveItemLiveListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from live_item_live_list, which is the
        // layout id this bind call maps with.
        return (LiveItemLiveListBinding)bind(component, view, R.layout.live_item_live_list);
    }
}
