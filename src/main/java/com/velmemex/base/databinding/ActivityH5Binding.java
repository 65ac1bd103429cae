/*
 * Declares the typed binding for the activity_h5 layout: six final view fields that a subclass
 * fills once through the constructor, and a @Bindable view-model slot. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_h5 and
 * casts the result to this type.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.viewModel.H5ActivityViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityH5Binding extends ViewDataBinding {

    /**
     * Written by the subclass's setter; getH5ActivityViewModel returns the last value set, or null
     * before any.
     */
    @Bindable
    protected H5ActivityViewModel mH5ActivityViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register; the view arguments are
     * stored as-is in the public fields.
     */
    protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ImageView immediatelySignUp, MaterialProgressBar progressBar,
            View statusBarView, CustomTitleView titleView, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.immediatelySignUp = immediatelySignUp;
        this.progressBar = progressBar;
        this.statusBarView = statusBarView;
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setH5ActivityViewModel(H5ActivityViewModel h5ActivityViewModel);

    public H5ActivityViewModel getH5ActivityViewModel() {
        return mH5ActivityViewModel;
    }

    public final View divider;
    public final ImageView immediatelySignUp;
    public final MaterialProgressBar progressBar;
    public final View statusBarView;
    public final CustomTitleView titleView;
    public final BridgeWebView webView;

    /**
     * Overloads without a component pass DataBindingUtil's default component; attachToParent
     * decides whether the inflated root is added to parent.
     */
    @Nullable
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityH5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_h5, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToParent false, so the root's layout params are not
     * resolved against any container.
     */
    @Nullable
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityH5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_h5, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_h5 layout for the cast to this type to
     * hold.
     */
    @Nullable
    public static ActivityH5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityH5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityH5Binding)bind(bindingComponent, view, R.layout.activity_h5);
    }
}
