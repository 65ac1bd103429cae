/*
 * Concrete binding for the online exam list screen. It tracks pending work in mDirtyFlags: 0x1 for
 * a change in the exams list, 0x2 for a new view model and 0x4 for full invalidation. On each
 * rebind it reads the model's exams list and itemBinding, and re-registers the list listener. It
 * then hands both to the library's RecyclerView adapter and sets two visibilities from the list
 * size. The recycler shows when there is at least one exam, and the untagged RelativeLayout in
 * slot 2 shows in its place when there is none. The linear layout manager is applied only on full
 * invalidation.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

public class ActivityOnlineExamBindingImpl extends ActivityOnlineExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The status bar view, title and refresh layout are placed in slots 3, 4 and 5. Slots 0
        // through 2 are filled from binding tags.
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.fragment_refresh_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityOnlineExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        this.downloadRecycler.setTag(null);
        this.examinationParentLayout.setTag(null);
        // The slot 2 RelativeLayout has no public field. It is kept only so its visibility can
        // follow the list size.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind then sets the layout manager and the empty-state visibilities even with
        // no view model (size 0, so the empty view shows).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with 0x4, which is the only bit that
                // triggers the layout manager setup.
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
        // Only the examinationViewModel id is handled. Other ids return false, meaning the
        // variable does not belong to this layout.
        if (BR.examinationViewModel == variableId) {
            setExaminationViewModel((com.velmemex.exam.online.viewmodel.OnlineExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExaminationViewModel(@Nullable com.velmemex.exam.online.viewmodel.OnlineExamViewModel ExaminationViewModel) {
        this.mExaminationViewModel = ExaminationViewModel;
        synchronized(this) {
            // Bit 0x2 is set under the lock before notifying, so the requested rebind re-reads
            // exams and itemBinding from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.examinationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the exams ObservableList registered in executeBindings.
                return onChangeExaminationViewModelExams((androidx.databinding.ObservableList<com.velmemex.exam.online.entities.OnlineExamEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExaminationViewModelExams(androidx.databinding.ObservableList<com.velmemex.exam.online.entities.OnlineExamEntity> ExaminationViewModelExams, int fieldId) {
        // Only BR._all counts. It sets 0x1 and returns true, so the base class schedules a rebind
        // that recomputes visibility from the new size.
        if (fieldId == BR._all) {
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
        // The mask is snapshotted and cleared under the lock, so list changes made during binding
        // set new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int examinationViewModelExamsSizeInt1 = 0;
        com.velmemex.exam.online.viewmodel.OnlineExamViewModel examinationViewModel = mExaminationViewModel;
        androidx.databinding.ObservableList<com.velmemex.exam.online.entities.OnlineExamEntity> examinationViewModelExams = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.online.entities.OnlineExamEntity> examinationViewModelItemBinding = null;
        // age is true when the list has fewer than one entry. A null model or null list leaves the
        // size at 0, so it is also treated as empty.
        boolean age = false;
        int ViewVISIBLEViewGONE = 0;
        int ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (examinationViewModel != null) {
                    // read examinationViewModel.exams
                    examinationViewModelExams = examinationViewModel.exams;
                    // read examinationViewModel.itemBinding
                    examinationViewModelItemBinding = examinationViewModel.itemBinding;
                }
                updateRegistration(0, examinationViewModelExams);
            if (examinationViewModelExams != null) {
                // read ViewModel.exams.size()
                examinationViewModelExamsSizeInt1 = examinationViewModelExams.size();
            }


                // read ViewModel.exams.size() < 1
                age = (examinationViewModelExamsSizeInt1) < (1);
            if((dirtyFlags & 0x7L) != 0) {
                // These extra bits go only into the local copy of the flags. mDirtyFlags itself is
                // not changed here.
                if(age) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewModel.exams.size() < 1 ? View.GONE : View.VISIBLE
                ViewVISIBLEViewGONE = ((age) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read ViewModel.exams.size() < 1 ? View.VISIBLE : View.GONE
                ViewGONEViewVISIBLE = ((age) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only full invalidation sets the layout manager. Swapping the view model or changing the
        // list leaves the existing manager in place.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.downloadRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.downloadRecycler.setVisibility(ViewVISIBLEViewGONE);
            // The null adapter, item ids and view-holder factory leave it to the library to choose
            // its own BindingRecyclerViewAdapter. Items and layouts come from the model's exams
            // and itemBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.downloadRecycler, examinationViewModelItemBinding, examinationViewModelExams, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.velmemex.exam.online.entities.OnlineExamEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView2.setVisibility(ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): examinationViewModel.exams
        flag 1 (0x2L): examinationViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
