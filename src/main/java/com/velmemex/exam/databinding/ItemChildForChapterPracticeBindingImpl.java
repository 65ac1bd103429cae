/*
 * Binds one child row of a chapter-practice list to a PracticeViewModel. The chapter name, section
 * name and question count come from the model's allData observable. The visibility of the inner
 * RelativeLayout comes from childIsShow, and its click listener comes from onChildClick. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates just the views whose inputs changed, and the constructor ends
 * with invalidateAll so that the first pass writes every view.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

public class ItemChildForChapterPracticeBindingImpl extends ItemChildForChapterPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are located by id: the two bracket
        // TextViews go into slots 5 and 6 of the seven-slot array that mapBindings fills, and
        // slots 0 to 4 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_brackets, 5);
        sViewsWithIds.put(R.id.right_brackets, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemChildForChapterPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChildForChapterPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: allData is field 0 and childIsShow is
        // field 1. Slot 3 is the chapter name, slot 4 the question count and slot 2 the section
        // name.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.itemChildChapterName.setTag(null);
        this.itemChildQuestionCount.setTag(null);
        this.itemChildSectionName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings pass can write all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and lies inside every mask tested in
                // executeBindings (0xd, 0xe and 0xc), so texts, visibility and listener are all
                // refreshed. It replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that is only waiting for its scheduled
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the childrenModel variable is accepted. Any other id returns false and leaves the
        // stored model unchanged.
        if (BR.childrenModel == variableId) {
            setChildrenModel((com.velmemex.exam.viewModel.PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildrenModel(@Nullable com.velmemex.exam.viewModel.PracticeViewModel ChildrenModel) {
        this.mChildrenModel = ChildrenModel;
        synchronized(this) {
            // Bit 0x4 falls in all three masks, so a new model rewrites the texts, the visibility
            // and the click listener. With a null model, every read below falls back to null or 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.childrenModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for allData
        // and 1 for childIsShow. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChildrenModelAllData((ObservableField<com.velmemex.exam.entity.PracticeBaseModel>) object, fieldId);
            case 1 :
                return onChangeChildrenModelChildIsShow((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildrenModelAllData(ObservableField<com.velmemex.exam.entity.PracticeBaseModel> ChildrenModelAllData, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField reports on set,
        // marks the field dirty. A true return tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildrenModelChildIsShow(ObservableInt ChildrenModelChildIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childrenModelAllDataSectionName = null;
        java.lang.String childrenModelAllDataQuestionCount = null;
        java.lang.String childrenModelAllDataChapterName = null;
        int childIsShowInt = 0;
        com.velmemex.exam.viewModel.PracticeViewModel childrenModel = mChildrenModel;
        android.view.View.OnClickListener childrenModelOnChildClick = null;
        androidx.databinding.ObservableField<com.velmemex.exam.entity.PracticeBaseModel> childrenModelAllData = null;
        com.velmemex.exam.entity.PracticeBaseModel childrenModelAllDataGetValue = null;
        androidx.databinding.ObservableInt childrenModelChildIsShow = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers allData, the model and invalidate-all. For example, setting a new
            // PracticeBaseModel into allData raises only 0x1, so this branch runs while the 0xe
            // and 0xc branches are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (childrenModel != null) {
                        // read ChildrenModel.allData
                        childrenModelAllData = childrenModel.allData;
                    }
                    // Re-registering on each pass moves the listener to the current allData
                    // object, or drops it when the model or field is null.
                    updateRegistration(0, childrenModelAllData);


                    if (childrenModelAllData != null) {
                        // read ChildrenModel.allData.get()
                        childrenModelAllDataGetValue = childrenModelAllData.get();
                    }


                    if (childrenModelAllDataGetValue != null) {
                        // read ChildrenModel.allData.get().chapterName
                        childrenModelAllDataChapterName = childrenModelAllDataGetValue.getChapterName();
                        // read ChildrenModel.allData.get().sectionName
                        childrenModelAllDataSectionName = childrenModelAllDataGetValue.getSectionName();
                        // read ChildrenModel.allData.get().questionCount
                        childrenModelAllDataQuestionCount = childrenModelAllDataGetValue.getQuestionCount();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (childrenModel != null) {
                        // read ChildrenModel.childIsShow
                        childrenModelChildIsShow = childrenModel.childIsShow;
                    }
                    // Slot 1 follows the current childIsShow observable in the same way, so a
                    // replaced ObservableInt stops triggering rebinds.
                    updateRegistration(1, childrenModelChildIsShow);


                    if (childrenModelChildIsShow != null) {
                        // read ChildrenModel.childIsShow.get()
                        childIsShowInt = childrenModelChildIsShow.get();
                    }
            }
            // The click listener is a plain field, not an observable, so it is reread only when
            // the model itself changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (childrenModel != null) {
                        // read ChildrenModel.onChildClick
                        childrenModelOnChildClick = childrenModel.onChildClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildChapterName, childrenModelAllDataChapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildQuestionCount, childrenModelAllDataQuestionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildSectionName, childrenModelAllDataSectionName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(childrenModelOnChildClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int from childIsShow goes straight to setVisibility, so it must hold
            // View.VISIBLE, INVISIBLE or GONE. With no model or no childIsShow it stays 0, which
            // is View.VISIBLE.
            this.mboundView1.setVisibility(childIsShowInt);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childrenModel.allData
        flag 1 (0x2L): childrenModel.childIsShow
        flag 2 (0x4L): childrenModel
        flag 3 (0x8L): null
    flag mapping end*/
}
