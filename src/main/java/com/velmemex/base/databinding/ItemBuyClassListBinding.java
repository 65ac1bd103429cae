/*
 * Typed handle on the item_buy_class_list row layout, one goods row of the pay page. The static
 * inflate and bind methods create or attach the binding for that layout and return it. The binding
 * holds one BuyClassListViewModel variable, and a subclass implements the setter that schedules
 * the rebind. Callers inflate or bind first, then call setBuyClassModel; getBuyClassModel only
 * returns what was last set.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.viewModel.BuyClassListViewModel;

/**
 * Binding of the item_buy_class_list layout (one goods row of the pay page); the binding logic is
 * in ItemBuyClassListBindingImpl.
 */
public abstract class ItemBuyClassListBinding extends ViewDataBinding {

    /**
     * Held here so getBuyClassModel can read it; only the subclass setter writes it and marks the
     * binding dirty.
     */
    @Bindable
    protected BuyClassListViewModel mBuyClassModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * ItemBuyClassListBindingImpl passes 1.
     */
    protected ItemBuyClassListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBuyClassModel(@Nullable BuyClassListViewModel buyClassModel);

    @Nullable
    public BuyClassListViewModel getBuyClassModel() {
        return mBuyClassModel;
    }

    @NonNull
    public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding created
        // for it; attachToRoot has its usual LayoutInflater meaning.
        return ViewDataBinding.<ItemBuyClassListBinding>inflateInternal(inflater, R.layout.item_buy_class_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the layout_ attributes on the row's XML root are not resolved
        // against a container.
        return ViewDataBinding.<ItemBuyClassListBinding>inflateInternal(inflater, R.layout.item_buy_class_list, null, false, component);
    }

    public static ItemBuyClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBuyClassListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only when view is the root of
        // item_buy_class_list.
        return (ItemBuyClassListBinding) bind(component, view, R.layout.item_buy_class_list);
    }
}
