/*
 * Keeps the chapter practice screen's views in step with its view model through a dirty-bit
 * scheme. Setting the view model, a change in its noDataVisible field, or a full invalidation sets
 * a bit and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views those bits cover. The horizontal course list and the vertical chapter
 * list get their layout managers only on a full pass, and their items and adapters only when the
 * view model bit or a full pass is set. The empty view's visibility is refreshed on every pass.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

/**
 * Binds chapter_practice_fragment: course tabs (1), the chapter/section rows (2) and the empty view (3).
 * Dirty bits: 0x1 noDataVisible, 0x2 the view model, 0x4 a full invalidation.
 */
public class ChapterPracticeFragmentBindingImpl extends ChapterPracticeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions, kept in binding slots 4 and 5 after slots
        // 0 to 3, which hold the bound views.
        sViewsWithIds.put(R.id.custom_title, 4);
        sViewsWithIds.put(R.id.fragment_test_or_mock_refresh_layout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ChapterPracticeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots: root 0, course tabs 1, chapter list 2, empty view 3, title 4,
        // refresh layout 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChapterPracticeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; noDataVisible is the only one, registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tags that located the bound views during mapping are cleared once each view is held
        // in a field.
        this.moreCourseRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Begins with a full pass, so every binding is applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because the full-pass bit passes every check
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.chapterPracticeViewModel == variableId) {
            setChapterPracticeViewModel((com.velmemex.exam.viewModel.ChapterPracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other variable id, so the caller can tell the variable was not
            // taken.
            return variableSet;
    }

    @Override
    public void setChapterPracticeViewModel(@Nullable com.velmemex.exam.viewModel.ChapterPracticeViewModel ChapterPracticeViewModel) {
        this.mChapterPracticeViewModel = ChapterPracticeViewModel;
        synchronized(this) {
            // Sets the view model bit; the new instance's fields are read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chapterPracticeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of noDataVisible (BR._all, which ObservableInt.set raises)
        // sets bit 0x1; other notifications are ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a change made during this
            // pass sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.exam.viewModel.ChapterPracticeViewModel vm = mChapterPracticeViewModel;
        ObservableInt noDataVisible = null;
        int noDataVisibleGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding nameItemBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> nameList = null;
        com.velmemex.exam.adapter.TestCourseNameAdapter nameAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.PracticeItemViewModel> itemBinding = null;
        androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.PracticeItemViewModel> items = null;
        com.velmemex.exam.adapter.ChapterPracticeAdapter<com.velmemex.exam.viewModel.PracticeItemViewModel> adapter = null;

        // Any dirty bit re-reads noDataVisible and re-registers it, so a new view model moves
        // observation to its field. With no view model the value stays 0, which is View.VISIBLE,
        // and the empty view shows.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                noDataVisible = vm.noDataVisible;
            }
            updateRegistration(0, noDataVisible);
            if (noDataVisible != null) {
                noDataVisibleGet = noDataVisible.get();
            }
            // Lists and adapters are read only for bits 0x2 or 0x4. For example, when only
            // noDataVisible changes the flags are 0x1, these stay null, and the adapter block
            // below is skipped, so neither list is rebound.
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                nameItemBinding = vm.itemNameBinding;
                nameList = vm.observableNameList;
                nameAdapter = vm.nameAdapter;
                itemBinding = vm.itemBinding;
                items = vm.observableArrayList;
                adapter = vm.adapter;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Layout managers and the divider are set only on a full pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreCourseRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreCourseRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreCourseRecycler, nameItemBinding, nameList, nameAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<me.goldze.mvvmhabit.base.ItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, itemBinding, items, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.velmemex.exam.viewModel.PracticeItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the int directly as a View visibility constant.
            this.mboundView3.setVisibility(noDataVisibleGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * every check in executeBindings still covers.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
