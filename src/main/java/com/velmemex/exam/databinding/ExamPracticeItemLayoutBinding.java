/*
 * Declares the typed binding for one question bank row. It holds the practice item view model
 * variable and static factories that inflate exam_practice_item_layout or attach to an existing
 * view of it. ExamPracticeItemLayoutBindingImpl implements the setter and writes the title, count
 * and click handler.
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

import com.velmemex.exam.viewModel.ExamPracticeItemViewModel;
import com.velmemex.exam.R;

/**
 * Binding for exam_practice_item_layout: one entry of the question bank.
 */
public abstract class ExamPracticeItemLayoutBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setter. Null is accepted, and the title and count then go to
   * null.
   */
  @Bindable
  protected ExamPracticeItemViewModel mPracticeItemModel;

  /**
   * The subclass passes 0 local fields, so the row observes nothing inside its view model.
   */
  protected ExamPracticeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPracticeItemModel(@Nullable ExamPracticeItemViewModel practiceItemModel);

  @Nullable
  public ExamPracticeItemViewModel getPracticeItemModel() {
    return mPracticeItemModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static ExamPracticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ExamPracticeItemLayoutBinding>inflateInternal(inflater, R.layout.exam_practice_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExamPracticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ExamPracticeItemLayoutBinding>inflateInternal(inflater, R.layout.exam_practice_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from exam_practice_item_layout.
   */
  public static ExamPracticeItemLayoutBinding bind(@NonNull View view) {
    return (ExamPracticeItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.exam_practice_item_layout);
  }
}
