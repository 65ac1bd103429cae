/*
 * Gives typed access to the views of the activity_class_intro_with_player layout and holds one
 * bindable view model. Callers get an instance from an inflate overload, which inflates that
 * layout, or from bind, which wraps a view that already exists. Each shorter overload passes
 * DataBindingUtil's default component to the overload that takes a component object. The view
 * references are fixed in the constructor, while the view model is stored by the abstract setter
 * and read back through the getter.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.velmemex.base.R;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.view.MyScrollView;
import com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel;

/**
 * Cannot be created directly: the constructor is protected and setClassIntroViewModel has no body
 * here, so the static factories return whatever subclass ViewDataBinding's inflate and bind
 * machinery produce.
 */
public abstract class ActivityClassIntroWithPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDemandAllTimeTv;

  @NonNull
  public final LinearLayout activityDemandFullAllLl;

  @NonNull
  public final ImageView activityDemandFullImg;

  @NonNull
  public final LinearLayout activityDemandFullLl;

  @NonNull
  public final TextView activityDemandHasplayTimeTv;

  @NonNull
  public final ImageView activityDemandLogo;

  @NonNull
  public final LinearLayout activityDemandPlaySmallAllLl;

  @NonNull
  public final ImageView activityDemandPlaySmallImg;

  @NonNull
  public final LinearLayout activityDemandPlaySmallLl;

  @NonNull
  public final SeekBar activityDemandSeekbar;

  @NonNull
  public final TextView activityDemandSpeedTv;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnFunc;

  @NonNull
  public final LinearLayout classIntroCallView;

  @NonNull
  public final LinearLayout classIntroCollection;

  @NonNull
  public final View detailStatusBar;

  @NonNull
  public final FrameLayout floatPlayLayout;

  @NonNull
  public final FrameLayout fullScreenView;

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
  public final FrameLayout rootView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  @NonNull
  public final RelativeLayout videoPlayerBottomBar;

  @NonNull
  public final RelativeLayout videoPlayerView;

  @NonNull
  public final BridgeWebView webView;

  @Bindable
  protected ClassIntroWithPlayerViewModel mClassIntroViewModel;

  /**
   * Takes the views in the same order as the fields and passes the binding component, root view
   * and local field count unchanged to ViewDataBinding.
   */
  protected ActivityClassIntroWithPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityDemandAllTimeTv,
      LinearLayout activityDemandFullAllLl, ImageView activityDemandFullImg,
      LinearLayout activityDemandFullLl, TextView activityDemandHasplayTimeTv,
      ImageView activityDemandLogo, LinearLayout activityDemandPlaySmallAllLl,
      ImageView activityDemandPlaySmallImg, LinearLayout activityDemandPlaySmallLl,
      SeekBar activityDemandSeekbar, TextView activityDemandSpeedTv,
      RelativeLayout backgroundView, RelativeLayout bottomBar, TextView btnFunc,
      LinearLayout classIntroCallView, LinearLayout classIntroCollection, View detailStatusBar,
      FrameLayout floatPlayLayout, FrameLayout fullScreenView, RelativeLayout gestureBrightLayout,
      ImageView gestureIvPlayerBright, ImageView gestureIvPlayerVolume,
      RelativeLayout gestureVolumeLayout, TextView getureTvBrightPercentage,
      TextView getureTvVolumePercentage, FrameLayout rootView, MyScrollView scrollView,
      TextView signUpButton, CustomTitleView titleView, ImageView videoBack, FrameLayout videoParent,
      TXCloudVideoView videoPlayer, RelativeLayout videoPlayerBottomBar,
      RelativeLayout videoPlayerView, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDemandAllTimeTv = activityDemandAllTimeTv;
    this.activityDemandFullAllLl = activityDemandFullAllLl;
    this.activityDemandFullImg = activityDemandFullImg;
    this.activityDemandFullLl = activityDemandFullLl;
    this.activityDemandHasplayTimeTv = activityDemandHasplayTimeTv;
    this.activityDemandLogo = activityDemandLogo;
    this.activityDemandPlaySmallAllLl = activityDemandPlaySmallAllLl;
    this.activityDemandPlaySmallImg = activityDemandPlaySmallImg;
    this.activityDemandPlaySmallLl = activityDemandPlaySmallLl;
    this.activityDemandSeekbar = activityDemandSeekbar;
    this.activityDemandSpeedTv = activityDemandSpeedTv;
    this.backgroundView = backgroundView;
    this.bottomBar = bottomBar;
    this.btnFunc = btnFunc;
    this.classIntroCallView = classIntroCallView;
    this.classIntroCollection = classIntroCollection;
    this.detailStatusBar = detailStatusBar;
    this.floatPlayLayout = floatPlayLayout;
    this.fullScreenView = fullScreenView;
    this.gestureBrightLayout = gestureBrightLayout;
    this.gestureIvPlayerBright = gestureIvPlayerBright;
    this.gestureIvPlayerVolume = gestureIvPlayerVolume;
    this.gestureVolumeLayout = gestureVolumeLayout;
    this.getureTvBrightPercentage = getureTvBrightPercentage;
    this.getureTvVolumePercentage = getureTvVolumePercentage;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.titleView = titleView;
    this.videoBack = videoBack;
    this.videoParent = videoParent;
    this.videoPlayer = videoPlayer;
    this.videoPlayerBottomBar = videoPlayerBottomBar;
    this.videoPlayerView = videoPlayerView;
    this.webView = webView;
  }

  public abstract void setClassIntroViewModel(
      @Nullable ClassIntroWithPlayerViewModel classIntroViewModel);

  /**
   * Returns the model last stored in mClassIntroViewModel, or null if none has been set.
   */
  @Nullable
  public ClassIntroWithPlayerViewModel getClassIntroViewModel() {
    return mClassIntroViewModel;
  }

  @NonNull
  public static ActivityClassIntroWithPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; when attachToRoot is
    // false, root only supplies layout parameters and the caller must add the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityClassIntroWithPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal the return type of this class, so no cast
    // is needed here, unlike in bind.
    return ViewDataBinding.<ActivityClassIntroWithPlayerBinding>inflateInternal(inflater, R.layout.activity_class_intro_with_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassIntroWithPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component to the two-argument overload, which inflates with no
    // parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityClassIntroWithPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not build layout params from the root element's
    // layout attributes, so the root view gets its params only once a parent adds it.
    return ViewDataBinding.<ActivityClassIntroWithPlayerBinding>inflateInternal(inflater, R.layout.activity_class_intro_with_player, null, false, component);
  }

  public static ActivityClassIntroWithPlayerBinding bind(@NonNull View view) {
    // For a view that already exists, such as one created from this layout by setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivityClassIntroWithPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited ViewDataBinding.bind returns the general ViewDataBinding type for this layout
    // id, so the result is cast to this class.
    return (ActivityClassIntroWithPlayerBinding)bind(component, view, R.layout.activity_class_intro_with_player);
  }
}
