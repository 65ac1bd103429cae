/*
 * Connects the evaluation dialog's views to its view model in both directions. Changes arrive
 * three ways: a new model is set, the observed star count or comment fires (local fields 0 and 1),
 * or the user edits a view and an inverse listener copies the view's value back into the model.
 * Each path sets bits in one shared dirty mask and requests a rebind. executeBindings then takes
 * and clears that mask under the lock and refreshes only the views whose bits are set.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.live.BR;
import com.velmemex.live.viewmodel.EvalutationDialogViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the evaluation dialog: stars (slot 0) two-way with the rating bar, content (slot 1)
 * two-way with the text field, close and submit to the model's commands.
 */
public class EvalutationDialogFragmentBindingImpl extends EvalutationDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Rating bar edits come back here. The float rating is rounded to the int star count, so 3.5
     * becomes 4. Nothing is written while no model is bound.
     */
    private final InverseBindingListener evaluationRatingandroidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EvalutationDialogViewModel model = mEvalutationDialogViewModel;
            if (model != null && model.stars != null) {
                model.stars.set(Math.round(evaluationRating.getRating()));
            }
        }
    };

    /**
     * Copies the field's current text into the model's content on each change. The resulting
     * notification sets bit 1, and the text adapter then skips rewriting text that is equal.
     */
    private final InverseBindingListener evaluationContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EvalutationDialogViewModel model = mEvalutationDialogViewModel;
            if (model != null && model.content != null) {
                model.content.set(TextViewBindingAdapter.getTextString(evaluationContent));
            }
        }
    };

    public EvalutationDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the inflated tree: 0 root layout, 1 close, 2 rating, 3
        // content, 4 submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EvalutationDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the stars and content observables that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.evaluationClose.setTag(null);
        this.evaluationRating.setTag(null);
        this.evaluationContent.setTag(null);
        this.evaluationSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 has no model property behind it and stands for the wiring pass. Each of
                // the masks 0xd, 0xe and 0xc includes bit 3, so this pass also refreshes every
                // view.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.evalutationDialogViewModel == variableId) {
            setEvalutationDialogViewModel((EvalutationDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvalutationDialogViewModel(@Nullable EvalutationDialogViewModel EvalutationDialogViewModel) {
        this.mEvalutationDialogViewModel = EvalutationDialogViewModel;
        synchronized(this) {
            // Bit 2 means a new model. All three refresh masks match it, so the stars, the text
            // and both click commands are read again from that model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.evalutationDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) from the two registered locals count.
        // Single-property ids and any other local index are ignored.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Local 0 sets 0x1 (stars) and local 1 sets 0x2 (content).
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvalutationDialogViewModel model = mEvalutationDialogViewModel;
        ObservableInt stars = null;
        ObservableField<String> content = null;
        BindingCommand closeCommand = null;
        BindingCommand submitCommand = null;
        if (model != null) {
            stars = model.stars;
            content = model.content;
            closeCommand = model.closeCommand;
            submitCommand = model.submitCommand;
        }
        // Mask 0xd covers stars (0x1), a new model (0x4) and bit 3. updateRegistration moves the
        // observer to the current stars object, so a replaced model stops driving the bar. A null
        // model shows 0 stars. The equality check keeps the bar from being reset to the value it
        // just reported.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, stars);
            float rating = stars == null ? 0f : stars.get();
            if (this.evaluationRating.getRating() != rating) {
                RatingBarBindingAdapter.setRating(this.evaluationRating, rating);
            }
        }
        // Mask 0xe covers content, a new model and bit 3, and re-registers the text observer the
        // same way.
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, content);
            TextViewBindingAdapter.setText(this.evaluationContent, content == null ? null : content.get());
        }
        // Mask 0xc: only a new model or bit 3 can change the commands, so star or text updates
        // leave the click handlers alone.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.evaluationClose, closeCommand, false);
            ViewAdapter.onClickCommand(this.evaluationSubmit, submitCommand, true);
        }
        // This runs only when bit 3 is set, as after invalidateAll. Other passes keep the
        // listeners that are already attached.
        if ((dirtyFlags & 0x8L) != 0) {
            RatingBarBindingAdapter.setListeners(this.evaluationRating, null, evaluationRatingandroidRatingAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.evaluationContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, evaluationContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evalutationDialogViewModel.stars
        flag 1 (0x2L): evalutationDialogViewModel.content
        flag 2 (0x4L): evalutationDialogViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
