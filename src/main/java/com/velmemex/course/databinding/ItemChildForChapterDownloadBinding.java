/*
 * Declares the binding type for one chapter-download list row, exposing four views: a download
 * info text, a MaterialProgressBar, a download status text and the section name text. It holds a
 * DownloadItemViewModel as its bindable variable, with the setter left to subclasses. Its static
 * inflate and bind methods build an instance from R.layout.item_child_for_chapter_download,
 * passing DataBindingUtil's default component wherever no component is given.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.DownloadItemViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ItemChildForChapterDownloadBinding extends ViewDataBinding {

    public final TextView downladinfo;

    public final MaterialProgressBar downloadProgressbar;

    public final TextView downloadstatus;

    public final TextView itemChildSectionName;

    @Bindable
    protected DownloadItemViewModel mDownloadChildrenModel;

    protected ItemChildForChapterDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView downladinfo, MaterialProgressBar downloadProgressbar,
        TextView downloadstatus, TextView itemChildSectionName) {
        // Each view is stored once in a final field, so these references stay the same for the
        // life of this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.downladinfo = downladinfo;
        this.downloadProgressbar = downloadProgressbar;
        this.downloadstatus = downloadstatus;
        this.itemChildSectionName = itemChildSectionName;
    }

    public abstract void setDownloadChildrenModel(@Nullable DownloadItemViewModel downloadChildrenModel);

    @Nullable
    public DownloadItemViewModel getDownloadChildrenModel() {
        return mDownloadChildrenModel;
    }

    @NonNull
    public static ItemChildForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets LayoutInflater take layout params from
        // the parent while leaving attachment to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChildForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChildForChapterDownloadBinding>inflateInternal(inflater, R.layout.item_child_for_chapter_download, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChildForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChildForChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemChildForChapterDownloadBinding>inflateInternal(inflater, R.layout.item_child_for_chapter_download, null, false, component);
    }
    public static ItemChildForChapterDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChildForChapterDownloadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an already inflated item_child_for_chapter_download; the
        // result is cast to this type.
        return (ItemChildForChapterDownloadBinding)bind(component, view, R.layout.item_child_for_chapter_download);
    }
}
