/*
 * Abstract data-binding base for the teacher_list_fragment layout. It holds the refresh container
 * view and the bound view model, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. The overloads without a component forward to the
 * deprecated overloads with the default binding component. Those in turn call ViewDataBinding's
 * internal inflate or bind with R.layout.teacher_list_fragment. The view model is written through
 * the abstract setter so the concrete subclass can mark its dirty flags and request a rebind; the
 * getter only reads the protected field.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.TeacherListFragmentViewModel;

/**
 * Base binding for teacher_list_fragment: the refresh container around the teacher list.
 */
public abstract class TeacherListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout homeSmartRefreshView;

  @Bindable
  protected TeacherListFragmentViewModel mTeacherListViewModel;

  protected TeacherListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout homeSmartRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the views the subclass maps; the field is final, so it cannot be swapped
    // later.
    this.homeSmartRefreshView = homeSmartRefreshView;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mTeacherListViewModel, sets its
   * dirty bit and requests a rebind.
   */
  public abstract void setTeacherListViewModel(@Nullable TeacherListFragmentViewModel teacherListViewModel);

  @Nullable
  public TeacherListFragmentViewModel getTeacherListViewModel() {
    return mTeacherListViewModel;
  }

  @NonNull
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater call inside inflateInternal.
    return ViewDataBinding.<TeacherListFragmentBinding>inflateInternal(inflater, R.layout.teacher_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TeacherListFragmentBinding>inflateInternal(inflater, R.layout.teacher_list_fragment, null, false, component);
  }

  public static TeacherListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the given layout id, so the result is cast to
    // this type.
    return (TeacherListFragmentBinding)bind(component, view, R.layout.teacher_list_fragment);
  }
}
