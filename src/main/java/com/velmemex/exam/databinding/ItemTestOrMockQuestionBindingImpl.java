/*
 * Binds one test or mock paper row to a TestOrMockQuestionViewModel. The two TextViews show the
 * paper name and question count from the view model's observable entity, and the inner
 * RelativeLayout gets the model's onItemClick listener. The entity field is watched under local id
 * 0, so setting a new entity marks bit 0x1 and triggers a rebind. executeBindings then reloads the
 * texts without touching the listener.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.entity.WrongOrCollectionPaperEntity;
import com.velmemex.exam.viewModel.TestOrMockQuestionViewModel;

public class ItemTestOrMockQuestionBindingImpl extends ItemTestOrMockQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id; all four views are located through binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemTestOrMockQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 for the LinearLayout root, 1 for the clickable RelativeLayout, and 2
        // and 3 for the name and count TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTestOrMockQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 matches the single registration at local id 0 for the entity field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemPaperName.setTag(null);
        this.itemPaperQuestionCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only invalidate-all (0x4), which both masks include, so the first pass fills the
        // texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.testOrMockViewModel == variableId) {
            setTestOrMockViewModel((TestOrMockQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than testOrMockViewModel returns false; a value of the wrong type fails
            // the cast.
            return variableSet;
    }

    @Override
    public void setTestOrMockViewModel(@Nullable TestOrMockQuestionViewModel TestOrMockViewModel) {
        this.mTestOrMockViewModel = TestOrMockViewModel;
        synchronized(this) {
            // Bit 0x2 reaches both the text mask 0x7 and the listener mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.testOrMockViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the entity field registered in executeBindings; other ids are
                // ignored.
                return onChangeTestOrMockViewModelEntity((ObservableField<WrongOrCollectionPaperEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestOrMockViewModelEntity(ObservableField<WrongOrCollectionPaperEntity> TestOrMockViewModelEntity, int fieldId) {
        // Example: entity.set(x) notifies with BR._all, so 0x1 is set. The next pass enters the
        // 0x7 branch and reloads the texts, but it skips the 0x6 branch.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset in one locked step, so a change arriving mid-pass is kept for the
            // next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String entityQuestionCount = null;
        com.velmemex.exam.entity.WrongOrCollectionPaperEntity entityGet = null;
        android.view.View.OnClickListener testOrMockViewModelOnItemClick = null;
        com.velmemex.exam.viewModel.TestOrMockQuestionViewModel testOrMockViewModel = mTestOrMockViewModel;
        java.lang.String entityTestPaperName = null;
        androidx.databinding.ObservableField<com.velmemex.exam.entity.WrongOrCollectionPaperEntity> testOrMockViewModelEntity = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (testOrMockViewModel != null) {
                    // read testOrMockViewModel.entity
                    testOrMockViewModelEntity = testOrMockViewModel.entity;
                }
                // Keeps local id 0 on the current entity field; a null view model drops the
                // registration.
                updateRegistration(0, testOrMockViewModelEntity);


                if (testOrMockViewModelEntity != null) {
                    // read testOrMockViewModel.entity.get()
                    entityGet = testOrMockViewModelEntity.get();
                }


                // A null entity leaves both strings null, so both TextViews are cleared.
                if (entityGet != null) {
                    // read testOrMockViewModel.entity.get().getQuestionCount()
                    entityQuestionCount = entityGet.getQuestionCount();
                    // read testOrMockViewModel.entity.get().getTestPaperName()
                    entityTestPaperName = entityGet.getTestPaperName();
                }
            // Nested inside the 0x7 branch. onItemClick is a plain field, so it is re-read only
            // for a new view model or invalidate-all, not for an entity change.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (testOrMockViewModel != null) {
                        // read testOrMockViewModel.onItemClick
                        testOrMockViewModelOnItemClick = testOrMockViewModel.onItemClick;
                    }
            }
        }
        // Any of the three bits rewrites both texts, even when only the listener source changed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPaperName, entityTestPaperName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPaperQuestionCount, entityQuestionCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model or listener removes the click handler from the inner layout.
            this.mboundView1.setOnClickListener(testOrMockViewModelOnItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testOrMockViewModel.entity
        flag 1 (0x2L): testOrMockViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
