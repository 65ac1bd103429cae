/*
 * Declares the binding type for the item_test_or_mock_question layout. It holds the paper-name and
 * question-count TextViews and one bindable TestOrMockQuestionViewModel, whose setter is
 * implemented by a subclass. The static inflate and bind helpers resolve to that layout and use
 * the default binding component when none is given.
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
import com.velmemex.exam.viewModel.TestOrMockQuestionViewModel;

public abstract class ItemTestOrMockQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPaperName;

  @NonNull
  public final TextView itemPaperQuestionCount;

  /**
   * The subclass reads this field when it rebinds, taking the entity, the texts and the click
   * listener from it.
   */
  @Bindable
  protected TestOrMockQuestionViewModel mTestOrMockViewModel;

  /**
   * The subclass passes its count of watched observable fields and the two views in this order.
   */
  protected ItemTestOrMockQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemPaperName, TextView itemPaperQuestionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPaperName = itemPaperName;
    this.itemPaperQuestionCount = itemPaperQuestionCount;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setTestOrMockViewModel(
      @Nullable TestOrMockQuestionViewModel testOrMockViewModel);

  @Nullable
  public TestOrMockQuestionViewModel getTestOrMockViewModel() {
    return mTestOrMockViewModel;
  }

  @NonNull
  public static ItemTestOrMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestOrMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_test_or_mock_question and returns its binding; the view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemTestOrMockQuestionBinding>inflateInternal(inflater, R.layout.item_test_or_mock_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestOrMockQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is never attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestOrMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTestOrMockQuestionBinding>inflateInternal(inflater, R.layout.item_test_or_mock_question, null, false, component);
  }

  public static ItemTestOrMockQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestOrMockQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_test_or_mock_question layout for the cast to succeed.
    return (ItemTestOrMockQuestionBinding)bind(component, view, R.layout.item_test_or_mock_question);
  }
}
