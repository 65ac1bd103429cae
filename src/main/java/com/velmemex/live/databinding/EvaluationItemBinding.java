/*
 * Declares the typed handle for the evaluation_item layout. It exposes userHead as a
 * RoundImageView and holds the bound EvaluationItemViewModel in mEvaluationItemViewModel. Static
 * inflate and bind methods create or attach the binding through ViewDataBinding, and the overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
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
import com.velmemex.live.viewmodel.EvaluationItemViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class EvaluationItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView userHead;

  @Bindable
  protected EvaluationItemViewModel mEvaluationItemViewModel;

  /**
   * userHead is the only view exposed here; the subclass supplies it from its bindings array,
   * along with its slot count.
   */
  protected EvaluationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHead = userHead;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setEvaluationItemViewModel(@Nullable EvaluationItemViewModel evaluationItemViewModel);

  @Nullable
  public EvaluationItemViewModel getEvaluationItemViewModel() {
    return mEvaluationItemViewModel;
  }

  @NonNull
  public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvaluationItemBinding>inflateInternal(inflater, R.layout.evaluation_item, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned views stand alone.
    return ViewDataBinding.<EvaluationItemBinding>inflateInternal(inflater, R.layout.evaluation_item, null, false, component);
  }

  public static EvaluationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from evaluation_item and casts the result to this type.
    return (EvaluationItemBinding)bind(component, view, R.layout.evaluation_item);
  }
}
