/*
 * Declares the typed binding for the daily practice fragment layout. It holds the refresh layout
 * view and the view model variable, and offers static factories that either inflate the layout or
 * attach to a view already inflated from it. DailyPracticeFragmentBindingImpl supplies the setter
 * and the rebinding logic. Callers get an instance from inflate or bind, then hand it the view
 * model.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.exam.viewModel.DailyPracticeViewModel;
import com.velmemex.exam.R;

/**
 * Binding for daily_practice_fragment: the refresh layout and the dailyPracticeViewModel variable.
 */
public abstract class DailyPracticeFragmentBinding extends ViewDataBinding {
  /**
   * Final and non-null; assigned once by the constructor from the view that the layout mapping
   * found.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  /**
   * Returned by the getter. The subclass setter writes it, and that setter also marks the binding
   * dirty.
   */
  @Bindable
  protected DailyPracticeViewModel mDailyPracticeViewModel;

  protected DailyPracticeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshlayout = refreshlayout;
  }

  public abstract void setDailyPracticeViewModel(@Nullable DailyPracticeViewModel dailyPracticeViewModel);

  @Nullable
  public DailyPracticeViewModel getDailyPracticeViewModel() {
    return mDailyPracticeViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DailyPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DailyPracticeFragmentBinding>inflateInternal(inflater, R.layout.daily_practice_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DailyPracticeFragmentBinding>inflateInternal(inflater, R.layout.daily_practice_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from daily_practice_fragment rather than inflating a new
   * one.
   */
  public static DailyPracticeFragmentBinding bind(@NonNull View view) {
    return (DailyPracticeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daily_practice_fragment);
  }
}
