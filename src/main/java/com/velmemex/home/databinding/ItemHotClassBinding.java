/*
 * Declares the binding type for the item_hot_class layout. It exposes seven views as public final
 * fields and holds the bound HomeRecommendViewModel. Static inflate and bind factories either
 * inflate the layout or wrap an existing view, each passing either a given component or the
 * default one from DataBindingUtil. The subclass must implement setRecommendViewModel and the
 * actual binding logic.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHotClassBinding extends ViewDataBinding {

    public final com.makeramen.roundedimageview.RoundedImageView itemClassImage;
    public final android.widget.TextView itemClassIntroduce;
    public final android.widget.TextView itemClassOriginalPrice;
    public final android.widget.TextView itemClassPrice;
    public final android.widget.TextView itemClassStudyCount;
    public final android.widget.ImageView itemClassStudyImage;
    public final android.widget.TextView itemClassTitleName;
    @androidx.databinding.Bindable
    protected com.velmemex.home.viewModel.HomeRecommendViewModel mRecommendViewModel;

    // constructor
    protected ItemHotClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.makeramen.roundedimageview.RoundedImageView itemClassImage, android.widget.TextView itemClassIntroduce,
        android.widget.TextView itemClassOriginalPrice, android.widget.TextView itemClassPrice,
        android.widget.TextView itemClassStudyCount, android.widget.ImageView itemClassStudyImage,
        android.widget.TextView itemClassTitleName) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register. The implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemClassImage = itemClassImage;
        this.itemClassIntroduce = itemClassIntroduce;
        this.itemClassOriginalPrice = itemClassOriginalPrice;
        this.itemClassPrice = itemClassPrice;
        this.itemClassStudyCount = itemClassStudyCount;
        this.itemClassStudyImage = itemClassStudyImage;
        this.itemClassTitleName = itemClassTitleName;
    }

    // getters and setters
    public abstract void setRecommendViewModel(@Nullable com.velmemex.home.viewModel.HomeRecommendViewModel RecommendViewModel);
    @Nullable
    public com.velmemex.home.viewModel.HomeRecommendViewModel getRecommendViewModel() {
        // Returns whatever was last passed to setRecommendViewModel, or null if nothing was passed
        // yet.
        return mRecommendViewModel;
    }

    // static methods
    public static ItemHotClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. With attachToRoot false, the parent only
        // supplies layout parameters and the item is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHotClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHotClassBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_hot_class, root, attachToRoot,
            component);
    }
    public static ItemHotClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHotClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHotClassBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_hot_class, null, false, component);
    }
    public static ItemHotClassBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_hot_class layout. The result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHotClassBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base bind call which layout the view is expected to come from.
        return (ItemHotClassBinding)bind(component, view, com.velmemex.home.R.layout.item_hot_class);
    }
}
