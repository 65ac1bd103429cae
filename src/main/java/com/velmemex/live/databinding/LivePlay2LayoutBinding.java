/*
 * Declares the binding for the live_play2_layout screen: final references to its views, among them
 * message tabs with a view pager and a cloud video view, plus the bindable LivePlay2ViewModel. A
 * concrete subclass passes the views into the protected constructor and implements
 * setLivePlay2ViewModel. Callers get an instance through the static inflate or bind methods, and
 * all of them resolve to the same layout resource.
 */
package com.velmemex.live.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePlay2ViewModel;

public abstract class LivePlay2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAskTableTv;

  @NonNull
  public final TextView activityCourseTableTv;

  @NonNull
  public final RelativeLayout activityLiveAvrootviewRl;

  @NonNull
  public final ImageView activityLiveBackImg;

  @NonNull
  public final ImageView activityLiveFullImg;

  @NonNull
  public final LinearLayout activityLiveLoadingLl;

  @NonNull
  public final RelativeLayout activityLiveMsgLl;

  @NonNull
  public final LinearLayout activityLiveNoVideoLL;

  @NonNull
  public final ImageView activityLiveShareImg;

  @NonNull
  public final TextView activityLiveTimeTipTv;

  @NonNull
  public final TextView activityLiveTipTv;

  @NonNull
  public final RelativeLayout activityLiveTitleRl;

  @NonNull
  public final ImageView activityLiveTopTipImg;

  @NonNull
  public final ImageView activityMessageCursorImg;

  @NonNull
  public final TextView activityMessageEvaluationTv;

  @NonNull
  public final TextView activityMessageTableTv;

  @NonNull
  public final ViewPager activityMessageViewpager;

  @NonNull
  public final TextView btnFunc;

  @NonNull
  public final TextView closeOrOpenWindow;

  @NonNull
  public final LinearLayout commonSignUp;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout liveSignTips;

  @NonNull
  public final LinearLayout liveTipLl;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final View split;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TXCloudVideoView txcvv;

  @NonNull
  public final RelativeLayout videoBar;

  @Bindable
  protected LivePlay2ViewModel mLivePlay2ViewModel;

  protected LivePlay2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityAskTableTv, TextView activityCourseTableTv,
      RelativeLayout activityLiveAvrootviewRl, ImageView activityLiveBackImg,
      ImageView activityLiveFullImg, LinearLayout activityLiveLoadingLl,
      RelativeLayout activityLiveMsgLl, LinearLayout activityLiveNoVideoLL,
      ImageView activityLiveShareImg, TextView activityLiveTimeTipTv, TextView activityLiveTipTv,
      RelativeLayout activityLiveTitleRl, ImageView activityLiveTopTipImg,
      ImageView activityMessageCursorImg, TextView activityMessageEvaluationTv,
      TextView activityMessageTableTv, ViewPager activityMessageViewpager, TextView btnFunc,
      TextView closeOrOpenWindow, LinearLayout commonSignUp, LinearLayout indicator,
      LinearLayout liveSignTips, LinearLayout liveTipLl, TextView placeholder, TextView signUp,
      View split, LinearLayout tabs, TXCloudVideoView txcvv, RelativeLayout videoBar) {
    // _localFieldCount is the number of observables the subclass tracks; the base class sizes its
    // listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, so the subclass must keep the declared parameter order;
    // swapping two arguments of the same type would bind the wrong view without any error.
    this.activityAskTableTv = activityAskTableTv;
    this.activityCourseTableTv = activityCourseTableTv;
    this.activityLiveAvrootviewRl = activityLiveAvrootviewRl;
    this.activityLiveBackImg = activityLiveBackImg;
    this.activityLiveFullImg = activityLiveFullImg;
    this.activityLiveLoadingLl = activityLiveLoadingLl;
    this.activityLiveMsgLl = activityLiveMsgLl;
    this.activityLiveNoVideoLL = activityLiveNoVideoLL;
    this.activityLiveShareImg = activityLiveShareImg;
    this.activityLiveTimeTipTv = activityLiveTimeTipTv;
    this.activityLiveTipTv = activityLiveTipTv;
    this.activityLiveTitleRl = activityLiveTitleRl;
    this.activityLiveTopTipImg = activityLiveTopTipImg;
    this.activityMessageCursorImg = activityMessageCursorImg;
    this.activityMessageEvaluationTv = activityMessageEvaluationTv;
    this.activityMessageTableTv = activityMessageTableTv;
    this.activityMessageViewpager = activityMessageViewpager;
    this.btnFunc = btnFunc;
    this.closeOrOpenWindow = closeOrOpenWindow;
    this.commonSignUp = commonSignUp;
    this.indicator = indicator;
    this.liveSignTips = liveSignTips;
    this.liveTipLl = liveTipLl;
    this.placeholder = placeholder;
    this.signUp = signUp;
    this.split = split;
    this.tabs = tabs;
    this.txcvv = txcvv;
    this.videoBar = videoBar;
  }

  /**
   * Left to the subclass, which decides how a new model is stored and when the views refresh.
   */
  public abstract void setLivePlay2ViewModel(@Nullable LivePlay2ViewModel livePlay2ViewModel);

  @Nullable
  public LivePlay2ViewModel getLivePlay2ViewModel() {
    // Returns whatever the last setter call stored, or null before any call.
    return mLivePlay2ViewModel;
  }

  @NonNull
  public static LivePlay2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params and the inflated root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static LivePlay2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns the binding tied to its root view,
    // typed as this class.
    return ViewDataBinding.<LivePlay2LayoutBinding>inflateInternal(inflater, R.layout.live_play2_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LivePlay2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlay2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<LivePlay2LayoutBinding>inflateInternal(inflater, R.layout.live_play2_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LivePlay2LayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; that view must come from live_play2_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static LivePlay2LayoutBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
    // The base bind looks up the binding for this layout id, and the cast assumes the view was
    // inflated from that layout.
    return (LivePlay2LayoutBinding)bind(bindingComponent, view, R.layout.live_play2_layout);
  }
}
