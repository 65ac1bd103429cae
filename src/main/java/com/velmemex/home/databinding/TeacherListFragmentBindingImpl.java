/*
 * Concrete binding that hands the view model's teacherList and teacherBinding to the RecyclerView
 * through the binding-collection adapter. Bits in mDirtyFlags record what changed: 0x1 for a
 * change event from the observed list, 0x2 for a new view model and 0x4 for a full invalidate. The
 * setter and invalidateAll request a rebind directly, and onFieldChange returning true lets the
 * base class request one. executeBindings takes and clears the bits under the lock, then reapplies
 * the adapter. It installs the linear layout manager only when 0x4 is set.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.TeacherListFragmentViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds the teacher list (linear, teacherBinding/teacherList). Slots: 0 root, 1 list,
 * 2 homeSmartRefreshView.
 */
public class TeacherListFragmentBindingImpl extends TeacherListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh view is found by id, and it goes to slot 2 of the array that
        // mapBindings fills; slots 0 and 1 hold the root layout and the RecyclerView cast below.
        sViewsWithIds.put(R.id.home_smart_refresh_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public TeacherListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, matching slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TeacherListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which holds the teacherList registration used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending, so the first executeBindings installs the layout manager as well as
        // the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; any other pending bits are dropped, which is harmless
            // because 0x4 already matches every check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows this binding has no such
        // variable.
        if (BR.teacherListViewModel == variableId) {
            setTeacherListViewModel((TeacherListFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTeacherListViewModel(@Nullable TeacherListFragmentViewModel TeacherListViewModel) {
        this.mTeacherListViewModel = TeacherListViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask but not 0x4, so a new model resets the adapter without
            // touching the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teacherListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change from slot 0 counts; any other event returns false and causes
        // no rebind.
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
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves both locals null, so the adapter call below receives null items and
        // a null item binding.
        TeacherListFragmentViewModel viewModel = mTeacherListViewModel;
        ObservableList<ItemViewModel> teacherList = null;
        ItemBinding<ItemViewModel> teacherBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                teacherList = viewModel.teacherList;
                teacherBinding = viewModel.teacherBinding;
            }
            // Registering slot 0 again on each pass moves the list listener to the current model's
            // list, or removes it when the list is null.
            updateRegistration(0, teacherList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after only setTeacherListViewModel the flags are 0x2, and 0x2 & 0x4 is 0,
            // so this step is skipped and only the adapter is reset.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The three trailing nulls pass no custom adapter or extra options, leaving those
            // choices to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, teacherBinding, teacherList, null, null, null);
        }
    }

    // 0x1 teacherList, 0x2 teacherListViewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
