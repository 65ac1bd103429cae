/*
 * Declares the typed binding for one daily practice row. It holds the item view model variable and
 * static factories that inflate daily_practice_item or attach to an existing view of it. The
 * setter is abstract; DailyPracticeItemBindingImpl fills in the row's texts and click handling.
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

import com.velmemex.exam.viewModel.DailyPracticeItemViewModel;
import com.velmemex.exam.R;

/**
 * Binding for daily_practice_item: one day's practice.
 */
public abstract class DailyPracticeItemBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setter. Null is accepted, and the row's texts then go to
   * null.
   */
  @Bindable
  protected DailyPracticeItemViewModel mDailyPracticeItemViewModel;

  /**
   * The subclass passes 0 local fields, so this row observes nothing inside its view model.
   */
  protected DailyPracticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDailyPracticeItemViewModel(@Nullable DailyPracticeItemViewModel dailyPracticeItemViewModel);

  @Nullable
  public DailyPracticeItemViewModel getDailyPracticeItemViewModel() {
    return mDailyPracticeItemViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static DailyPracticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DailyPracticeItemBinding>inflateInternal(inflater, R.layout.daily_practice_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DailyPracticeItemBinding>inflateInternal(inflater, R.layout.daily_practice_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from daily_practice_item.
   */
  public static DailyPracticeItemBinding bind(@NonNull View view) {
    return (DailyPracticeItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daily_practice_item);
  }
}
