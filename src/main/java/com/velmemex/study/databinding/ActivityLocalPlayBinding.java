/*
 * Holds typed references to every view in the activity_local_play layout and to the bound
 * PlayLocalVideoViewModel, and offers static factories to inflate the layout or attach to an
 * already inflated one. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload in ViewDataBinding.bind, each given the same layout id. The concrete binding that
 * the library resolves then fills the view fields through the protected constructor. Setting the
 * view model is left abstract, and the getter only reads the field that a subclass setter writes.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.PlayLocalVideoViewModel;

/**
 * Every view field is final and marked non-null, so each one must be supplied when the binding is
 * built. Screen code then reads these fields directly instead of looking views up by id.
 */
public abstract class ActivityLocalPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDemandLocalCourseYear;

  @NonNull
  public final ImageView activityDemandLocalLogo;

  @NonNull
  public final ImageView backFullscreen;

  @NonNull
  public final RelativeLayout gestureBrightLayout;

  @NonNull
  public final ImageView gestureIvPlayerBright;

  @NonNull
  public final ImageView gestureIvPlayerVolume;

  @NonNull
  public final RelativeLayout gestureVolumeLayout;

  @NonNull
  public final TextView getureTvBrightPercentage;

  @NonNull
  public final TextView getureTvVolumePercentage;

  @NonNull
  public final RelativeLayout localVideoLineLayout;

  @NonNull
  public final RelativeLayout localVideoRootView;

  @NonNull
  public final RelativeLayout playControlLayout;

  @NonNull
  public final LinearLayout playControlLeft;

  @NonNull
  public final ImageView playControlLeftButton;

  @NonNull
  public final TextView playControlLeftPlayTime;

  @NonNull
  public final LinearLayout playControlRight;

  @NonNull
  public final TextView playControlRightAllTime;

  @NonNull
  public final TextView playControlRightSpeed;

  @NonNull
  public final SeekBar playControlSeekBar;

  @NonNull
  public final RelativeLayout playTitleLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTempMessage;

  @NonNull
  public final TextView tvTempMessage2;

  /**
   * Kept as the library's TXCloudVideoView type rather than a plain View, so it can be used as
   * that type without a cast.
   */
  @NonNull
  public final TXCloudVideoView videoPlayView;

  @NonNull
  public final ImageView videoReplayImage;

  @NonNull
  public final ImageView videoShare;

  @Bindable
  protected PlayLocalVideoViewModel mPlayLocalVideoViewModel;

  /**
   * Receives views already located in the inflated hierarchy and copies each into its field in
   * parameter order. The subclass decides which located view goes to which parameter, so any
   * reordering here must be matched there. _localFieldCount is handed to the base class, which
   * sizes its observable-listener slots from it.
   */
  protected ActivityLocalPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityDemandLocalCourseYear, ImageView activityDemandLocalLogo,
      ImageView backFullscreen, RelativeLayout gestureBrightLayout, ImageView gestureIvPlayerBright,
      ImageView gestureIvPlayerVolume, RelativeLayout gestureVolumeLayout,
      TextView getureTvBrightPercentage, TextView getureTvVolumePercentage,
      RelativeLayout localVideoLineLayout, RelativeLayout localVideoRootView,
      RelativeLayout playControlLayout, LinearLayout playControlLeft,
      ImageView playControlLeftButton, TextView playControlLeftPlayTime,
      LinearLayout playControlRight, TextView playControlRightAllTime,
      TextView playControlRightSpeed, SeekBar playControlSeekBar,
      RelativeLayout playTitleLayout, TextView tvMessage, TextView tvTempMessage,
      TextView tvTempMessage2, TXCloudVideoView videoPlayView, ImageView videoReplayImage,
      ImageView videoShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDemandLocalCourseYear = activityDemandLocalCourseYear;
    this.activityDemandLocalLogo = activityDemandLocalLogo;
    this.backFullscreen = backFullscreen;
    this.gestureBrightLayout = gestureBrightLayout;
    this.gestureIvPlayerBright = gestureIvPlayerBright;
    this.gestureIvPlayerVolume = gestureIvPlayerVolume;
    this.gestureVolumeLayout = gestureVolumeLayout;
    this.getureTvBrightPercentage = getureTvBrightPercentage;
    this.getureTvVolumePercentage = getureTvVolumePercentage;
    this.localVideoLineLayout = localVideoLineLayout;
    this.localVideoRootView = localVideoRootView;
    this.playControlLayout = playControlLayout;
    this.playControlLeft = playControlLeft;
    this.playControlLeftButton = playControlLeftButton;
    this.playControlLeftPlayTime = playControlLeftPlayTime;
    this.playControlRight = playControlRight;
    this.playControlRightAllTime = playControlRightAllTime;
    this.playControlRightSpeed = playControlRightSpeed;
    this.playControlSeekBar = playControlSeekBar;
    this.playTitleLayout = playTitleLayout;
    this.tvMessage = tvMessage;
    this.tvTempMessage = tvTempMessage;
    this.tvTempMessage2 = tvTempMessage2;
    this.videoPlayView = videoPlayView;
    this.videoReplayImage = videoReplayImage;
    this.videoShare = videoShare;
  }

  /**
   * A null argument is allowed. Implementations store the model, mark it changed and request a
   * rebind, so the views catch up on the next binding pass.
   */
  public abstract void setPlayLocalVideoViewModel(@Nullable PlayLocalVideoViewModel playLocalVideoViewModel);

  @Nullable
  public PlayLocalVideoViewModel getPlayLocalVideoViewModel() {
    return mPlayLocalVideoViewModel;
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. With a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityLocalPlayBinding>inflateInternal(inflater, R.layout.activity_local_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalPlayBinding>inflateInternal(inflater, R.layout.activity_local_play, null, false, component);
  }

  /**
   * The view must come from activity_local_play, because the lookup is keyed by that layout's id.
   */
  public static ActivityLocalPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalPlayBinding)bind(component, view, R.layout.activity_local_play);
  }
}
