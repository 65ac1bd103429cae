/*
 * Declares the binding type for the play_setting_fragment layout. It holds five views fixed at
 * construction and a bindable PlaySettingViewModel, whose setter subclasses implement. Every
 * inflate overload ends in inflateInternal with that layout id, and bind attaches to a view that
 * is already inflated. The overloads without a component use DataBindingUtil's default component.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.PlaySettingViewModel;
import com.zcw.togglebutton.ToggleButton;

public abstract class PlaySettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final ToggleButton playSettingAutoPlayToggleBtn;

  @NonNull
  public final RelativeLayout playSettingDefinitionRl;

  @NonNull
  public final TextView playSettingDefinitionTv;

  @NonNull
  public final ToggleButton playSettingJumpHeadToggleBtn;

  /**
   * Written by a subclass's setPlaySettingViewModel and returned as-is by getPlaySettingViewModel.
   */
  @Bindable
  protected PlaySettingViewModel mPlaySettingViewModel;

  /**
   * Stores the five view references once. _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  protected PlaySettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, ToggleButton playSettingAutoPlayToggleBtn,
      RelativeLayout playSettingDefinitionRl, TextView playSettingDefinitionTv,
      ToggleButton playSettingJumpHeadToggleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.playSettingAutoPlayToggleBtn = playSettingAutoPlayToggleBtn;
    this.playSettingDefinitionRl = playSettingDefinitionRl;
    this.playSettingDefinitionTv = playSettingDefinitionTv;
    this.playSettingJumpHeadToggleBtn = playSettingJumpHeadToggleBtn;
  }

  public abstract void setPlaySettingViewModel(@Nullable PlaySettingViewModel playSettingViewModel);

  @Nullable
  public PlaySettingViewModel getPlaySettingViewModel() {
    return mPlaySettingViewModel;
  }

  @NonNull
  public static PlaySettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaySettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaySettingFragmentBinding>inflateInternal(inflater, R.layout.play_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaySettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaySettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PlaySettingFragmentBinding>inflateInternal(inflater, R.layout.play_setting_fragment, null, false, component);
  }

  public static PlaySettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaySettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a play_setting_fragment layout.
    return (PlaySettingFragmentBinding)bind(component, view, R.layout.play_setting_fragment);
  }
}
