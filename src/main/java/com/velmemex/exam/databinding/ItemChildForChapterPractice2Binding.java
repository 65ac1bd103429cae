/*
 * Holds typed references to a button and two text views from the item_child_for_chapter_practice2
 * layout, plus the PracticeItemViewModel bound under the name childrenModel2. The inflate and bind
 * overloads create or wrap that layout, and the ones without a component use the default binding
 * component. The subclass implements the setter and fills in the views.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.PracticeItemViewModel;

public abstract class ItemChildForChapterPractice2Binding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass resolved; never reassigned.
   */
  public final Button itemChildQuestionCount;

  public final TextView itemChildSectionName;

  public final TextView textView;

  /**
   * Null until the setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected PracticeItemViewModel mChildrenModel2;

  /**
   * _localFieldCount sizes the base class's table of watched observables.
   */
  protected ItemChildForChapterPractice2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button itemChildQuestionCount, TextView itemChildSectionName,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChildQuestionCount = itemChildQuestionCount;
    this.itemChildSectionName = itemChildSectionName;
    this.textView = textView;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setChildrenModel2(@Nullable PracticeItemViewModel childrenModel2);

  @Nullable
  public PracticeItemViewModel getChildrenModel2() {
    return mChildrenModel2;
  }

  @NonNull
  public static ItemChildForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated item.
    return ViewDataBinding.<ItemChildForChapterPractice2Binding>inflateInternal(inflater, R.layout.item_child_for_chapter_practice2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildForChapterPractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller, such as a list adapter, attaches the returned view.
    return ViewDataBinding.<ItemChildForChapterPractice2Binding>inflateInternal(inflater, R.layout.item_child_for_chapter_practice2, null, false, component);
  }

  public static ItemChildForChapterPractice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildForChapterPractice2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (ItemChildForChapterPractice2Binding)bind(component, view, R.layout.item_child_for_chapter_practice2);
  }
}
