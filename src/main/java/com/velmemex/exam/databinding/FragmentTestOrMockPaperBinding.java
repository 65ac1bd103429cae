/*
 * Declares the data-binding class for the fragment_test_or_mock_paper layout. It holds public
 * references to the layout's title view, refresh layout and horizontal recycler, plus a
 * paperListViewModel variable whose setter a subclass implements. Static inflate and bind
 * factories route to ViewDataBinding with this layout's id, using the default binding component
 * unless one is given.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.TestOrMockPaperViewModel;

public abstract class FragmentTestOrMockPaperBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleView customTitle;
    @NonNull
    public final SmartRefreshLayout fragmentTestOrMockRefreshLayout;
    @NonNull
    public final RecyclerView moreCourseRecycler;
    /**
     * _localFieldCount is the number of observable slots the subclass watches; the subclass in
     * this package passes 3.
     */
    protected FragmentTestOrMockPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTitleView customTitle, SmartRefreshLayout fragmentTestOrMockRefreshLayout,
        RecyclerView moreCourseRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.fragmentTestOrMockRefreshLayout = fragmentTestOrMockRefreshLayout;
        this.moreCourseRecycler = moreCourseRecycler;
    }

    /**
     * Implementations store the value in mPaperListViewModel and schedule a rebind; null is
     * accepted.
     */
    public abstract void setPaperListViewModel(@Nullable TestOrMockPaperViewModel paperListViewModel);

    @Nullable
    public TestOrMockPaperViewModel getPaperListViewModel() {
        return mPaperListViewModel;
    }

    /**
     * Written by the subclass setter and read back unchanged by getPaperListViewModel; it stays
     * null until a view model is set.
     */
    @Bindable
    @Nullable
    protected TestOrMockPaperViewModel mPaperListViewModel;

    @NonNull
    public static FragmentTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTestOrMockPaperBinding>inflateInternal(inflater, R.layout.fragment_test_or_mock_paper, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestOrMockPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentTestOrMockPaperBinding>inflateInternal(inflater, R.layout.fragment_test_or_mock_paper, null, false, component);
    }

    @NonNull
    public static FragmentTestOrMockPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestOrMockPaperBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, and the cast assumes the binding created for it is
        // of this class.
        return (FragmentTestOrMockPaperBinding)bind(component, view, R.layout.fragment_test_or_mock_paper);
    }
}
