/*
 * The concrete subclass implements setCalendarVM and every view update. This class only holds the
 * view references and the model, and creates instances through ViewDataBinding with the default
 * binding component.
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
import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.ExamCalendarViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_exam_calendar_layout: the refresh layout, the tab indicator and the calendarVM variable.
 */
public abstract class FragmentExamCalendarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout calendarFresh;

  /**
   * Nothing in this class configures the indicator; it only keeps the reference found in the
   * layout.
   */
  @NonNull
  public final MagicIndicator fragmentExamCalendarTabLayout;

  /**
   * Null until setCalendarVM runs; getCalendarVM returns it unchanged.
   */
  @Bindable
  protected ExamCalendarViewModel mCalendarVM;

  protected FragmentExamCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout calendarFresh, MagicIndicator fragmentExamCalendarTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarFresh = calendarFresh;
    this.fragmentExamCalendarTabLayout = fragmentExamCalendarTabLayout;
  }

  public abstract void setCalendarVM(@Nullable ExamCalendarViewModel calendarVM);

  @Nullable
  public ExamCalendarViewModel getCalendarVM() {
    return mCalendarVM;
  }

  @NonNull
  public static FragmentExamCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentExamCalendarLayoutBinding>inflateInternal(inflater, R.layout.fragment_exam_calendar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExamCalendarLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of this layout.
    return (FragmentExamCalendarLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exam_calendar_layout);
  }
}
