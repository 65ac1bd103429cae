/*
 * Binds a live-play screen layout to a LivePlayViewModel. The view model's command fields become
 * click handlers on five views, its items, itemBinding and pageTitles drive the ViewPager adapter,
 * and its isLowPay flag hides or shows llMainview. Setters and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * then updates just the views whose inputs changed. Bit 0x1 marks the items list, 0x2 the isLowPay
 * flag, 0x4 a new view model and 0x8 a full invalidation, so the masks 0xc, 0xd and 0xe each
 * select the inputs one group of views depends on.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePlayViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LivePlayFragmentBindingImpl extends LivePlayFragmentBinding  {

    /**
     * The layout has no included layouts, so there is nothing extra to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are located by id and placed in slots 8 to 16 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_live_play_tab_layout, 8);
        sViewsWithIds.put(R.id.fragment_live_tab_item_live_list, 9);
        sViewsWithIds.put(R.id.fragment_live_tab_item_live_broadcast, 10);
        sViewsWithIds.put(R.id.control_bar_top, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.unstart, 13);
        sViewsWithIds.put(R.id.unstart_tip, 14);
        sViewsWithIds.put(R.id.message_status, 15);
        sViewsWithIds.put(R.id.control_bar_bottom, 16);
    }

    /**
     * Scans the root's hierarchy into a 17-slot array, indexes 0 to 16, so the private constructor
     * can hand each slot to its field.
     */
    public LivePlayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LivePlayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: the items list, local id
        // 0, and isLowPay, local id 1, which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.velmemex.live.view.TRTCVideoViewLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 0 to 7 are the views that have binding expressions; their tags were only needed to
        // find them during mapping and are reset here.
        this.alllayout.setTag(null);
        this.backFullscreen.setTag(null);
        this.changeview.setTag(null);
        this.controlBar.setTag(null);
        this.fragmentLiveViewPager.setTag(null);
        this.fullscreen.setTag(null);
        this.llMainview.setTag(null);
        this.shareUrl.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which every mask in executeBindings includes, so the first
        // pass binds all views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a bit set while executeBindings
        // takes its snapshot is not lost.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change not yet bound, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than livePlayViewModel returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.livePlayViewModel == variableId) {
            setLivePlayViewModel((LivePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivePlayViewModel(@Nullable LivePlayViewModel LivePlayViewModel) {
        this.mLivePlayViewModel = LivePlayViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside all three masks 0xc, 0xd and 0xe, so a new view model rebinds
            // the click commands, the pager adapter and the visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.livePlayViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the items list registered in executeBindings; id 1 is isLowPay.
                return onChangeLivePlayViewModelItems((ObservableList<BaseViewModel>) object, fieldId);
            case 1 :
                return onChangeLivePlayViewModelIsLowPay((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePlayViewModelItems(ObservableList<BaseViewModel> LivePlayViewModelItems, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id returns false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivePlayViewModelIsLowPay(ObservableBoolean LivePlayViewModelIsLowPay, int fieldId) {
        // Bit 0x2 falls only within mask 0xe, so a flip of isLowPay updates llMainview's
        // visibility without touching the pager or the click handlers.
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
        // Example: if only the items list changed, dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero,
        // while 0x1 & 0xc and 0x1 & 0xe are zero, so only the pager adapter is reset.
        long dirtyFlags = 0;
        int livePlayViewModelIsLowPay2View8View0 = 0;
        // Snapshot and clear in one locked step, so bits set during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.live.viewmodel.LivePlayViewModel livePlayViewModel = mLivePlayViewModel;
        ItemBinding livePlayViewModelItemBinding = null;
        BindingCommand showBarCommandLivePlayViewModelLivePlayFragmentBack = null;
        BindingCommand fullScreenCommandLivePlayViewModelLivePlayFragmentBack = null;
        BindingCommand changViewCommandLivePlayViewModelLivePlayFragmentBack = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand shareCommandLivePlayViewModelLivePlayFragmentBack = null;
        ObservableList<BaseViewModel> livePlayViewModelItems = null;
        ObservableBoolean livePlayViewModelIsLowPay = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand quitfullScreenCommandLivePlayViewModelLivePlayFragmentBack = null;
        BindingViewPagerAdapter.PageTitles livePlayViewModelPageTitles = null;
        boolean livePlayViewModelIsLowPay2 = false;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    // With a null view model the three values stay null and the adapter is set
                    // with nulls.
                    if (livePlayViewModel != null) {
                        // read livePlayViewModel.itemBinding
                        livePlayViewModelItemBinding = livePlayViewModel.itemBinding;
                        // read livePlayViewModel.items
                        livePlayViewModelItems = livePlayViewModel.items;
                        // read livePlayViewModel.pageTitles
                        livePlayViewModelPageTitles = livePlayViewModel.pageTitles;
                    }
                    // Re-registering on each pass moves the listener to the current list, or drops
                    // it when the list is null, so later list changes reach onFieldChange as local
                    // id 0.
                    updateRegistration(0, livePlayViewModelItems);
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    // Commands are plain fields, not observables, so they are re-read only when
                    // the view model is replaced or everything is invalidated.
                    if (livePlayViewModel != null) {
                        // read livePlayViewModel.showBarCommand
                        showBarCommandLivePlayViewModelLivePlayFragmentBack = livePlayViewModel.showBarCommand;
                        // read livePlayViewModel.fullScreenCommand
                        fullScreenCommandLivePlayViewModelLivePlayFragmentBack = livePlayViewModel.fullScreenCommand;
                        // read livePlayViewModel.changViewCommand
                        changViewCommandLivePlayViewModelLivePlayFragmentBack = livePlayViewModel.changViewCommand;
                        // read livePlayViewModel.shareCommand
                        shareCommandLivePlayViewModelLivePlayFragmentBack = livePlayViewModel.shareCommand;
                        // read livePlayViewModel.quitfullScreenCommand
                        quitfullScreenCommandLivePlayViewModelLivePlayFragmentBack = livePlayViewModel.quitfullScreenCommand;
                    }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (livePlayViewModel != null) {
                            // read livePlayViewModel.isLowPay
                            livePlayViewModelIsLowPay = livePlayViewModel.isLowPay;
                        }
                        // Registers isLowPay as local id 1 so its changes call onFieldChange. The
                        // value stays false if the view model or its flag is null, which leaves
                        // llMainview visible.
                        updateRegistration(1, livePlayViewModelIsLowPay);


                        if (livePlayViewModelIsLowPay != null) {
                            // read livePlayViewModel.isLowPay.get()
                            livePlayViewModelIsLowPay2 = livePlayViewModelIsLowPay.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(livePlayViewModelIsLowPay2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read livePlayViewModel.isLowPay.get() ? View.GONE : View.VISIBLE
                        livePlayViewModelIsLowPay2View8View0 = ((livePlayViewModelIsLowPay2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each click target gets the command from the same view model; when the view model is
            // null, null commands are passed in.
            ViewAdapter.onClickCommand(this.backFullscreen, quitfullScreenCommandLivePlayViewModelLivePlayFragmentBack, false);
            ViewAdapter.onClickCommand(this.changeview, changViewCommandLivePlayViewModelLivePlayFragmentBack, false);
            ViewAdapter.onClickCommand(this.controlBar, showBarCommandLivePlayViewModelLivePlayFragmentBack, false);
            ViewAdapter.onClickCommand(this.fullscreen, fullScreenCommandLivePlayViewModelLivePlayFragmentBack, false);
            ViewAdapter.onClickCommand(this.shareUrl, shareCommandLivePlayViewModelLivePlayFragmentBack, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The ViewPager receives the item binding, the list and the titles together; a null
            // adapter argument is passed, so no custom BindingViewPagerAdapter is supplied.
            BindingCollectionAdapters.setAdapter(this.fragmentLiveViewPager, livePlayViewModelItemBinding, livePlayViewModelItems, (BindingViewPagerAdapter) null, livePlayViewModelPageTitles);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // isLowPay true gives View.GONE; false or missing gives View.VISIBLE.
            this.llMainview.setVisibility(livePlayViewModelIsLowPay2View8View0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
