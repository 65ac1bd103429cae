/*
 * Fills an exam-calendar row from an ExamCalendarItemViewModel. The entity observable supplies the
 * year, month-day and test name, which go to the year TextView, the date TextView and a private
 * third TextView. Setting the model or changing entity raises a dirty bit and requests a rebind.
 * executeBindings then rereads the whole chain and rewrites all three texts, whichever bit was
 * set.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;

public class ItemExamCalendarLayoutBindingImpl extends ItemExamCalendarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all four slots of the mapBindings array are filled from binding
        // tags: 0 is the root LinearLayout, 1 the date, 2 the year and 3 the test name.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemExamCalendarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExamCalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the entity ObservableField, registered as slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemExamCalendarData.setTag(null);
        this.itemExamCalendarYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks everything stale; it lies within the 0x7 mask, so the next
                // pass writes all three texts.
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
        // Only itemVm is accepted. Other ids return false and leave the model untouched.
        if (BR.itemVm == variableId) {
            setItemVm((com.velmemex.exam.viewModel.ExamCalendarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVm(@Nullable com.velmemex.exam.viewModel.ExamCalendarItemViewModel ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // Setting even the same model again forces a full rebind, because 0x2 lies inside the
            // only mask used.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVmEntity((ObservableField<com.velmemex.exam.entity.ExamCalendarEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVmEntity(ObservableField<com.velmemex.exam.entity.ExamCalendarEntity> ItemVmEntity, int fieldId) {
        // Only BR._all, raised when entity.set is called, counts. A true return makes the base
        // class schedule executeBindings.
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
            // Copying and then zeroing under the lock keeps any bit raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVmEntityYear = null;
        java.lang.String itemVmEntityMonthDay = null;
        java.lang.String itemVmEntityTestName = null;
        com.velmemex.exam.viewModel.ExamCalendarItemViewModel itemVm = mItemVm;
        androidx.databinding.ObservableField<com.velmemex.exam.entity.ExamCalendarEntity> itemVmEntity = null;
        com.velmemex.exam.entity.ExamCalendarEntity itemVmEntityGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Every flag shares mask 0x7, so the model, the entity and its three strings are
            // reread on every pass. With a null model, entity or value, all three strings stay
            // null and are written as null.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (itemVm != null) {
                        // read ItemVm.entity
                        itemVmEntity = itemVm.entity;
                    }
                    // Moves the entity listener to the current observable, or removes it when
                    // there is none, so a replaced entity no longer triggers rebinds.
                    updateRegistration(0, itemVmEntity);


                    if (itemVmEntity != null) {
                        // read ItemVm.entity.get()
                        itemVmEntityGetValue = itemVmEntity.get();
                    }


                    if (itemVmEntityGetValue != null) {
                        // read ItemVm.entity.get().year
                        itemVmEntityYear = itemVmEntityGetValue.getYear();
                        // read ItemVm.entity.get().monthDay
                        itemVmEntityMonthDay = itemVmEntityGetValue.getMonthDay();
                        // read ItemVm.entity.get().testName
                        itemVmEntityTestName = itemVmEntityGetValue.getTestName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // monthDay feeds the view named itemExamCalendarData, year feeds itemExamCalendarYear,
            // and testName feeds the private mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemExamCalendarData, itemVmEntityMonthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemExamCalendarYear, itemVmEntityYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemVmEntityTestName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVm.entity
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
