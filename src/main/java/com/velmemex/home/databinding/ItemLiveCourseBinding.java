/*
 * Declares the binding type for the item_live_course layout. It exposes the order-count image,
 * rounded cover image, order-count text and time text as public final fields, and holds the bound
 * HomeLiveCourseItemViewModel. Static inflate and bind factories inflate or wrap the layout, using
 * either a given component or DataBindingUtil's default one. A subclass must implement
 * setLiveCourseModel.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveCourseBinding extends ViewDataBinding {

    public final android.widget.ImageView itemLiveOrderCountImage;
    public final com.makeramen.roundedimageview.RoundedImageView liveCourseImage;
    public final android.widget.TextView liveOrderCount;
    public final android.widget.TextView liveTime;
    @androidx.databinding.Bindable
    protected com.velmemex.home.viewModel.HomeLiveCourseItemViewModel mLiveCourseModel;

    // constructor
    protected ItemLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView itemLiveOrderCountImage, com.makeramen.roundedimageview.RoundedImageView liveCourseImage,
        android.widget.TextView liveOrderCount, android.widget.TextView liveTime) {
        // _localFieldCount is how many observable slots the subclass registers. It is fixed by the
        // subclass that calls this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLiveOrderCountImage = itemLiveOrderCountImage;
        this.liveCourseImage = liveCourseImage;
        this.liveOrderCount = liveOrderCount;
        this.liveTime = liveTime;
    }

    // getters and setters
    public abstract void setLiveCourseModel(@Nullable com.velmemex.home.viewModel.HomeLiveCourseItemViewModel LiveCourseModel);
    @Nullable
    public com.velmemex.home.viewModel.HomeLiveCourseItemViewModel getLiveCourseModel() {
        return mLiveCourseModel;
    }

    // static methods
    public static ItemLiveCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged. With attachToRoot false, the parent only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLiveCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemLiveCourseBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_live_course, root, attachToRoot,
            component);
    }
    public static ItemLiveCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLiveCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemLiveCourseBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_live_course, null, false, component);
    }
    public static ItemLiveCourseBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_live_course layout, and the result is cast to this
        // type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLiveCourseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemLiveCourseBinding)bind(component, view, com.velmemex.home.R.layout.item_live_course);
    }
}
