/*
 * Declares the typed binding for the user_class_fragment layout: three public view references,
 * namely the title view, a MagicIndicator tab strip and a RecyclerView, plus the bindable
 * UserClassViewModel field. Subclasses fill in the views through the protected constructor and
 * implement the view-model setter. The static inflate and bind methods turn a LayoutInflater or an
 * existing view into a binding for that layout, using the default DataBindingUtil component unless
 * one is passed in.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserClassViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class UserClassFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomTitleView activityResetPasswordTitle;
    @NonNull
    public final MagicIndicator fragmentUserClassTabLayout;
    @NonNull
    public final RecyclerView moreChapterRecycler;

    @Bindable
    protected UserClassViewModel mUserClassViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and the three
     * views are cast from the mapped bindings array by that subclass.
     */
    protected UserClassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitleView activityResetPasswordTitle
        , MagicIndicator fragmentUserClassTabLayout
        , RecyclerView moreChapterRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityResetPasswordTitle = activityResetPasswordTitle;
        this.fragmentUserClassTabLayout = fragmentUserClassTabLayout;
        this.moreChapterRecycler = moreChapterRecycler;
    }

    /**
     * Implementations must store the model in mUserClassViewModel, mark it dirty and request a
     * rebind, so that getUserClassViewModel and the bound views stay in step.
     */
    public abstract void setUserClassViewModel(@Nullable UserClassViewModel UserClassViewModel);

    @Nullable
    public UserClassViewModel getUserClassViewModel() {
        return mUserClassViewModel;
    }

    @NonNull
    public static UserClassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the app's default binding component;
        // attachToRoot decides whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserClassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserClassFragmentBinding>inflateInternal(inflater, R.layout.user_class_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static UserClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserClassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserClassFragmentBinding>inflateInternal(inflater, R.layout.user_class_fragment, null, false, component);
    }
    public static UserClassFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserClassFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, checking it against R.layout.user_class_fragment,
        // and casts the result to this type.
        return (UserClassFragmentBinding)bind(component, view, R.layout.user_class_fragment);
    }
}
