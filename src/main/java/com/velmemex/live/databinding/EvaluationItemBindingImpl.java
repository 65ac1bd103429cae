/*
 * Fills one evaluation row from an EvaluationItemViewModel. The observable name goes to the first
 * TextView, while the info entity's assess time, content and star count go to two more TextViews
 * and a rating bar. Only name is observed, through slot 0. info is read plainly, so changes inside
 * it reach the views only when the model is set again or all bindings are invalidated. Setters and
 * callbacks set bits in mDirtyFlags, and executeBindings snapshots those bits and updates just the
 * views they cover.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class EvaluationItemBindingImpl extends EvaluationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // userHead is found by id and placed in bindings[5]; the tagged views fill indices 0 to 4.
        sViewsWithIds.put(R.id.user_head, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.cb.ratingbar.CBRatingBar mboundView4;

    public EvaluationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 6-entry bindings array from layout tags and the id map, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EvaluationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the name field.
        super(bindingComponent, root, 1
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cb.ratingbar.CBRatingBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within both the 0x7 and 0x6 masks, so the first pass fills every
                // view.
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
        // Any other variable id returns false.
        if (BR.evaluationItemViewModel == variableId) {
            setEvaluationItemViewModel((com.velmemex.live.viewmodel.EvaluationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluationItemViewModel(@Nullable com.velmemex.live.viewmodel.EvaluationItemViewModel EvaluationItemViewModel) {
        this.mEvaluationItemViewModel = EvaluationItemViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced; it falls in both masks, so all four bound views
            // refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.evaluationItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluationItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluationItemViewModelName(androidx.databinding.ObservableField<java.lang.String> EvaluationItemViewModelName, int fieldId) {
        // Only BR._all notifications set bit 0x1; any other field id returns false.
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
            // Snapshot and clear under the lock, so changes made during the pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String evaluationItemViewModelNameGet = null;
        int evaluationInfoEntityStarInt0 = 0;
        androidx.databinding.ObservableField<java.lang.String> evaluationItemViewModelName = null;
        java.lang.String evaluationItemViewModelInfoAssessTime = null;
        java.lang.String evaluationItemViewModelInfoContent = null;
        com.velmemex.live.viewmodel.EvaluationItemViewModel evaluationItemViewModel = mEvaluationItemViewModel;
        com.velmemex.live.entity.EvaluationListEntity.EvaluationInfoEntity evaluationItemViewModelInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (evaluationItemViewModel != null) {
                    // read evaluationItemViewModel.name
                    evaluationItemViewModelName = evaluationItemViewModel.name;
                }
                // Registers slot 0 on the current name field, or clears the registration when the
                // model or the field is null.
                updateRegistration(0, evaluationItemViewModelName);


                if (evaluationItemViewModelName != null) {
                    // read evaluationItemViewModel.name.get()
                    evaluationItemViewModelNameGet = evaluationItemViewModelName.get();
                }
                // Example: after only a name change the flags hold 0x1, which misses 0x6, so info
                // is not read and only the name view changes.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (evaluationItemViewModel != null) {
                            // read evaluationItemViewModel.info
                            evaluationItemViewModelInfo = evaluationItemViewModel.info;
                        }


                        // With a null model or info, star stays 0 and assess time and content stay
                        // null when they are passed to the views.
                        if (evaluationItemViewModelInfo != null) {
                            // read evaluationItemViewModel.info.star, assessTime and content
                            evaluationInfoEntityStarInt0 = evaluationItemViewModelInfo.getStar();
                            evaluationItemViewModelInfoAssessTime = evaluationItemViewModelInfo.getAssessTime();
                            evaluationItemViewModelInfoContent = evaluationItemViewModelInfo.getContent();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on any dirty bit, since 0x7 covers the name, the model and the first pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, evaluationItemViewModelNameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, evaluationItemViewModelInfoAssessTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, evaluationItemViewModelInfoContent);
            com.velmemex.live.adapter.ViewAdapter.setStar(this.mboundView4, evaluationInfoEntityStarInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluationItemViewModel.name
        flag 1 (0x2L): evaluationItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
