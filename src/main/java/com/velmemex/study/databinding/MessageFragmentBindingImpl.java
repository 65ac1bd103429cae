/*
 * Binds a MessageViewModel to the message list screen. A RecyclerView shows either
 * observableTipList or observableSystemList, depending on isTip, using the view model's
 * itemBinding and mMessageAdapter. The int held in visible sets the no-data view's visibility.
 * Setters and observable callbacks OR bits into mDirtyFlags and request a rebind; executeBindings
 * snapshots and clears those bits, reads only the inputs whose bits are set and pushes the values
 * to the views. The layout manager and divider are applied only on a full invalidate, which the
 * constructor triggers.
 */
package com.velmemex.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 9; the private constructor casts each slot to a fixed
        // type (slot 6 to SmartRefreshLayout, slot 5 to MagicIndicator), so both places must
        // change together. Slots 0 to 2 hold mboundView0, the RecyclerView and the no-data
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_common_title_bar_left, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.message_fresh, 6);
        sViewsWithIds.put(R.id.delete_all, 7);
        sViewsWithIds.put(R.id.main_divider, 8);
        sViewsWithIds.put(R.id.read_all, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observable slots: 0 is visible, 1 observableTipList, 2 isTip, 3 the list
        // chosen by isTip and 4 observableSystemList.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreChapterRecycler.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that applies the layout manager and divider, and it lies in
                // every other mask, so this one assignment refreshes everything.
                mDirtyFlags = 0x40L;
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
        // Only BR.messageViewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.messageViewModel == variableId) {
            setMessageViewModel((com.velmemex.study.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageViewModel(@Nullable com.velmemex.study.viewmodel.MessageViewModel MessageViewModel) {
        this.mMessageViewModel = MessageViewModel;
        synchronized(this) {
            // 0x20 lies in masks 0x61 and 0x7e but not in 0x40, so a new view model refreshes the
            // list and the no-data view while keeping the layout manager and divider already set.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.messageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and each handler
        // sets the bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageViewModelVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMessageViewModelObservableTipList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMessageViewModelIsTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMessageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 4 :
                return onChangeMessageViewModelObservableSystemList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageViewModelVisible(androidx.databinding.ObservableInt MessageViewModelVisible, int fieldId) {
        // Only a BR._all notification sets 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelObservableTipList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> MessageViewModelObservableTipList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelIsTip(androidx.databinding.ObservableBoolean MessageViewModelIsTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 watches whichever list executeBindings chose. That list is also registered under id 1
     * or 4, so a change to it raises both bits, and either bit alone reruns the adapter binding.
     */
    private boolean onChangeMessageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> MessageViewModelIsTipMessageViewModelObservableTipListObservableSystemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelObservableSystemList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> MessageViewModelObservableSystemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt messageViewModelVisible = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding messageViewModelItemBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> messageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList = null;
        com.velmemex.study.viewmodel.MessageViewModel messageViewModel = mMessageViewModel;
        boolean messageViewModelIsTipGet = false;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> messageViewModelObservableTipList = null;
        androidx.databinding.ObservableBoolean messageViewModelIsTip = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> messageViewModelObservableSystemList = null;
        int androidxDatabindingViewDataBindingSafeUnboxMessageViewModelVisibleGet = 0;
        com.velmemex.base.adapter.RvAdapter messageViewModelMessageAdapter = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means visible, the view model or a full invalidate; with a null view model or a
            // null field the value stays 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.visible
                        messageViewModelVisible = messageViewModel.visible;
                    }
                    updateRegistration(0, messageViewModelVisible);


                    if (messageViewModelVisible != null) {
                        // read messageViewModel.visible.get()
                        androidxDatabindingViewDataBindingSafeUnboxMessageViewModelVisibleGet = messageViewModelVisible.get();
                    }
            }
            // 0x7e covers isTip, both lists, the chosen list, the view model and a full
            // invalidate. itemBinding and mMessageAdapter are plain fields that are read again
            // whenever this block runs.
            if ((dirtyFlags & 0x7eL) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.itemBinding
                        messageViewModelItemBinding = messageViewModel.itemBinding;
                        // read messageViewModel.isTip
                        messageViewModelIsTip = messageViewModel.isTip;
                        // read messageViewModel.mMessageAdapter
                        messageViewModelMessageAdapter = messageViewModel.mMessageAdapter;
                    }
                    updateRegistration(2, messageViewModelIsTip);


                    if (messageViewModelIsTip != null) {
                        // read messageViewModel.isTip.get()
                        messageViewModelIsTipGet = messageViewModelIsTip.get();
                    }
                // The local bits 0x100 (isTip true) and 0x80 (isTip false) pick which list is read
                // below; they are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x7eL) != 0) {
                    if(messageViewModelIsTipGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

                // Only the selected list is read and registered, and the other local stays null.
                // For example, isTip true sets 0x100, observableTipList is registered under id 1,
                // and observableSystemList is not read.
                if ((dirtyFlags & 0x100L) != 0) {

                        if (messageViewModel != null) {
                            // read messageViewModel.observableTipList
                            messageViewModelObservableTipList = messageViewModel.observableTipList;
                        }
                        updateRegistration(1, messageViewModelObservableTipList);
                }
                if ((dirtyFlags & 0x80L) != 0) {

                        if (messageViewModel != null) {
                            // read messageViewModel.observableSystemList
                            messageViewModelObservableSystemList = messageViewModel.observableSystemList;
                        }
                        updateRegistration(4, messageViewModelObservableSystemList);
                }

                // With a null view model isTip reads false, the system-list local is null, and
                // null is what reaches the adapter.
                if((dirtyFlags & 0x7eL) != 0) {
                    // read messageViewModel.isTip.get() ? messageViewModel.observableTipList : messageViewModel.observableSystemList
                    messageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList = ((messageViewModelIsTipGet) ? (messageViewModelObservableTipList) : (messageViewModelObservableSystemList));
                    updateRegistration(3, messageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList);
                }
        }
        // Runs only after invalidateAll, applying LayoutManagers.linear() and
        // LineManagers.vertical() once.
        if ((dirtyFlags & 0x40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreChapterRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // The adapter receives the chosen list, itemBinding and mMessageAdapter, with no
            // ItemIds or ViewHolderFactory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, messageViewModelItemBinding, messageViewModelIsTipMessageViewModelObservableTipListMessageViewModelObservableSystemList, messageViewModelMessageAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The int goes straight to setVisibility, so it is expected to hold View.VISIBLE,
            // INVISIBLE or GONE; with no view model it is 0, which is View.VISIBLE, so the no-data
            // view is shown.
            this.noDataView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMessageViewModelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageViewModel.visible
        flag 1 (0x2L): messageViewModel.observableTipList
        flag 2 (0x4L): messageViewModel.isTip
        flag 3 (0x8L): messageViewModel.isTip ? messageViewModel.observableTipList : messageViewModel.observableSystemList
        flag 4 (0x10L): messageViewModel.observableSystemList
        flag 5 (0x20L): messageViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !messageViewModel.isTip.get()
        flag 8 (0x100L): messageViewModel.isTip.get()
    flag mapping end*/
}
