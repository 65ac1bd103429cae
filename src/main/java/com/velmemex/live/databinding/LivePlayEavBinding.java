/*
 * Binds the live_play_eav layout, giving typed access to a CustomTitleView, a submit TextView, a
 * SmartRefreshLayout and a RecyclerView, plus a bindable LivePlayEavViewModel. The inflate
 * overloads build R.layout.live_play_eav through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The non-deprecated forms pass DataBindingUtil's
 * default component. A subclass implements the view model setter and evaluates all expressions.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePlayEavViewModel;

/**
 * The four view fields are final and set only once in the constructor, in the order the subclass
 * passes them.
 */
public abstract class LivePlayEavBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final TextView evaSubmit;

  @NonNull
  public final SmartRefreshLayout fragmentRefreshLayout;

  @NonNull
  public final RecyclerView listview;

  /**
   * This field is protected so the subclass setter can write it; getLivePlayEavViewModel returns
   * null until a model is set.
   */
  @Bindable
  protected LivePlayEavViewModel mLivePlayEavViewModel;

  /**
   * The four views are of different types, so a wrong argument order fails in the subclass's casts
   * rather than silently swapping views.
   */
  protected LivePlayEavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, TextView evaSubmit,
      SmartRefreshLayout fragmentRefreshLayout, RecyclerView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.evaSubmit = evaSubmit;
    this.fragmentRefreshLayout = fragmentRefreshLayout;
    this.listview = listview;
  }

  public abstract void setLivePlayEavViewModel(@Nullable LivePlayEavViewModel livePlayEavViewModel);

  @Nullable
  public LivePlayEavViewModel getLivePlayEavViewModel() {
    return mLivePlayEavViewModel;
  }

  @NonNull
  public static LivePlayEavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayEavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<LivePlayEavBinding>inflateInternal(inflater, R.layout.live_play_eav, root, attachToRoot, component);
  }

  @NonNull
  public static LivePlayEavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayEavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<LivePlayEavBinding>inflateInternal(inflater, R.layout.live_play_eav, null, false, component);
  }

  public static LivePlayEavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayEavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from live_play_eav; any other layout id would not give this
    // binding type.
    return (LivePlayEavBinding)bind(component, view, R.layout.live_play_eav);
  }
}
