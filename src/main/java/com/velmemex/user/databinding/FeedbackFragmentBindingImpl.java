/*
 * Binds feedback_fragment to FeedbackViewModel. It has a two-way EditText bound to content, a
 * counter showing the text length, and a submit button that runs submitCommand. Dirty bits are 0x1
 * for content, 0x2 for the model and 0x4 for a full bind. Each edit writes into content, which
 * marks slot 0 dirty. The next executeBindings pass then refreshes the EditText and the counter
 * together, so the counter follows typing.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.FeedbackViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds FeedbackViewModel to feedback_fragment: the text box (slot 1) is two-way with content,
 * the counter (slot 2) shows its length, the button (slot 3) runs submitCommand.
 */
public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and feed_layout have ids but no expressions, so they get fixed slots 4 and 5.
        sViewsWithIds.put(R.id.activity_reset_password_title, 4);
        sViewsWithIds.put(R.id.feed_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    /**
     * Each text change writes the EditText's text into content; the resulting rebind calls
     * setText, which leaves the view untouched when the text is unchanged, so the cursor and the
     * update do not loop. With no model, edits are not stored.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FeedbackViewModel model = mFeedbackViewModel;
            if (model != null) {
                model.content.set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };

    private long mDirtyFlags = -1L;

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root is 0, the EditText is 1, the counter is 2, the button is 3,
        // and the title and feed_layout are 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable is watched, content in slot 0.
        super(bindingComponent, root, 1
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-bind bit 0x4, which every mask in
                // executeBindings includes.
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
        if (BR.feedbackViewModel == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(@Nullable FeedbackViewModel FeedbackViewModel) {
        this.mFeedbackViewModel = FeedbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (content) and whole-value notifications mark bit 0x1.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock, so a change made while
            // binding runs triggers another pass.
            mDirtyFlags = 0;
        }
        FeedbackViewModel model = mFeedbackViewModel;
        ObservableField<String> content = null;
        String contentValue = null;
        BindingCommand submit = null;

        // The 0x7 mask matches every bit, so the text and the counter refresh on any change,
        // including one that comes from the user's own typing.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                content = model.content;
            }
            updateRegistration(0, content);
            if (content != null) {
                contentValue = content.get();
            }
            TextViewBindingAdapter.setText(this.mboundView1, contentValue);
            // The count is the String length in UTF-16 units; for example, "hello" gives 5 to
            // mine_feedback_count, and null content gives 0.
            this.mboundView2.setText(mboundView2.getResources().getString(R.string.mine_feedback_count,
                    contentValue == null ? 0 : contentValue.length()));
        }
        // 0x6 rebinds the submit command only on a new model or a full bind; with no model, a null
        // command is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                submit = model.submitCommand;
            }
            ViewAdapter.onClickCommand(this.mboundView3, submit, false);
        }
        // The text watcher is attached only on a full bind, and it reads mFeedbackViewModel when
        // it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): feedbackViewModel.content
        flag 1 (0x2L): feedbackViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
