/*
 * Declares the typed binding for the user_class_item_layout list row: eight public view references
 * for the class image, name, course count, a delete label, a fire icon, fit-people text, an
 * include label and people count, plus the bindable UserClassItemViewModel. A subclass supplies
 * the views through the protected constructor and implements the view-model setter. The static
 * inflate and bind methods create a binding for that layout from a LayoutInflater or an existing
 * view, using the default DataBindingUtil component unless one is passed in.
 */
package com.velmemex.user.databinding;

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

import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserClassItemViewModel;

public abstract class UserClassItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView classImage;
    @NonNull
    public final TextView className;
    @NonNull
    public final TextView courseCount;
    @NonNull
    public final TextView deletelayout;
    @NonNull
    public final ImageView fire;
    @NonNull
    public final TextView fitPeople;
    @NonNull
    public final TextView include;
    @NonNull
    public final TextView peopleCount;

    @Bindable
    protected UserClassItemViewModel mUserClassItemViewModel;

    /**
     * The views come from the subclass's mapped bindings array and are stored once; the final
     * fields cannot be reassigned after construction.
     */
    protected UserClassItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView classImage
        , TextView className
        , TextView courseCount
        , TextView deletelayout
        , ImageView fire
        , TextView fitPeople
        , TextView include
        , TextView peopleCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classImage = classImage;
        this.className = className;
        this.courseCount = courseCount;
        this.deletelayout = deletelayout;
        this.fire = fire;
        this.fitPeople = fitPeople;
        this.include = include;
        this.peopleCount = peopleCount;
    }

    /**
     * Implementations must store the model in mUserClassItemViewModel and trigger a rebind, so
     * that getUserClassItemViewModel returns what the row displays.
     */
    public abstract void setUserClassItemViewModel(@Nullable UserClassItemViewModel UserClassItemViewModel);

    @Nullable
    public UserClassItemViewModel getUserClassItemViewModel() {
        return mUserClassItemViewModel;
    }

    @NonNull
    public static UserClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; for a RecyclerView row
        // it is normally false, with root used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserClassItemLayoutBinding>inflateInternal(inflater, R.layout.user_class_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UserClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no layout
        // parameters from a container.
        return ViewDataBinding.<UserClassItemLayoutBinding>inflateInternal(inflater, R.layout.user_class_item_layout, null, false, component);
    }
    public static UserClassItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserClassItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against R.layout.user_class_item_layout and casts the
        // result to this type.
        return (UserClassItemLayoutBinding)bind(component, view, R.layout.user_class_item_layout);
    }
}
