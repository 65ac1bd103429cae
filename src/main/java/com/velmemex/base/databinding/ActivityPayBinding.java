/*
 * Gives typed access to the activity_pay layout: the two pay icons, the goods list and the title
 * view are final fields filled once by the constructor, and the pay view model is held in a
 * bindable field. The static inflate and bind methods all lead to ViewDataBinding with this layout
 * id, the non-deprecated ones passing DataBindingUtil's default component. The setter for the view
 * model is abstract, so the concrete binding class supplies it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.R;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.viewModel.PayActivityViewModel;

/**
 * Binding of the activity_pay layout; the binding logic is in ActivityPayBindingImpl.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor and are non-null.
     */
    @NonNull
    public final ImageView aliPayIcon;
    @NonNull
    public final RecyclerView goodsListRecycleView;
    @NonNull
    public final CustomTitleView payTitleView;
    @NonNull
    public final ImageView wechatPayIcon;

    /**
     * Written by the concrete subclass's setPayViewModel and read back by getPayViewModel.
     */
    @Bindable
    protected PayActivityViewModel mPayViewModel;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView aliPayIcon, RecyclerView goodsListRecycleView, CustomTitleView payTitleView,
            ImageView wechatPayIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayIcon = aliPayIcon;
        this.goodsListRecycleView = goodsListRecycleView;
        this.payTitleView = payTitleView;
        this.wechatPayIcon = wechatPayIcon;
    }

    /**
     * Abstract: the generated implementation stores the model and refreshes the bound views.
     */
    public abstract void setPayViewModel(@Nullable PayActivityViewModel payViewModel);

    @Nullable
    public PayActivityViewModel getPayViewModel() {
        return mPayViewModel;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_pay under the given root and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is inflated with no root and stays unattached.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
    }

    public static ActivityPayBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it to this type.
        return (ActivityPayBinding) bind(component, view, R.layout.activity_pay);
    }
}
