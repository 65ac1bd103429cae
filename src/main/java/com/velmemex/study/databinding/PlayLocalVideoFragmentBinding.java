/*
 * Declares the view references and the PlayLocalVideoViewModel variable of the
 * play_local_video_fragment layout. It also offers static factories that either inflate that
 * layout or attach to an already inflated view of it. The model setter is abstract and is supplied
 * by the concrete binding for the layout. The factories hand back that binding typed as this
 * class, through inflateInternal or bind.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.view.CustomVideoView;
import com.velmemex.study.viewmodel.PlayLocalVideoViewModel;

public abstract class PlayLocalVideoFragmentBinding extends ViewDataBinding {

    public final TextView activityDemandLocalCourseYear;
    public final ImageView activityDemandLocalLogo;
    public final CustomVideoView activityDemandLocalOriginVideoview;
    public final RelativeLayout activityDemandLocalVideoviewRl;
    public final ImageView backFullscreen;
    public final LinearLayout localVideoLineLayout;
    public final ImageView videoShare;
    @Bindable
    protected PlayLocalVideoViewModel mPlayLocalVideoViewModel;

    /**
     * The concrete subclass passes the views it located in the inflated hierarchy, so these final
     * fields are set once. _localFieldCount tells the base class how many observable listener
     * slots to keep.
     */
    protected PlayLocalVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activityDemandLocalCourseYear, ImageView activityDemandLocalLogo,
        CustomVideoView activityDemandLocalOriginVideoview,
        RelativeLayout activityDemandLocalVideoviewRl, ImageView backFullscreen,
        LinearLayout localVideoLineLayout, ImageView videoShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDemandLocalCourseYear = activityDemandLocalCourseYear;
        this.activityDemandLocalLogo = activityDemandLocalLogo;
        this.activityDemandLocalOriginVideoview = activityDemandLocalOriginVideoview;
        this.activityDemandLocalVideoviewRl = activityDemandLocalVideoviewRl;
        this.backFullscreen = backFullscreen;
        this.localVideoLineLayout = localVideoLineLayout;
        this.videoShare = videoShare;
    }

    public abstract void setPlayLocalVideoViewModel(@Nullable PlayLocalVideoViewModel playLocalVideoViewModel);

    @Nullable
    public PlayLocalVideoViewModel getPlayLocalVideoViewModel() {
        return mPlayLocalVideoViewModel;
    }

    /**
     * Uses the default component and inflates with no parent, so the root is not attached to
     * anything.
     */
    @NonNull
    public static PlayLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PlayLocalVideoFragmentBinding>inflateInternal(inflater, R.layout.play_local_video_fragment, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated hierarchy is added to root; root can be null only if
     * attachToRoot is false.
     */
    @NonNull
    public static PlayLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlayLocalVideoFragmentBinding>inflateInternal(inflater, R.layout.play_local_video_fragment, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated play_local_video_fragment hierarchy.
     */
    @NonNull
    public static PlayLocalVideoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayLocalVideoFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PlayLocalVideoFragmentBinding)bind(component, view, R.layout.play_local_video_fragment);
    }
}
