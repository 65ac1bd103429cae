/*
 * Holds typed references to the activity_schedule layout's calendar view, year and day labels, two
 * RecyclerViews and a status bar view, plus a bound ScheduleViewModel. Every inflate and bind
 * factory reaches ViewDataBinding with the same layout id, using either the default component or a
 * given one. The concrete binding that the library resolves fills the fields through the protected
 * constructor, and setting the view model is left to that subclass.
 */
package com.velmemex.study.databinding;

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

import com.haibin.calendarview.CalendarView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.ScheduleViewModel;

public abstract class ActivityScheduleBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calendarYearTextView;

  @NonNull
  public final TextView currentDay;

  @NonNull
  public final RecyclerView monthView;

  @NonNull
  public final RecyclerView myCourseList;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @Bindable
  protected ScheduleViewModel mScheduleVM;

  /**
   * Fields are filled in parameter order, so a subclass must pass the views in this order.
   * _localFieldCount goes to the base class.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView calendarYearTextView, TextView currentDay,
      RecyclerView monthView, RecyclerView myCourseList, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.calendarYearTextView = calendarYearTextView;
    this.currentDay = currentDay;
    this.monthView = monthView;
    this.myCourseList = myCourseList;
    this.statusBarView = statusBarView;
  }

  public abstract void setScheduleVM(@Nullable ScheduleViewModel scheduleVM);

  @Nullable
  public ScheduleViewModel getScheduleVM() {
    return mScheduleVM;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_schedule, keyed by that
    // layout's id.
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
