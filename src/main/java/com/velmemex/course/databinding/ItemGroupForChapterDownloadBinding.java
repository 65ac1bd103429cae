/*
 * Declares the group-row binding for the chapter download list: it holds the chapter-name
 * TextView, the arrow ImageView and a DownloadItemViewModel written by the abstract setter. Every
 * inflate and bind overload resolves the layout item_group_for_chapter_download. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), and the inflate taking only an
 * inflater creates the view detached with no parent.
 */
package com.velmemex.course.databinding;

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

import com.velmemex.course.R;
import com.velmemex.course.viewModel.DownloadItemViewModel;

public abstract class ItemGroupForChapterDownloadBinding extends ViewDataBinding {

    @Bindable
    protected DownloadItemViewModel mDownloadGroupViewModel;
    @NonNull
    public final TextView itemGroupCourseName;
    @NonNull
    public final ImageView itemGroupIco;
    /**
     * _localFieldCount is the number of observable slots the subclass registers; the Impl passes
     * 1, for isDropDown.
     */
    protected ItemGroupForChapterDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemGroupCourseName
        , ImageView itemGroupIco
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemGroupCourseName = itemGroupCourseName;
        this.itemGroupIco = itemGroupIco;
    }
    public abstract void setDownloadGroupViewModel(@Nullable DownloadItemViewModel downloadGroupViewModel);
    @Nullable
    public DownloadItemViewModel getDownloadGroupViewModel() {
        return mDownloadGroupViewModel;
    }
    @NonNull
    public static ItemGroupForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGroupForChapterDownloadBinding)inflateInternal(inflater, R.layout.item_group_for_chapter_download, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGroupForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGroupForChapterDownloadBinding)inflateInternal(inflater, R.layout.item_group_for_chapter_download, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_group_for_chapter_download instead of inflating a
     * new one.
     */
    public static ItemGroupForChapterDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGroupForChapterDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGroupForChapterDownloadBinding)bind(component, view, R.layout.item_group_for_chapter_download);
    }
}
