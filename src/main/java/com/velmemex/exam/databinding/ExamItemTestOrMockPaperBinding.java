/*
 * Declares the typed binding for one mock or real paper row. It holds the paper item view model
 * variable and static factories that inflate exam_item_test_or_mock_paper or attach to an existing
 * view of it. The abstract setter is implemented by ExamItemTestOrMockPaperBindingImpl, which
 * fills the row.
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

import com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel;
import com.velmemex.exam.R;

/**
 * Binding for exam_item_test_or_mock_paper: one mock or real paper.
 */
public abstract class ExamItemTestOrMockPaperBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setter. Null is accepted, and the row's four texts then go
   * to null.
   */
  @Bindable
  protected TestOrMockPaperItemViewModel mTestOrMockItemViewModel;

  /**
   * The subclass passes 0 local fields, so nothing inside the view model is observed.
   */
  protected ExamItemTestOrMockPaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTestOrMockItemViewModel(@Nullable TestOrMockPaperItemViewModel testOrMockItemViewModel);

  @Nullable
  public TestOrMockPaperItemViewModel getTestOrMockItemViewModel() {
    return mTestOrMockItemViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static ExamItemTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ExamItemTestOrMockPaperBinding>inflateInternal(inflater, R.layout.exam_item_test_or_mock_paper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExamItemTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ExamItemTestOrMockPaperBinding>inflateInternal(inflater, R.layout.exam_item_test_or_mock_paper, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from exam_item_test_or_mock_paper.
   */
  public static ExamItemTestOrMockPaperBinding bind(@NonNull View view) {
    return (ExamItemTestOrMockPaperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.exam_item_test_or_mock_paper);
  }
}
