/*
 * Gives typed access to the views of the download_fragment layout and holds a bindable
 * DownLoadViewModel. Static factories either inflate that layout or attach to a view already
 * inflated from it, and every overload passes R.layout.download_fragment down to ViewDataBinding.
 * Which concrete subclass comes back is left to the data binding runtime. Setting the view model
 * is abstract, so a subclass records what changed and schedules the view refresh.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.DownLoadViewModel;

public abstract class DownloadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass setter writes this field and the getter below returns it as is, so it stays null
   * until a model is set.
   */
  @Bindable
  protected DownLoadViewModel mDownLoadViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the shown subclass
   * passes 2, one for the list and one for the visibility integer.
   */
  protected DownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, RecyclerView downloadRecycler,
      LinearLayout noDataView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.downloadRecycler = downloadRecycler;
    this.noDataView = noDataView;
    this.progress = progress;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted, and the bound views
   * then fall back to null or 0 values.
   */
  public abstract void setDownLoadViewModel(@Nullable DownLoadViewModel downLoadViewModel);

  @Nullable
  public DownLoadViewModel getDownLoadViewModel() {
    return mDownLoadViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadFragmentBinding>inflateInternal(inflater, R.layout.download_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so no parent layout params are applied.
   */
  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadFragmentBinding>inflateInternal(inflater, R.layout.download_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from download_fragment, since the two-argument overload binds against
   * that layout id and casts the result.
   */
  public static DownloadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadFragmentBinding)bind(component, view, R.layout.download_fragment);
  }
}
