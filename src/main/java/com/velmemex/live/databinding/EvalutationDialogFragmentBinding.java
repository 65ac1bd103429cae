/*
 * Declares typed handles for the four views of the evaluation dialog layout and a slot for its
 * view model, and leaves the binding work to a concrete subclass. Both static factories go through
 * the library's default binding component: one inflates the layout, and the other attaches to a
 * view that is already inflated. The library picks the concrete class by layout id. After
 * creation, a caller passes the view model to the abstract setter, and that call makes the
 * subclass push the model's values into the views.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.EvalutationDialogViewModel;

/**
 * Binding of evalutation_dialog_fragment (course evaluation dialog).
 */
public abstract class EvalutationDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView evaluationClose;

  @NonNull
  public final EditText evaluationContent;

  @NonNull
  public final RatingBar evaluationRating;

  @NonNull
  public final TextView evaluationSubmit;

  /**
   * Holds the bound model. The getter below reads it, and in the shown code only the subclass's
   * setter writes it, so the dirty-flag bookkeeping always runs with each change.
   */
  @Bindable
  protected EvalutationDialogViewModel mEvalutationDialogViewModel;

  protected EvalutationDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView evaluationClose, EditText evaluationContent, RatingBar evaluationRating,
      TextView evaluationSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationClose = evaluationClose;
    this.evaluationContent = evaluationContent;
    this.evaluationRating = evaluationRating;
    this.evaluationSubmit = evaluationSubmit;
  }

  public abstract void setEvalutationDialogViewModel(@Nullable EvalutationDialogViewModel evalutationDialogViewModel);

  @Nullable
  public EvalutationDialogViewModel getEvalutationDialogViewModel() {
    return mEvalutationDialogViewModel;
  }

  @NonNull
  public static EvalutationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EvalutationDialogFragmentBinding>inflateInternal(inflater, R.layout.evalutation_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EvalutationDialogFragmentBinding bind(@NonNull View view) {
    return (EvalutationDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.evalutation_dialog_fragment);
  }
}
