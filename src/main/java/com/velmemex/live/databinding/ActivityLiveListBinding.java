/*
 * Declares the typed binding for the activity_live_list layout: final references to the indicator,
 * the recycler view, the refresh layout, the status bar view and the title view, plus the
 * AuditionLiveListViewModel bound as liveListModel. The setter is abstract;
 * ActivityLiveListBindingImpl stores the model and schedules a rebind. Each static inflate and
 * bind method ends in inflateInternal or bind with R.layout.activity_live_list, using the default
 * binding component unless one is passed.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityLiveListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView liveListRecycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Only the setter assigns it; getLiveListModel returns it unchanged and it is null until a model
   * is set.
   */
  @Bindable
  protected AuditionLiveListViewModel mLiveListModel;

  /**
   * The views arrive already looked up from the layout; _localFieldCount is how many observables
   * the subclass watches, 2 in ActivityLiveListBindingImpl.
   */
  protected ActivityLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, RecyclerView liveListRecycleView,
      SmartRefreshLayout smartRefreshView, View statusBarView, CustomTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.liveListRecycleView = liveListRecycleView;
    this.smartRefreshView = smartRefreshView;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
  }

  public abstract void setLiveListModel(@Nullable AuditionLiveListViewModel liveListModel);

  @Nullable
  public AuditionLiveListViewModel getLiveListModel() {
    return mLiveListModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms take an explicit component; the others forward
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_live_list; the result of the base bind is cast to
   * this type.
   */
  public static ActivityLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveListBinding)bind(component, view, R.layout.activity_live_list);
  }
}
