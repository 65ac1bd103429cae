/*
 * Holds a direct reference to each id-bearing view of the activity_course_play layout, plus the
 * play view model used by its binding expressions. The static inflate methods build the view tree
 * from that layout and bind it in one step, while bind attaches to a view already inflated from
 * it; the variants without a component argument pass DataBindingUtil's default component. The
 * concrete subclass supplies setPlayActivityViewModel, and the getter only reads the stored field.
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
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

public abstract class ActivityCoursePlayBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, and the annotation declares it
   * non-null, so callers use these views without null checks.
   */
  @NonNull
  public final android.widget.ImageView audioModeBackgroundIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout audioModeView;

  @NonNull
  public final android.widget.TextView auditionTips;

  @NonNull
  public final android.widget.TextView changeAudio;

  @NonNull
  public final android.widget.Button changeVideoPlayModel;

  @NonNull
  public final android.widget.ImageView coverThumbnail;

  @NonNull
  public final android.widget.TextView gestureBrightPercentageTv;

  @NonNull
  public final android.widget.ImageView gesturePlayerBrightIv;

  @NonNull
  public final android.widget.RelativeLayout gesturePlayerBrightRl;

  @NonNull
  public final android.widget.ImageView gesturePlayerVolumeIv;

  @NonNull
  public final android.widget.RelativeLayout gesturePlayerVolumeRl;

  @NonNull
  public final android.widget.TextView gestureVolumePercentageTv;

  @NonNull
  public final android.widget.ImageView halfFullScreenImageView;

  @NonNull
  public final android.widget.LinearLayout llShowSeekSecond;

  @NonNull
  public final android.widget.RelativeLayout playBar;

  @NonNull
  public final android.widget.TextView playTip;

  @NonNull
  public final android.widget.TextView showSeekSecond;

  @NonNull
  public final android.widget.TextView showSeekTotalSecond;

  /**
   * The field named test holds the CustomViewPager view of the layout.
   */
  @NonNull
  public final com.velmemex.course.view.CustomViewPager test;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final android.widget.TextView tvDoubleSpeedTip;

  @NonNull
  public final android.widget.TextView tvTempMessage;

  @NonNull
  public final android.widget.TextView tvTempMessage2;

  @NonNull
  public final org.kymjs.kjframe.widget.RoundImageView videoAudioModeCourseImage;

  @NonNull
  public final android.widget.TextView videoAudioModelTip;

  @NonNull
  public final android.widget.ImageView videoBackImage;

  @NonNull
  public final android.widget.ImageView videoCourseLogo;

  @NonNull
  public final android.widget.TextView videoCourseYear;

  /**
   * MagicIndicator is the tab indicator view type from the magicindicator library.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator videoPlayMagicIndicator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoPlayParentView;

  @NonNull
  public final android.widget.ImageView videoPlayPauseImage;

  /**
   * TXCloudVideoView is the Tencent video view type that serves as the playback surface.
   */
  @NonNull
  public final com.tencent.rtmp.ui.TXCloudVideoView videoPlayView;

  /**
   * The seek bar view of the layout, referenced directly so callers can read and move its
   * progress.
   */
  @NonNull
  public final android.widget.SeekBar videoProgressSeekBar;

  @NonNull
  public final android.widget.TextView videoProgressTime;

  @NonNull
  public final android.widget.ImageView videoReplayImage;

  @NonNull
  public final android.widget.ImageView videoShareImage;

  @NonNull
  public final android.widget.TextView videoSpeedTv;

  @NonNull
  public final android.widget.TextView videoTotalTime;

  @Bindable
  protected CoursePlayActivityViewModel mPlayActivityViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the view
   * arguments arrive in the same alphabetical order as the fields and are stored unchanged.
   */
  protected ActivityCoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView audioModeBackgroundIv,
      androidx.constraintlayout.widget.ConstraintLayout audioModeView,
      android.widget.TextView auditionTips,
      android.widget.TextView changeAudio,
      android.widget.Button changeVideoPlayModel,
      android.widget.ImageView coverThumbnail,
      android.widget.TextView gestureBrightPercentageTv,
      android.widget.ImageView gesturePlayerBrightIv,
      android.widget.RelativeLayout gesturePlayerBrightRl,
      android.widget.ImageView gesturePlayerVolumeIv,
      android.widget.RelativeLayout gesturePlayerVolumeRl,
      android.widget.TextView gestureVolumePercentageTv,
      android.widget.ImageView halfFullScreenImageView,
      android.widget.LinearLayout llShowSeekSecond,
      android.widget.RelativeLayout playBar,
      android.widget.TextView playTip,
      android.widget.TextView showSeekSecond,
      android.widget.TextView showSeekTotalSecond,
      com.velmemex.course.view.CustomViewPager test,
      android.widget.RelativeLayout topBar,
      android.widget.TextView tvDoubleSpeedTip,
      android.widget.TextView tvTempMessage,
      android.widget.TextView tvTempMessage2,
      org.kymjs.kjframe.widget.RoundImageView videoAudioModeCourseImage,
      android.widget.TextView videoAudioModelTip,
      android.widget.ImageView videoBackImage,
      android.widget.ImageView videoCourseLogo,
      android.widget.TextView videoCourseYear,
      net.lucode.hackware.magicindicator.MagicIndicator videoPlayMagicIndicator,
      androidx.constraintlayout.widget.ConstraintLayout videoPlayParentView,
      android.widget.ImageView videoPlayPauseImage,
      com.tencent.rtmp.ui.TXCloudVideoView videoPlayView,
      android.widget.SeekBar videoProgressSeekBar,
      android.widget.TextView videoProgressTime,
      android.widget.ImageView videoReplayImage,
      android.widget.ImageView videoShareImage,
      android.widget.TextView videoSpeedTv,
      android.widget.TextView videoTotalTime) {
    // super has to run first, recording the root view and component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioModeBackgroundIv = audioModeBackgroundIv;
    this.audioModeView = audioModeView;
    this.auditionTips = auditionTips;
    this.changeAudio = changeAudio;
    this.changeVideoPlayModel = changeVideoPlayModel;
    this.coverThumbnail = coverThumbnail;
    this.gestureBrightPercentageTv = gestureBrightPercentageTv;
    this.gesturePlayerBrightIv = gesturePlayerBrightIv;
    this.gesturePlayerBrightRl = gesturePlayerBrightRl;
    this.gesturePlayerVolumeIv = gesturePlayerVolumeIv;
    this.gesturePlayerVolumeRl = gesturePlayerVolumeRl;
    this.gestureVolumePercentageTv = gestureVolumePercentageTv;
    this.halfFullScreenImageView = halfFullScreenImageView;
    this.llShowSeekSecond = llShowSeekSecond;
    this.playBar = playBar;
    this.playTip = playTip;
    this.showSeekSecond = showSeekSecond;
    this.showSeekTotalSecond = showSeekTotalSecond;
    this.test = test;
    this.topBar = topBar;
    this.tvDoubleSpeedTip = tvDoubleSpeedTip;
    this.tvTempMessage = tvTempMessage;
    this.tvTempMessage2 = tvTempMessage2;
    this.videoAudioModeCourseImage = videoAudioModeCourseImage;
    this.videoAudioModelTip = videoAudioModelTip;
    this.videoBackImage = videoBackImage;
    this.videoCourseLogo = videoCourseLogo;
    this.videoCourseYear = videoCourseYear;
    this.videoPlayMagicIndicator = videoPlayMagicIndicator;
    this.videoPlayParentView = videoPlayParentView;
    this.videoPlayPauseImage = videoPlayPauseImage;
    this.videoPlayView = videoPlayView;
    this.videoProgressSeekBar = videoProgressSeekBar;
    this.videoProgressTime = videoProgressTime;
    this.videoReplayImage = videoReplayImage;
    this.videoShareImage = videoShareImage;
    this.videoSpeedTv = videoSpeedTv;
    this.videoTotalTime = videoTotalTime;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views refresh.
   */
  public abstract void setPlayActivityViewModel(@Nullable CoursePlayActivityViewModel playActivityViewModel);

  @Nullable
  public CoursePlayActivityViewModel getPlayActivityViewModel() {
    // Returns the last model stored, or null before any was set.
    return mPlayActivityViewModel;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_course_play into root, attaching it only when attachToRoot
    // is true, and returns the binding for the new views.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, null, false, component);
  }

  public static ActivityCoursePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_course_play instead of inflating a new one, and
    // casts the result to this type.
    return (ActivityCoursePlayBinding)bind(component, view, R.layout.activity_course_play);
  }
}
