/*
 * Binds the sweep-code result screen to a SweepCodeResultViewModel. Two text views show
 * firstLineMsg and secondLineMsg, and an image view shows a success or fail background chosen by
 * isSucceeded. Setting the view model, or a change in one of its three observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Each observable is registered under a local id (0, 1, 2) that
 * onFieldChange maps back to its bit, and every access to mDirtyFlags synchronizes on this
 * binding.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class ActivitySweepCodeResultBindingImpl extends ActivitySweepCodeResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.title to slot 4 of the bindings array, which the private constructor passes to
        // the superclass as the CustomTitleView.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivitySweepCodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots from the root view: 0 the LinearLayout root, 1 the ImageView,
        // 2 firstLineTips, 3 the second-line TextView and 4 the title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySweepCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the local ids 0 to 2 that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        // Tags are cleared only on slots 0 to 3, the views looked up from the bindings array here.
        this.firstLineTips.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) lies in all three masks 0x19, 0x1a and 0x1c, so the next
                // executeBindings re-reads every observable and refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than sweepCodeResultVm returns false and stores nothing.
        boolean variableSet = true;
        if (BR.sweepCodeResultVm == variableId) {
            setSweepCodeResultVm((com.velmemex.study.viewmodel.SweepCodeResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSweepCodeResultVm(@Nullable com.velmemex.study.viewmodel.SweepCodeResultViewModel SweepCodeResultVm) {
        this.mSweepCodeResultVm = SweepCodeResultVm;
        synchronized(this) {
            // Bit 3 (0x8) is in all three masks, so a new view model, null included, re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sweepCodeResultVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 secondLineMsg, 1 firstLineMsg, 2
        // isSucceeded; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSweepCodeResultVmSecondLineMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSweepCodeResultVmFirstLineMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSweepCodeResultVmIsSucceeded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSweepCodeResultVmSecondLineMsg(androidx.databinding.ObservableField<java.lang.String> SweepCodeResultVmSecondLineMsg, int fieldId) {
        // Only a whole-field notification (BR._all) sets bit 0 and returns true, which tells the
        // base class a rebind is needed; other field ids are dropped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSweepCodeResultVmFirstLineMsg(androidx.databinding.ObservableField<java.lang.String> SweepCodeResultVmFirstLineMsg, int fieldId) {
        // Same rule for firstLineMsg, marking bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSweepCodeResultVmIsSucceeded(androidx.databinding.ObservableBoolean SweepCodeResultVmIsSucceeded, int fieldId) {
        // Same rule for isSucceeded, marking bit 2 (0x4), which drives both the image choice and
        // its update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sweepCodeResultVmSecondLineMsgGet = null;
        com.velmemex.study.viewmodel.SweepCodeResultViewModel sweepCodeResultVm = mSweepCodeResultVm;
        java.lang.String sweepCodeResultVmFirstLineMsgGet = null;
        boolean sweepCodeResultVmIsSucceededGet = false;
        int sweepCodeResultVmIsSucceededImageSrc = 0;
        androidx.databinding.ObservableField<java.lang.String> sweepCodeResultVmSecondLineMsg = null;
        androidx.databinding.ObservableField<java.lang.String> sweepCodeResultVmFirstLineMsg = null;
        androidx.databinding.ObservableBoolean sweepCodeResultVmIsSucceeded = null;

        // 0x1f covers bits 0 to 4, so this block is skipped only when no observable, view-model or
        // full-refresh bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4. Example: if only firstLineMsg changed, the flags are 0x2,
            // and 0x2 & 0x19 is 0, so secondLineMsg is neither re-read nor written to its view.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (sweepCodeResultVm != null) {
                        // read sweepCodeResultVm.secondLineMsg
                        sweepCodeResultVmSecondLineMsg = sweepCodeResultVm.secondLineMsg;
                    }
                    // Runs even when the field is null, so slot 0 follows whichever field the
                    // current view model holds, and a field from an earlier view model stops
                    // reporting here.
                    updateRegistration(0, sweepCodeResultVmSecondLineMsg);


                    if (sweepCodeResultVmSecondLineMsg != null) {
                        // read sweepCodeResultVm.secondLineMsg.get()
                        sweepCodeResultVmSecondLineMsgGet = sweepCodeResultVmSecondLineMsg.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (sweepCodeResultVm != null) {
                        // read sweepCodeResultVm.firstLineMsg
                        sweepCodeResultVmFirstLineMsg = sweepCodeResultVm.firstLineMsg;
                    }
                    updateRegistration(1, sweepCodeResultVmFirstLineMsg);


                    if (sweepCodeResultVmFirstLineMsg != null) {
                        // read sweepCodeResultVm.firstLineMsg.get()
                        sweepCodeResultVmFirstLineMsgGet = sweepCodeResultVmFirstLineMsg.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (sweepCodeResultVm != null) {
                        // read sweepCodeResultVm.isSucceeded
                        sweepCodeResultVmIsSucceeded = sweepCodeResultVm.isSucceeded;
                    }
                    // With a null view model or a null field, the value read stays false.
                    updateRegistration(2, sweepCodeResultVmIsSucceeded);


                    if (sweepCodeResultVmIsSucceeded != null) {
                        // read sweepCodeResultVm.isSucceeded.get()
                        sweepCodeResultVmIsSucceededGet = sweepCodeResultVmIsSucceeded.get();
                    }
                // Records the chosen branch in the local flags: bit 6 (0x40) for true, bit 5
                // (0x20) for false.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(sweepCodeResultVmIsSucceededGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1cL) != 0) {

                // read sweepCodeResultVm.isSucceeded.get() ? success background : fail background
                sweepCodeResultVmIsSucceededImageSrc = ((sweepCodeResultVmIsSucceededGet) ? (com.velmemex.res.R.mipmap.sign_success_background) : (com.velmemex.res.R.mipmap.sign_fail_background));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or field leaves the text null, and that null is still passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sweepCodeResultVmSecondLineMsgGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineTips, sweepCodeResultVmFirstLineMsgGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With isSucceeded false or unreadable, the fail background is used, so the image is
            // set on every pass where bit 2, 3 or 4 is dirty.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.mboundView1, sweepCodeResultVmIsSucceededImageSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sweepCodeResultVm.secondLineMsg
        flag 1 (0x2L): sweepCodeResultVm.firstLineMsg
        flag 2 (0x4L): sweepCodeResultVm.isSucceeded
        flag 3 (0x8L): sweepCodeResultVm
        flag 4 (0x10L): null
        flag 5 (0x20L): sweepCodeResultVm.isSucceeded.get() ? @mipmap/sign_success_background : @mipmap/sign_fail_background
        flag 6 (0x40L): sweepCodeResultVm.isSucceeded.get() ? @mipmap/sign_success_background : @mipmap/sign_fail_background
    flag mapping end*/
}
