/*
 * Declares the binding for an exam-calendar list item. It exposes the date and year TextViews,
 * holds the ExamCalendarItemViewModel, and offers inflate and bind entry points that all end in
 * the base class with R.layout.item_exam_calendar_layout. A concrete subclass supplies setItemVm
 * and the view updates.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.ExamCalendarItemViewModel;

public abstract class ItemExamCalendarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemExamCalendarData;

  @NonNull
  public final TextView itemExamCalendarYear;

  /**
   * Written only by the subclass's setItemVm, and getItemVm returns it as is, so it is null until
   * a model is set.
   */
  @Bindable
  protected ExamCalendarItemViewModel mItemVm;

  protected ItemExamCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemExamCalendarData, TextView itemExamCalendarYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemExamCalendarData = itemExamCalendarData;
    this.itemExamCalendarYear = itemExamCalendarYear;
  }

  public abstract void setItemVm(@Nullable ExamCalendarItemViewModel itemVm);

  @Nullable
  public ExamCalendarItemViewModel getItemVm() {
    return mItemVm;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root and attachToRoot have their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static ItemExamCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExamCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_exam_calendar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ItemExamCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExamCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_exam_calendar_layout, null, false, component);
  }

  public static ItemExamCalendarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_exam_calendar_layout.
   */
  @Deprecated
  public static ItemExamCalendarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExamCalendarLayoutBinding)bind(component, view, R.layout.item_exam_calendar_layout);
  }
}
