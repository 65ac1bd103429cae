/*
 * Binds one message list row to a MessageItemViewModel. The title, content, date and subject text
 * views show the fields of the model's messageInfo. An image is hidden once the message is read,
 * the subject view collapses when the subject is empty, and two click targets run the model's
 * detail and delete commands. Setting the model or calling invalidateAll marks bits in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and pushes every value
 * to the views in one pass. No observable fields are watched, so a change inside the model only
 * shows after the model is set again or invalidateAll is called.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.RvSlideLayout;
import com.velmemex.study.BR;
import com.velmemex.study.viewmodel.MessageItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

public class MessageItemBindingImpl extends MessageItemBinding {

    /**
     * The null include table and the null id table mean every view is found through its binding
     * tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RvSlideLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Finds the 8 views of the row layout, filling slots 0 to 7 from their binding tags.
     */
    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order follows the layout: 4 content, 6 date, 7 delete layout, 1 item layout, 3 title, 0
     * the root slide layout, 2 the read-marker image and 5 the subject text. A local field count
     * of 0 means no observables get listener slots.
     */
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Tags were only needed to locate views in mapBindings, so each located view is left with
        // no tag.
        this.content.setTag(null);
        this.date.setTag(null);
        this.deletelayout.setTag(null);
        this.itemlayout.setTag(null);
        this.mboundView0 = (RvSlideLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to push all values, even before any model is set.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the invalidate-all bit. It is assigned rather than ORed, which drops other
     * pending bits, but 0x2 alone already makes every binding run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work; the read takes the same lock the writers
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than messageItemViewModel and leaves the binding unchanged,
     * so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.messageItemViewModel == variableId) {
            setMessageItemViewModel((MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageItemViewModel(@Nullable MessageItemViewModel MessageItemViewModel) {
        this.mMessageItemViewModel = MessageItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageItemViewModel);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, no local field id can arrive, so this always reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a change arriving while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.study.viewmodel.MessageItemViewModel messageItemViewModel = mMessageItemViewModel;
        java.lang.String messageItemViewModelMessageInfoTitle = null;
        com.velmemex.study.bean.MessageInfoBean.Message messageItemViewModelMessageInfo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand messageItemViewModelDeleteCommand = null;
        boolean messageItemViewModelMessageInfoIsHasRead = false;
        java.lang.String messageItemViewModelMessageInfoContent = null;
        boolean stringUtilsIsEmptyMessageItemViewModelMessageInfoSubject = false;
        java.lang.String messageItemViewModelMessageInfoDate = null;
        int messageItemViewModelMessageInfoIsHasReadViewINVISIBLEViewVISIBLE = 0;
        int stringUtilsIsEmptyMessageItemViewModelMessageInfoSubjectViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand messageItemViewModelShowDetailCommand = null;
        java.lang.String messageItemViewModelMessageInfoSubject = null;

        // 0x3 covers both the model bit and the invalidate-all bit; either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the commands and messageInfo stay null, so the messageInfo
                // reads below are skipped too. hasRead then stays false and all text values stay
                // null.
                if (messageItemViewModel != null) {
                    // read messageItemViewModel.showDetailCommand
                    messageItemViewModelShowDetailCommand = messageItemViewModel.showDetailCommand;
                    // read messageItemViewModel.messageInfo
                    messageItemViewModelMessageInfo = messageItemViewModel.messageInfo;
                    // read messageItemViewModel.deleteCommand
                    messageItemViewModelDeleteCommand = messageItemViewModel.deleteCommand;
                }


                if (messageItemViewModelMessageInfo != null) {
                    // read messageItemViewModel.messageInfo.title
                    messageItemViewModelMessageInfoTitle = messageItemViewModelMessageInfo.getTitle();
                    // read messageItemViewModel.messageInfo.content
                    messageItemViewModelMessageInfoContent = messageItemViewModelMessageInfo.getContent();
                    // read messageItemViewModel.messageInfo.isHasRead
                    messageItemViewModelMessageInfoIsHasRead = messageItemViewModelMessageInfo.isHasRead();
                    // read messageItemViewModel.messageInfo.date
                    messageItemViewModelMessageInfoDate = messageItemViewModelMessageInfo.getDate();
                    // read messageItemViewModel.messageInfo.subject
                    messageItemViewModelMessageInfoSubject = messageItemViewModelMessageInfo.getSubject();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageItemViewModelMessageInfoIsHasRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read messageItemViewModel.messageInfo.isHasRead ? View.INVISIBLE : View.VISIBLE
                messageItemViewModelMessageInfoIsHasReadViewINVISIBLEViewVISIBLE = ((messageItemViewModelMessageInfoIsHasRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(messageItemViewModel.messageInfo.subject)
                stringUtilsIsEmptyMessageItemViewModelMessageInfoSubject = StringUtils.isEmpty(messageItemViewModelMessageInfoSubject);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyMessageItemViewModelMessageInfoSubject) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read StringUtils.isEmpty(messageItemViewModel.messageInfo.subject) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyMessageItemViewModelMessageInfoSubjectViewGONEViewVISIBLE = ((stringUtilsIsEmptyMessageItemViewModelMessageInfoSubject) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isHasRead true and subject "" give the image INVISIBLE, which keeps its space
        // in the row, and the subject view GONE, which removes it from layout. isHasRead false
        // with a non-empty subject makes both VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, messageItemViewModelMessageInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, messageItemViewModelMessageInfoDate);
            // The delete and item layouts receive the two commands as read, including null when
            // the model is null.
            ViewAdapter.onClickCommand(this.deletelayout, messageItemViewModelDeleteCommand, false);
            ViewAdapter.onClickCommand(this.itemlayout, messageItemViewModelShowDetailCommand, false);
            this.mboundView2.setVisibility(messageItemViewModelMessageInfoIsHasReadViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageItemViewModelMessageInfoSubject);
            this.mboundView5.setVisibility(stringUtilsIsEmptyMessageItemViewModelMessageInfoSubjectViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageItemViewModelMessageInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
