/*
 * Declares the typed view handle for the activity_search layout. It holds four public final view
 * references, a bindable SearchViewModel slot, and static factories that either inflate the layout
 * or wrap an already inflated view. Every factory ends in ViewDataBinding.inflateInternal or the
 * protected bind with R.layout.activity_search, which returns the concrete subclass that fills in
 * the views and implements the setter. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.R;
import com.velmemex.base.viewModel.SearchViewModel;

/**
 * Binding of the activity_search layout; the binding logic is in ActivitySearchBindingImpl.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Each view reference is set once, in the constructor, from the subclass's mapped view array.
     * The subclass's casts must follow the parameter order of that constructor.
     */
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final SmartRefreshLayout searchSmartRefreshView;
    @NonNull
    public final EditText searchTextView;

    /**
     * Written only through the subclass's setSearchViewModel, which also schedules the rebind; the
     * getter just reads it back.
     */
    @Bindable
    protected SearchViewModel mSearchViewModel;

    /**
     * _localFieldCount is how many observable objects the binding can register listeners on; the
     * subclass passes 2.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView searchCancel, RecyclerView searchRecyclerView,
            SmartRefreshLayout searchSmartRefreshView, EditText searchTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchCancel = searchCancel;
        this.searchRecyclerView = searchRecyclerView;
        this.searchSmartRefreshView = searchSmartRefreshView;
        this.searchTextView = searchTextView;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    @Nullable
    public SearchViewModel getSearchViewModel() {
        // Null until a model is set, or after null has been set.
        return mSearchViewModel;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_search instead of inflating a new one.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
    }
}
