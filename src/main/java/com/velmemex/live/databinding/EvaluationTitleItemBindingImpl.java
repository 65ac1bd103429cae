/*
 * Concrete binding that copies three observable strings of the view model into three text views,
 * each string watched in its own slot. mDirtyFlags keeps one bit per source. Bits 0 to 2 mark a
 * change event from courseName, goodRate or evaluationCount, 0x8 marks a new view model and 0x10 a
 * full invalidate. executeBindings takes and clears the bits under the lock. It refreshes a text
 * view when its own bit, 0x8 or 0x10 is set, and registers that field again so the listener
 * follows the current model.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.viewmodel.EvaluationTitleItemViewModel;

/**
 * Binds the title row of the evaluation list: courseName, goodRate and evaluationCount, each
 * observed in its own slot (0, 1, 2).
 */
public class EvaluationTitleItemBindingImpl extends EvaluationTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the root and the three text views fill the array by position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows courseName, watched in slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows goodRate, watched in slot 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows evaluationCount, watched in slot 2.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public EvaluationTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EvaluationTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots, one for each observed string field.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves 0x10 pending, so the first pass fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; other pending bits are dropped, which is harmless
                // because 0x10 is in every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, so the caller knows this binding has no such
        // variable.
        if (BR.evaluationTitleItemViewModel == variableId) {
            setEvaluationTitleItemViewModel((EvaluationTitleItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvaluationTitleItemViewModel(@Nullable EvaluationTitleItemViewModel EvaluationTitleItemViewModel) {
        this.mEvaluationTitleItemViewModel = EvaluationTitleItemViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new model refreshes every text and moves every
            // registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.evaluationTitleItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change events from slots 0 to 2 are accepted; anything else returns
        // false and causes no rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // The slot number is the bit index; for example slot 1 gives 1L << 1 = 0x2, which only
            // the goodRate check below matches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the lock is released, so a setter call during this pass sets a
        // new bit and leads to another pass.
        EvaluationTitleItemViewModel model = mEvaluationTitleItemViewModel;
        ObservableField<String> courseName = null;
        ObservableField<String> goodRate = null;
        ObservableField<String> evaluationCount = null;
        // With a null model all three fields stay null, so each text is set to null and each
        // registration is removed.
        if (model != null) {
            courseName = model.courseName;
            goodRate = model.goodRate;
            evaluationCount = model.evaluationCount;
        }
        // 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new model or a courseName change.
        if ((dirtyFlags & 0x19L) != 0) {
            // Registration comes before the read, so the listener is on the same field object
            // whose value is shown.
            updateRegistration(0, courseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseName == null ? null : courseName.get());
        }
        // 0x1a is 0x10 | 0x8 | 0x2; for example flags of 0x2 refresh only this text view.
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, goodRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodRate == null ? null : goodRate.get());
        }
        // 0x1c is 0x10 | 0x8 | 0x4, covering an evaluationCount change.
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, evaluationCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, evaluationCount == null ? null : evaluationCount.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluationTitleItemViewModel.courseName
        flag 1 (0x2L): evaluationTitleItemViewModel.goodRate
        flag 2 (0x4L): evaluationTitleItemViewModel.evaluationCount
        flag 3 (0x8L): evaluationTitleItemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
