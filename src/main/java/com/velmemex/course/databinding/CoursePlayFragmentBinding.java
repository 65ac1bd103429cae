/*
 * Declares typed, public handles to the views of the course_play_fragment layout, among them a
 * video view, seek bar, gesture brightness and volume overlays, tabs and a ViewPager, along with a
 * bindable CoursePlayViewModel slot. A concrete subclass locates the views and passes them to the
 * constructor, which stores each one once in a final field. The static inflate and bind methods
 * inflate the layout or attach to an existing view, using the default binding component when none
 * is given.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.CoursePlayViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * Base binding type for course_play_fragment. Callers reach views through its final fields instead
 * of looking them up by id.
 */
public abstract class CoursePlayFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView activityDemandAllTimeTv;
    @NonNull
    public final TextView activityDemandCourseParticularYear;
    @NonNull
    public final LinearLayout activityDemandFullAllLl;
    @NonNull
    public final ImageView activityDemandFullImg;
    @NonNull
    public final LinearLayout activityDemandFullLl;
    @NonNull
    public final TextView activityDemandHasplayTimeTv;
    @NonNull
    public final LinearLayout activityDemandLoadingLl;
    @NonNull
    public final ImageView activityDemandLogo;
    @NonNull
    public final LinearLayout activityDemandPlaySmallAllLl;
    @NonNull
    public final ImageView activityDemandPlaySmallImg;
    @NonNull
    public final LinearLayout activityDemandPlaySmallLl;
    @NonNull
    public final RelativeLayout activityDemandProgressRl;
    /**
     * SeekBar from the layout, exposed directly so code outside the binding can read and set its
     * progress.
     */
    @NonNull
    public final SeekBar activityDemandSeekbar;
    @NonNull
    public final TextView activityDemandSpeedTv;
    @NonNull
    public final RelativeLayout activityDemandTitleRl;
    /**
     * Video surface from the Tencent player library, exposed as a field so player code can render
     * into it.
     */
    @NonNull
    public final TXCloudVideoView activityDemandVideoview;
    @NonNull
    public final RelativeLayout activityDemandVideoviewRl;
    @NonNull
    public final TextView auditionTips;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout buttomBarLl;
    @NonNull
    public final TextView changeAudio;
    @NonNull
    public final RelativeLayout changeVideoRl;
    /**
     * Brightness gesture overlay; its icon and percentage text are the separate fields
     * gestureIvPlayerBright and getureTvBrightPercentage.
     */
    @NonNull
    public final RelativeLayout gestureBrightLayout;
    @NonNull
    public final ImageView gestureIvPlayerBright;
    @NonNull
    public final ImageView gestureIvPlayerVolume;
    /**
     * Volume gesture overlay, paired the same way with gestureIvPlayerVolume and
     * getureTvVolumePercentage.
     */
    @NonNull
    public final RelativeLayout gestureVolumeLayout;
    @NonNull
    public final TextView getureTvBrightPercentage;
    @NonNull
    public final TextView getureTvVolumePercentage;
    /**
     * Image view type from the kjframe widget library, not a platform ImageView.
     */
    @NonNull
    public final RoundImageView mp3pic;
    @NonNull
    public final Button playWithVideo;
    @NonNull
    public final ImageView replayvideo;
    /**
     * TabLayout and the ViewPager below are held as separate fields; this class does not connect
     * them.
     */
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ImageView videoBack;
    @NonNull
    public final ImageView videoShare;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bindable view model, null until setCoursePlayViewModel runs; the getter returns it as
     * stored.
     */
    @Bindable
    protected CoursePlayViewModel mCoursePlayViewModel;

    /**
     * Parameters are in alphabetical field order, and many share a type, such as several
     * TextViews, ImageViews and LinearLayouts. A subclass that passes two same-typed views in
     * swapped positions still compiles but exposes the wrong view under each name, so argument
     * order must match this list exactly.
     */
    protected CoursePlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView activityDemandAllTimeTv
        , TextView activityDemandCourseParticularYear
        , LinearLayout activityDemandFullAllLl
        , ImageView activityDemandFullImg
        , LinearLayout activityDemandFullLl
        , TextView activityDemandHasplayTimeTv
        , LinearLayout activityDemandLoadingLl
        , ImageView activityDemandLogo
        , LinearLayout activityDemandPlaySmallAllLl
        , ImageView activityDemandPlaySmallImg
        , LinearLayout activityDemandPlaySmallLl
        , RelativeLayout activityDemandProgressRl
        , SeekBar activityDemandSeekbar
        , TextView activityDemandSpeedTv
        , RelativeLayout activityDemandTitleRl
        , TXCloudVideoView activityDemandVideoview
        , RelativeLayout activityDemandVideoviewRl
        , TextView auditionTips
        , ImageView back
        , LinearLayout buttomBarLl
        , TextView changeAudio
        , RelativeLayout changeVideoRl
        , RelativeLayout gestureBrightLayout
        , ImageView gestureIvPlayerBright
        , ImageView gestureIvPlayerVolume
        , RelativeLayout gestureVolumeLayout
        , TextView getureTvBrightPercentage
        , TextView getureTvVolumePercentage
        , RoundImageView mp3pic
        , Button playWithVideo
        , ImageView replayvideo
        , TabLayout tabs
        , ImageView videoBack
        , ImageView videoShare
        , ViewPager viewPager
    ) {
        // The local field count sets how many observables the subclass may register; the view
        // arguments play no part in it.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDemandAllTimeTv = activityDemandAllTimeTv;
        this.activityDemandCourseParticularYear = activityDemandCourseParticularYear;
        this.activityDemandFullAllLl = activityDemandFullAllLl;
        this.activityDemandFullImg = activityDemandFullImg;
        this.activityDemandFullLl = activityDemandFullLl;
        this.activityDemandHasplayTimeTv = activityDemandHasplayTimeTv;
        this.activityDemandLoadingLl = activityDemandLoadingLl;
        this.activityDemandLogo = activityDemandLogo;
        this.activityDemandPlaySmallAllLl = activityDemandPlaySmallAllLl;
        this.activityDemandPlaySmallImg = activityDemandPlaySmallImg;
        this.activityDemandPlaySmallLl = activityDemandPlaySmallLl;
        this.activityDemandProgressRl = activityDemandProgressRl;
        this.activityDemandSeekbar = activityDemandSeekbar;
        this.activityDemandSpeedTv = activityDemandSpeedTv;
        this.activityDemandTitleRl = activityDemandTitleRl;
        this.activityDemandVideoview = activityDemandVideoview;
        this.activityDemandVideoviewRl = activityDemandVideoviewRl;
        this.auditionTips = auditionTips;
        this.back = back;
        this.buttomBarLl = buttomBarLl;
        this.changeAudio = changeAudio;
        this.changeVideoRl = changeVideoRl;
        this.gestureBrightLayout = gestureBrightLayout;
        this.gestureIvPlayerBright = gestureIvPlayerBright;
        this.gestureIvPlayerVolume = gestureIvPlayerVolume;
        this.gestureVolumeLayout = gestureVolumeLayout;
        this.getureTvBrightPercentage = getureTvBrightPercentage;
        this.getureTvVolumePercentage = getureTvVolumePercentage;
        this.mp3pic = mp3pic;
        this.playWithVideo = playWithVideo;
        this.replayvideo = replayvideo;
        this.tabs = tabs;
        this.videoBack = videoBack;
        this.videoShare = videoShare;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setCoursePlayViewModel(@Nullable CoursePlayViewModel CoursePlayViewModel);

    @Nullable
    public CoursePlayViewModel getCoursePlayViewModel() {
        return mCoursePlayViewModel;
    }

    /**
     * Inflates course_play_fragment under root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static CoursePlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component variant that hands everything to inflateInternal with the fixed layout
     * id.
     */
    @Deprecated
    @NonNull
    public static CoursePlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CoursePlayFragmentBinding>inflateInternal(inflater, R.layout.course_play_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, for callers that add the view themselves.
     */
    @NonNull
    public static CoursePlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoursePlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CoursePlayFragmentBinding>inflateInternal(inflater, R.layout.course_play_fragment, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static CoursePlayFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoursePlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against the course_play_fragment layout id and casts
        // it to this type.
        return (CoursePlayFragmentBinding)bind(component, view, R.layout.course_play_fragment);
    }
}
