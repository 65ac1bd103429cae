/*
 * Exposes the fragment_exam_bank layout as a typed object. inflate and bind both go through
 * ViewDataBinding with the default binding component. The concrete subclass supplies the setter
 * and every view update.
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
import com.velmemex.exam.viewModel.ExamBankViewModel;
import com.velmemex.exam.R;

/**
 * Binding for fragment_exam_bank: the refresh layout and the examBankViewModel variable.
 */
public abstract class FragmentExamBankBinding extends ViewDataBinding {
  /**
   * Found by its id in the layout, so it is set even though no expression binds it.
   */
  @NonNull
  public final SmartRefreshLayout examBankRefreshLayout;

  /**
   * Null until a model is set; getExamBankViewModel returns it as it is.
   */
  @Bindable
  protected ExamBankViewModel mExamBankViewModel;

  protected FragmentExamBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout examBankRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examBankRefreshLayout = examBankRefreshLayout;
  }

  /**
   * Implemented by FragmentExamBankBindingImpl, which stores the model, marks it dirty and asks
   * for a rebind.
   */
  public abstract void setExamBankViewModel(@Nullable ExamBankViewModel examBankViewModel);

  @Nullable
  public ExamBankViewModel getExamBankViewModel() {
    return mExamBankViewModel;
  }

  @NonNull
  public static FragmentExamBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentExamBankBinding>inflateInternal(inflater, R.layout.fragment_exam_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and does not attach it, so the caller attaches it later.
    return ViewDataBinding.<FragmentExamBankBinding>inflateInternal(inflater, R.layout.fragment_exam_bank, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExamBankBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of a fragment_exam_bank layout.
    return (FragmentExamBankBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exam_bank);
  }
}
