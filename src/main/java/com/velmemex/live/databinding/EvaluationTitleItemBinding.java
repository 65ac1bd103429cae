/*
 * Abstract base binding for the evaluation_title_item layout that holds the bound view model and
 * has inflate and bind factories using the default binding component. It declares no view fields.
 * The view model setter is abstract so the concrete binding can flag the change and request a
 * rebind.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.EvaluationTitleItemViewModel;

/**
 * Binding of evaluation_title_item (course name, good rate, evaluation count).
 */
public abstract class EvaluationTitleItemBinding extends ViewDataBinding {
  @Bindable
  protected EvaluationTitleItemViewModel mEvaluationTitleItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; the concrete binding
   * passes 3.
   */
  protected EvaluationTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the model, sets bit 0x8 and requests a rebind.
   */
  public abstract void setEvaluationTitleItemViewModel(@Nullable EvaluationTitleItemViewModel evaluationTitleItemViewModel);

  @Nullable
  public EvaluationTitleItemViewModel getEvaluationTitleItemViewModel() {
    return mEvaluationTitleItemViewModel;
  }

  @NonNull
  public static EvaluationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fixed here; there is no overload that takes a component.
    return ViewDataBinding.<EvaluationTitleItemBinding>inflateInternal(inflater, R.layout.evaluation_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EvaluationTitleItemBinding bind(@NonNull View view) {
    // The base bind returns a general binding for this layout id, so the result is cast to this
    // type.
    return (EvaluationTitleItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.evaluation_title_item);
  }
}
