/*
 * Binds a MessageDetailViewModel to the message detail screen. The view model's title, content and
 * submit strings become TextView and Button text. Whether its questionContent is empty switches
 * between the content TextView and a LinearLayout, and its commitCommand becomes the button's
 * click handler. Setters and observable-field callbacks only OR bits into mDirtyFlags and request
 * a rebind; executeBindings later snapshots and clears those bits and refreshes only the views
 * whose mask overlaps them. The constructor ends with invalidateAll so that the first pass binds
 * everything.
 */
package com.velmemex.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class MessageDetailActivityBindingImpl extends MessageDetailActivityBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 9 of the array built by mapBindings; the private
        // constructor casts each slot to a fixed type (slot 8 to BridgeWebView, slot 9 to
        // NoInfoView, and so on), so a slot changed here must change there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 5);
        sViewsWithIds.put(R.id.activity_reset_password_title, 6);
        sViewsWithIds.put(R.id.message_detail_sl, 7);
        sViewsWithIds.put(R.id.info_detail, 8);
        sViewsWithIds.put(R.id.activity_info_detail_noinfoview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown in place of the content TextView when questionContent is not empty, and hidden when it
     * is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public MessageDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, matching indices 0 to 9 read by the private constructor; slots 0
        // to 4 are the views that carry bound expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.velmemex.base.view.NoInfoView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (com.velmemex.base.view.CustomTitleView) bindings[6]
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Once mapBindings has located the bound views their tags are cleared, and setRootTag then
        // ties root to this binding.
        this.activityInfoDetailContentTv.setTag(null);
        this.activityInfoDetailInfoTitleTv.setTag(null);
        this.activityInfoDetailSubmitBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 lies inside every mask in executeBindings,
                // so other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including the all-ones starting value of mDirtyFlags.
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
        // Only BR.messageDetailViewModel is accepted; any other id returns false and changes
        // nothing, and an object of the wrong type fails the cast.
        if (BR.messageDetailViewModel == variableId) {
            setMessageDetailViewModel((com.velmemex.study.viewmodel.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageDetailViewModel(@Nullable com.velmemex.study.viewmodel.MessageDetailViewModel MessageDetailViewModel) {
        this.mMessageDetailViewModel = MessageDetailViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so setting a new view model, or
            // null, refreshes every bound view and the click command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.messageDetailViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 is questionContent, 1 title, 2 submit
     * and 3 content. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageDetailViewModelQuestionContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMessageDetailViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMessageDetailViewModelSubmit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMessageDetailViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageDetailViewModelQuestionContent(androidx.databinding.ObservableField<java.lang.String> MessageDetailViewModelQuestionContent, int fieldId) {
        // Only a notification whose field id is BR._all marks questionContent dirty; any other id
        // returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageDetailViewModelTitle(androidx.databinding.ObservableField<java.lang.String> MessageDetailViewModelTitle, int fieldId) {
        // Same rule for title, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageDetailViewModelSubmit(androidx.databinding.ObservableField<java.lang.String> MessageDetailViewModelSubmit, int fieldId) {
        // Same rule for submit, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageDetailViewModelContent(androidx.databinding.ObservableField<java.lang.String> MessageDetailViewModelContent, int fieldId) {
        // Same rule for content, using bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageDetailViewModelQuestionContentGet = null;
        com.velmemex.study.viewmodel.MessageDetailViewModel messageDetailViewModel = mMessageDetailViewModel;
        androidx.databinding.ObservableField<java.lang.String> messageDetailViewModelSubmit = null;
        int messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE = 0;
        boolean messageDetailViewModelQuestionContentIsEmpty = false;
        java.lang.String messageDetailViewModelContentGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand messageDetailViewModelCommitCommand = null;
        java.lang.String messageDetailViewModelSubmitGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageDetailViewModelQuestionContent = null;
        androidx.databinding.ObservableField<java.lang.String> messageDetailViewModelContent = null;
        java.lang.String messageDetailViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageDetailViewModelTitle = null;
        int messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE2 = 0;

        // 0x3f covers all six input bits; when none of them is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means questionContent, the view model or a full invalidate. For example,
            // setting questionContent to "" raises only 0x1, so this block and the visibility
            // update run while the title, submit and content text are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (messageDetailViewModel != null) {
                        // read messageDetailViewModel.questionContent
                        messageDetailViewModelQuestionContent = messageDetailViewModel.questionContent;
                    }
                    // Registering under id 0 makes later changes to questionContent call
                    // onFieldChange with localFieldId 0; with a null view model the local stays
                    // null.
                    updateRegistration(0, messageDetailViewModelQuestionContent);


                    if (messageDetailViewModelQuestionContent != null) {
                        // read messageDetailViewModel.questionContent.get()
                        messageDetailViewModelQuestionContentGet = messageDetailViewModelQuestionContent.get();
                    }


                    // read me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get())
                    messageDetailViewModelQuestionContentIsEmpty = me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModelQuestionContentGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(messageDetailViewModelQuestionContentIsEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get()) ? View.VISIBLE : View.GONE
                    messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE = ((messageDetailViewModelQuestionContentIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get()) ? View.GONE : View.VISIBLE
                    messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE2 = ((messageDetailViewModelQuestionContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // commitCommand is read as a plain field with no registration, so only a new view
            // model or a full invalidate (0x30) picks up a replaced command.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (messageDetailViewModel != null) {
                        // read messageDetailViewModel.commitCommand
                        messageDetailViewModelCommitCommand = messageDetailViewModel.commitCommand;
                    }
            }
            // The title is read again on its own change or on 0x30; with a null view model the
            // TextView receives null text.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (messageDetailViewModel != null) {
                        // read messageDetailViewModel.title
                        messageDetailViewModelTitle = messageDetailViewModel.title;
                    }
                    updateRegistration(1, messageDetailViewModelTitle);


                    if (messageDetailViewModelTitle != null) {
                        // read messageDetailViewModel.title.get()
                        messageDetailViewModelTitleGet = messageDetailViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (messageDetailViewModel != null) {
                        // read messageDetailViewModel.submit
                        messageDetailViewModelSubmit = messageDetailViewModel.submit;
                    }
                    updateRegistration(2, messageDetailViewModelSubmit);


                    if (messageDetailViewModelSubmit != null) {
                        // read messageDetailViewModel.submit.get()
                        messageDetailViewModelSubmitGet = messageDetailViewModelSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (messageDetailViewModel != null) {
                        // read messageDetailViewModel.content
                        messageDetailViewModelContent = messageDetailViewModel.content;
                    }
                    updateRegistration(3, messageDetailViewModelContent);


                    if (messageDetailViewModelContent != null) {
                        // read messageDetailViewModel.content.get()
                        messageDetailViewModelContentGet = messageDetailViewModelContent.get();
                    }
            }
        }
        // The content TextView's text follows content (0x8), while its visibility follows
        // questionContent (0x1), so each can change without the other.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityInfoDetailContentTv, messageDetailViewModelContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.activityInfoDetailContentTv.setVisibility(messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(messageDetailViewModelQuestionContentIsEmptyViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityInfoDetailInfoTitleTv, messageDetailViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityInfoDetailSubmitBtn, messageDetailViewModelSubmitGet);
        }
        // Rebinds the click handler, which may be null, only when the view model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.activityInfoDetailSubmitBtn, messageDetailViewModelCommitCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageDetailViewModel.questionContent
        flag 1 (0x2L): messageDetailViewModel.title
        flag 2 (0x4L): messageDetailViewModel.submit
        flag 3 (0x8L): messageDetailViewModel.content
        flag 4 (0x10L): messageDetailViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get())
        flag 7 (0x80L): me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get())
        flag 8 (0x100L): !me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get())
        flag 9 (0x200L): me.goldze.mvvmhabit.utils.StringUtils.isEmpty(messageDetailViewModel.questionContent.get())
    flag mapping end*/
}
