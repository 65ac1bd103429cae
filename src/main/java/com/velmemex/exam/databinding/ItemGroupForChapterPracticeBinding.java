/*
 * Declares the binding for the chapter-practice group header driven by a PracticeViewModel. It
 * exposes the course-name TextView and the icon ImageView and keeps the model in mGroupViewModel.
 * Its inflate and bind overloads all route to the base class with
 * R.layout.item_group_for_chapter_practice. A concrete subclass supplies setGroupViewModel and the
 * view updates.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.PracticeViewModel;

public abstract class ItemGroupForChapterPracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemGroupCourseName;

  @NonNull
  public final ImageView itemGroupIco;

  /**
   * Marked Bindable so a subclass setter can notify listeners through the property id; null until
   * set.
   */
  @Bindable
  protected PracticeViewModel mGroupViewModel;

  /**
   * The subclass passes the two views it located and the number of observables it will watch.
   */
  protected ItemGroupForChapterPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemGroupCourseName, ImageView itemGroupIco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGroupCourseName = itemGroupCourseName;
    this.itemGroupIco = itemGroupIco;
  }

  public abstract void setGroupViewModel(@Nullable PracticeViewModel groupViewModel);

  @Nullable
  public PracticeViewModel getGroupViewModel() {
    return mGroupViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot act as for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ItemGroupForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupForChapterPracticeBinding>inflateInternal(inflater, R.layout.item_group_for_chapter_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and does not attach, so the returned root is not attached to any view group.
   */
  @Deprecated
  @NonNull
  public static ItemGroupForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupForChapterPracticeBinding>inflateInternal(inflater, R.layout.item_group_for_chapter_practice, null, false, component);
  }

  public static ItemGroupForChapterPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_group_for_chapter_practice.
   */
  @Deprecated
  public static ItemGroupForChapterPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGroupForChapterPracticeBinding)bind(component, view, R.layout.item_group_for_chapter_practice);
  }
}
