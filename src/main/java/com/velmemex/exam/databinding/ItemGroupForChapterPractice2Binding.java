/*
 * Declares the binding for a group header in chapter practice: a course-name TextView and an icon
 * ImageView, driven by a PracticeItemViewModel held in mGroupViewModel2. All inflate and bind
 * overloads resolve to the base class with R.layout.item_group_for_chapter_practice2. The subclass
 * implements the setter and the view updates.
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
import com.velmemex.exam.viewModel.PracticeItemViewModel;

public abstract class ItemGroupForChapterPractice2Binding extends ViewDataBinding {
  @NonNull
  public final TextView itemGroupCourseName;

  @NonNull
  public final ImageView itemGroupIco;

  /**
   * Set only through the subclass's setGroupViewModel2, so it is null until then.
   */
  @Bindable
  protected PracticeItemViewModel mGroupViewModel2;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected ItemGroupForChapterPractice2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemGroupCourseName, ImageView itemGroupIco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGroupCourseName = itemGroupCourseName;
    this.itemGroupIco = itemGroupIco;
  }

  public abstract void setGroupViewModel2(@Nullable PracticeItemViewModel groupViewModel2);

  @Nullable
  public PracticeItemViewModel getGroupViewModel2() {
    return mGroupViewModel2;
  }

  /**
   * Delegates using the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemGroupForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupForChapterPractice2Binding>inflateInternal(inflater, R.layout.item_group_for_chapter_practice2, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attaching, so the caller places the returned root.
   */
  @NonNull
  public static ItemGroupForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupForChapterPractice2Binding>inflateInternal(inflater, R.layout.item_group_for_chapter_practice2, null, false, component);
  }

  public static ItemGroupForChapterPractice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_group_for_chapter_practice2.
   */
  @Deprecated
  public static ItemGroupForChapterPractice2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupForChapterPractice2Binding)bind(component, view, R.layout.item_group_for_chapter_practice2);
  }
}
