/*
 * Holds typed references to five text views from the item_child_for_chapter_practice layout, plus
 * the PracticeViewModel bound under the name childrenModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, the bind overloads wrap a view tree already
 * inflated from it, and the overloads without a component use the default binding component. A
 * concrete subclass implements the setter and writes values into the views.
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
import com.velmemex.exam.viewModel.PracticeViewModel;

public abstract class ItemChildForChapterPracticeBinding extends ViewDataBinding {
  /**
   * The five view references are assigned once in the constructor and never reassigned.
   */
  public final TextView itemChildChapterName;

  public final TextView itemChildQuestionCount;

  public final TextView itemChildSectionName;

  public final TextView leftBrackets;

  public final TextView rightBrackets;

  /**
   * Typed as PracticeViewModel, not the PracticeItemViewModel used by the practice2 item layout;
   * it is null until the setter runs.
   */
  @Bindable
  protected PracticeViewModel mChildrenModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the subclass passes the
   * views in this parameter order.
   */
  protected ItemChildForChapterPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemChildChapterName, TextView itemChildQuestionCount,
      TextView itemChildSectionName, TextView leftBrackets, TextView rightBrackets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChildChapterName = itemChildChapterName;
    this.itemChildQuestionCount = itemChildQuestionCount;
    this.itemChildSectionName = itemChildSectionName;
    this.leftBrackets = leftBrackets;
    this.rightBrackets = rightBrackets;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating views immediately.
   */
  public abstract void setChildrenModel(@Nullable PracticeViewModel childrenModel);

  @Nullable
  public PracticeViewModel getChildrenModel() {
    return mChildrenModel;
  }

  @NonNull
  public static ItemChildForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemChildForChapterPracticeBinding>inflateInternal(inflater, R.layout.item_child_for_chapter_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildForChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemChildForChapterPracticeBinding>inflateInternal(inflater, R.layout.item_child_for_chapter_practice, null, false, component);
  }

  public static ItemChildForChapterPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildForChapterPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one.
    return (ItemChildForChapterPracticeBinding)bind(component, view, R.layout.item_child_for_chapter_practice);
  }
}
