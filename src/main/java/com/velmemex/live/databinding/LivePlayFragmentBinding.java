/*
 * Binds the live_play_fragment layout, holding final references to seventeen views and a bindable
 * LivePlayViewModel. The views are relative-layout containers and control bar sections, image and
 * text views, a TabLayout with two TabItems, a ViewPager and a TRTCVideoViewLayout. Instances come
 * from the inflate overloads, which build R.layout.live_play_fragment through
 * ViewDataBinding.inflateInternal, or from the bind overloads, which wrap a view that is already
 * inflated. The non-deprecated forms supply DataBindingUtil's default component. A subclass
 * implements setLivePlayViewModel and decides which views the model drives.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velmemex.live.R;
import com.velmemex.live.view.TRTCVideoViewLayout;
import com.velmemex.live.viewmodel.LivePlayViewModel;

/**
 * The view fields are public and final, so callers use the views directly but cannot replace them
 * after construction.
 */
public abstract class LivePlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alllayout;

  @NonNull
  public final ImageView backFullscreen;

  @NonNull
  public final ImageView changeview;

  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final RelativeLayout controlBarBottom;

  @NonNull
  public final RelativeLayout controlBarTop;

  @NonNull
  public final TabLayout fragmentLivePlayTabLayout;

  /**
   * TabLayout uses TabItem only to declare tabs during inflation and does not add it as a child,
   * so read or change tabs through fragmentLivePlayTabLayout rather than through this reference.
   */
  @NonNull
  public final TabItem fragmentLiveTabItemLiveBroadcast;

  @NonNull
  public final TabItem fragmentLiveTabItemLiveList;

  @NonNull
  public final ViewPager fragmentLiveViewPager;

  @NonNull
  public final ImageView fullscreen;

  /**
   * This field is typed as the app's TRTCVideoViewLayout, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final TRTCVideoViewLayout llMainview;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final ImageView shareUrl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unstart;

  @NonNull
  public final TextView unstartTip;

  /**
   * This field is protected so the subclass setter can store the model; getLivePlayViewModel
   * returns null until one is set.
   */
  @Bindable
  protected LivePlayViewModel mLivePlayViewModel;

  /**
   * The parameters follow field names in alphabetical order. Several of them share a type (four
   * RelativeLayouts, four ImageViews and four TextViews), so the subclass's super call must keep
   * this exact order, because a swap would still compile but attach the wrong views.
   */
  protected LivePlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alllayout, ImageView backFullscreen, ImageView changeview,
      RelativeLayout controlBar, RelativeLayout controlBarBottom, RelativeLayout controlBarTop,
      TabLayout fragmentLivePlayTabLayout, TabItem fragmentLiveTabItemLiveBroadcast,
      TabItem fragmentLiveTabItemLiveList, ViewPager fragmentLiveViewPager, ImageView fullscreen,
      TRTCVideoViewLayout llMainview, TextView messageStatus, ImageView shareUrl, TextView title,
      TextView unstart, TextView unstartTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alllayout = alllayout;
    this.backFullscreen = backFullscreen;
    this.changeview = changeview;
    this.controlBar = controlBar;
    this.controlBarBottom = controlBarBottom;
    this.controlBarTop = controlBarTop;
    this.fragmentLivePlayTabLayout = fragmentLivePlayTabLayout;
    this.fragmentLiveTabItemLiveBroadcast = fragmentLiveTabItemLiveBroadcast;
    this.fragmentLiveTabItemLiveList = fragmentLiveTabItemLiveList;
    this.fragmentLiveViewPager = fragmentLiveViewPager;
    this.fullscreen = fullscreen;
    this.llMainview = llMainview;
    this.messageStatus = messageStatus;
    this.shareUrl = shareUrl;
    this.title = title;
    this.unstart = unstart;
    this.unstartTip = unstartTip;
  }

  public abstract void setLivePlayViewModel(@Nullable LivePlayViewModel livePlayViewModel);

  @Nullable
  public LivePlayViewModel getLivePlayViewModel() {
    return mLivePlayViewModel;
  }

  @NonNull
  public static LivePlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<LivePlayFragmentBinding>inflateInternal(inflater, R.layout.live_play_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LivePlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, which suits callers that add the root view
    // themselves.
    return ViewDataBinding.<LivePlayFragmentBinding>inflateInternal(inflater, R.layout.live_play_fragment, null, false, component);
  }

  public static LivePlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from live_play_fragment; ViewDataBinding's
    // bind helper uses that layout id to choose the binding.
    return (LivePlayFragmentBinding)bind(component, view, R.layout.live_play_fragment);
  }
}
