/*
 * Typed handle on the item_search_class_list row layout. It exposes the row's rounded image, four
 * text views and an ImageView as final fields, and it holds one ItemSearchClassViewModel variable.
 * The static inflate and bind overloads create or attach a binding for that layout, and a subclass
 * hands the views to the constructor. Callers then call setSearchClassModel, which a subclass
 * implements to store the model and schedule the rebind.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.base.R;
import com.velmemex.base.viewModel.ItemSearchClassViewModel;

/**
 * Binding of the item_search_class_list layout; the binding logic is in
 * ItemSearchClassListBindingImpl.
 */
public abstract class ItemSearchClassListBinding extends ViewDataBinding {
    /**
     * Views of the layout, assigned once in the constructor so callers can reach them without
     * findViewById.
     */
    @NonNull
    public final RoundedImageView classImage;
    @NonNull
    public final TextView classIntro;
    @NonNull
    public final TextView className;
    @NonNull
    public final TextView classPeopleCount;
    @NonNull
    public final TextView classPrice;
    @NonNull
    public final ImageView fire;

    /**
     * Read by getSearchClassModel; written only by the subclass setter.
     */
    @Bindable
    protected ItemSearchClassViewModel mSearchClassModel;

    /**
     * The view arguments are stored as given, in the order image, intro, name, people count,
     * price, fire; four of them share the type TextView, so swapped arguments would bind the wrong
     * views without any error.
     */
    protected ItemSearchClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView classImage, TextView classIntro, TextView className,
            TextView classPeopleCount, TextView classPrice, ImageView fire) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classImage = classImage;
        this.classIntro = classIntro;
        this.className = className;
        this.classPeopleCount = classPeopleCount;
        this.classPrice = classPrice;
        this.fire = fire;
    }

    /**
     * Abstract so the subclass can both store the model and mark the binding dirty.
     */
    public abstract void setSearchClassModel(@Nullable ItemSearchClassViewModel searchClassModel);

    @Nullable
    public ItemSearchClassViewModel getSearchClassModel() {
        return mSearchClassModel;
    }

    @NonNull
    public static ItemSearchClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same result as passing DataBindingUtil.getDefaultComponent() to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_search_class_list by resource id; attachToRoot true also adds the row to
        // root at once.
        return ViewDataBinding.<ItemSearchClassListBinding>inflateInternal(inflater, R.layout.item_search_class_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the layout_ attributes of the root are not applied until the row is added to
        // a parent.
        return ViewDataBinding.<ItemSearchClassListBinding>inflateInternal(inflater, R.layout.item_search_class_list, null, false, component);
    }

    public static ItemSearchClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchClassListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_search_class_list.
        return (ItemSearchClassListBinding) bind(component, view, R.layout.item_search_class_list);
    }
}
