/*
 * Binds the ask dialog layout to a SubmitAskDialogViewModel in both directions. The model's
 * questionContent fills the EditText, and edits flow back into it through an inverse listener; the
 * model's textSize string is shown in a TextView. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads
 * the matching fields, re-registers slots 0 and 1 and updates the views. The text watcher carrying
 * the inverse listener is installed once, on the pass where bit 0x8 from invalidateAll is set.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class ActivitySubmitAskDialogBindingImpl extends ActivitySubmitAskDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 3 to 6 of the bindings array, after the tagged root, EditText
        // and TextView at 0 to 2; for example R.id.submit_ask_button becomes bindings[6].
        sViewsWithIds.put(R.id.ask_parent_view, 3);
        sViewsWithIds.put(R.id.submit_ask_close, 4);
        sViewsWithIds.put(R.id.feed_layout, 5);
        sViewsWithIds.put(R.id.submit_ask_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener questionContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into submitAskDialogModel.questionContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(questionContent);
            // submitAskDialogModel
            com.velmemex.live.viewmodel.SubmitAskDialogViewModel submitAskDialogModel = mSubmitAskDialogModel;
            // submitAskDialogModel != null
            boolean submitAskDialogModelJavaLangObjectNull = false;
            // submitAskDialogModel.questionContent
            androidx.databinding.ObservableField<java.lang.String> submitAskDialogModelQuestionContent = null;
            // submitAskDialogModel.questionContent != null
            boolean submitAskDialogModelQuestionContentJavaLangObjectNull = false;



            // The typed text is dropped, not stored, when there is no model or when its
            // questionContent field is null.
            submitAskDialogModelJavaLangObjectNull = (submitAskDialogModel) != (null);
            if (submitAskDialogModelJavaLangObjectNull) {

                submitAskDialogModelQuestionContent = submitAskDialogModel.questionContent;

                submitAskDialogModelQuestionContentJavaLangObjectNull = (submitAskDialogModelQuestionContent) != (null);
                if (submitAskDialogModelQuestionContentJavaLangObjectNull) {




                    // Setting the field notifies its observers when the value changes; one of
                    // those observers is slot 0 of this binding, which then marks bit 0x1 for the
                    // next pass.
                    submitAskDialogModelQuestionContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySubmitAskDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6 from layout tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitAskDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 slots: 0 for questionContent and 1 for textSize.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.questionContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because it falls inside both the 0xd and 0xe
                // masks and is the only bit that selects the text watcher step.
                mDirtyFlags = 0x8L;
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
        // Any id other than submitAskDialogModel returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.submitAskDialogModel == variableId) {
            setSubmitAskDialogModel((com.velmemex.live.viewmodel.SubmitAskDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitAskDialogModel(@Nullable com.velmemex.live.viewmodel.SubmitAskDialogViewModel SubmitAskDialogModel) {
        this.mSubmitAskDialogModel = SubmitAskDialogModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.submitAskDialogModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitAskDialogModelQuestionContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubmitAskDialogModelTextSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitAskDialogModelQuestionContent(androidx.databinding.ObservableField<java.lang.String> SubmitAskDialogModelQuestionContent, int fieldId) {
        // Only BR._all notifications set bit 0x1; any other field id returns false without marking
        // anything dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitAskDialogModelTextSize(androidx.databinding.ObservableField<java.lang.String> SubmitAskDialogModelTextSize, int fieldId) {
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
            // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String submitAskDialogModelTextSizeGet = null;
        com.velmemex.live.viewmodel.SubmitAskDialogViewModel submitAskDialogModel = mSubmitAskDialogModel;
        androidx.databinding.ObservableField<java.lang.String> submitAskDialogModelQuestionContent = null;
        java.lang.String submitAskDialogModelQuestionContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> submitAskDialogModelTextSize = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                        if (submitAskDialogModel != null) {
                            // read submitAskDialogModel.questionContent
                            submitAskDialogModelQuestionContent = submitAskDialogModel.questionContent;
                        }
                        // Moves the slot 0 listener to the current questionContent field, or
                        // removes it when the model or the field is null.
                        updateRegistration(0, submitAskDialogModelQuestionContent);


                        if (submitAskDialogModelQuestionContent != null) {
                            // read submitAskDialogModel.questionContent.get()
                            submitAskDialogModelQuestionContentGet = submitAskDialogModelQuestionContent.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (submitAskDialogModel != null) {
                            // read submitAskDialogModel.textSize
                            submitAskDialogModelTextSize = submitAskDialogModel.textSize;
                        }
                        // Does the same for slot 1 and textSize; a null model leaves both strings
                        // null.
                        updateRegistration(1, submitAskDialogModelTextSize);


                        if (submitAskDialogModelTextSize != null) {
                            // read submitAskDialogModel.textSize.get()
                            submitAskDialogModelTextSizeGet = submitAskDialogModelTextSize.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a textSize change alone leaves the flags at 0x2, which matches 0xe but not
            // 0xd, so only this TextView is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, submitAskDialogModelTextSizeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionContent, submitAskDialogModelQuestionContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is supplied; the three null callbacks mean there are no
            // before, on or after text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, questionContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitAskDialogModel.questionContent
        flag 1 (0x2L): submitAskDialogModel.textSize
        flag 2 (0x4L): submitAskDialogModel
        flag 3 (0x8L): null
    flag mapping end*/
}
