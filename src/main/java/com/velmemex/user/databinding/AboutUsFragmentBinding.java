/*
 * Abstract data-binding class for about_us_fragment. It exposes the upload TextView, the version
 * TextView and the title view, and holds the bindable AboutUsViewModel. AboutUsFragmentBindingImpl
 * supplies setAboutUsViewModel and the code that applies the model to the views. The static
 * inflate and bind methods both go through the default DataBindingComponent with the
 * about_us_fragment layout id, so they return that implementation for this layout.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.AboutUsViewModel;

public abstract class AboutUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsUpload;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  /**
   * Written by the implementation's setter and read during executeBindings; getAboutUsViewModel
   * returns null until a model is set.
   */
  @Bindable
  protected AboutUsViewModel mAboutUsViewModel;

  /**
   * The view arguments are stored once here and are final, so they stay tied to the views found
   * when the layout was bound.
   */
  protected AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUsUpload, TextView aboutUsVersion, CustomTitleView activityResetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsUpload = aboutUsUpload;
    this.aboutUsVersion = aboutUsVersion;
    this.activityResetPasswordTitle = activityResetPasswordTitle;
  }

  public abstract void setAboutUsViewModel(@Nullable AboutUsViewModel aboutUsViewModel);

  @Nullable
  public AboutUsViewModel getAboutUsViewModel() {
    return mAboutUsViewModel;
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates about_us_fragment into root, or attaches it when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.about_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AboutUsFragmentBinding bind(@NonNull View view) {
    // bind expects a view that is the root of an already inflated about_us_fragment and wraps it
    // without inflating again.
    return (AboutUsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.about_us_fragment);
  }
}
