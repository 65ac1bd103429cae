/*
 * Binds a LiveViewModel to a fragment layout that holds a tab indicator, a pull-to-refresh layout,
 * a recycler view, a no-data view and an included register layout. Setters and observable
 * callbacks never touch views. They set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits, reads only the view-model fields whose
 * bits are set, re-registers the observables it read, and writes the results to the views. The
 * included register binding is invalidated, given the lifecycle owner, checked for pending work
 * and executed together with this binding.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.viewmodel.VideoListItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentLiveBindingImpl extends FragmentLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six bound views, and root index 0 holds one include: the common_live_register
        // layout, stored at binding index 5 and exposed as commonRegister.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_live_register"},
            new int[] {5},
            new int[] {com.velmemex.base.R.layout.common_live_register});
        // No view is looked up by id, so every bound view is found through its layout tag.
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 include changed, 0x2 noDataVisible, 0x4 isLive, 0x8 observableLiveList, 0x10
     * the list currently shown, 0x20 observableOldList, 0x40 login, 0x80 hasClass, 0x100 view
     * model replaced, 0x200 full rebind. Bits from 0x400 up are set only on the local copy inside
     * executeBindings. The field starts as all ones until the constructor's invalidateAll sets it
     * to 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array by binding index, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight observable slots, matching the local field ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.velmemex.base.databinding.CommonLiveRegisterBinding) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Links the include to this binding, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.commonRegister);
        // Removes the binding tag that mapBindings used to locate this view.
        this.fragmentLiveTabLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageFresh.setTag(null);
        this.moreChapterRecycler.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are populated even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask tested in executeBindings, so the next pass rewrites
                // every view.
                mDirtyFlags = 0x200L;
        }
        // The include is invalidated too, and its own pass runs from executeBindingsOn at the end
        // of this binding's pass.
        commonRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the include still has dirty bits.
        if (commonRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only liveViewModel belongs to this layout; any other id returns false so the caller can
        // tell it was not accepted.
        if (BR.liveViewModel == variableId) {
            setLiveViewModel((com.velmemex.live.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveViewModel(@Nullable com.velmemex.live.viewmodel.LiveViewModel LiveViewModel) {
        this.mLiveViewModel = LiveViewModel;
        synchronized(this) {
            // 0x100 lies in every view-model mask, so replacing the model re-reads all of its
            // fields, and the include receives the new model through the 0x300 branch.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.liveViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds follows the same lifecycle as
        // this binding.
        commonRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the slot it was registered under by
        // updateRegistration; ids with no handler return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonRegister((com.velmemex.base.databinding.CommonLiveRegisterBinding) object, fieldId);
            case 1 :
                return onChangeLiveViewModelNoDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLiveViewModelIsLive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLiveViewModelObservableLiveList((androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel>) object, fieldId);
            case 4 :
                return onChangeLiveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList((androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel>) object, fieldId);
            case 5 :
                return onChangeLiveViewModelObservableOldList((androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel>) object, fieldId);
            case 6 :
                return onChangeLiveViewModelLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLiveViewModelHasClass((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonRegister(com.velmemex.base.databinding.CommonLiveRegisterBinding CommonRegister, int fieldId) {
        // Only whole-object notifications (BR._all) mark the include dirty, and returning true
        // makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view-model observable follows the same pattern: its handler sets its own bit, from 0x2
     * here up to 0x80 for hasClass, and only on BR._all.
     */
    private boolean onChangeLiveViewModelNoDataVisible(androidx.databinding.ObservableInt LiveViewModelNoDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelIsLive(androidx.databinding.ObservableBoolean LiveViewModelIsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelObservableLiveList(androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel> LiveViewModelObservableLiveList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList(androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel> LiveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelObservableOldList(androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.VideoListItemViewModel> LiveViewModelObservableOldList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelLogin(androidx.databinding.ObservableBoolean LiveViewModelLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelHasClass(androidx.databinding.ObservableBoolean LiveViewModelHasClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model or a field is null. A null model
        // therefore hides the class content, shows the register view and hands the adapter a null
        // list.
        ObservableInt liveViewModelNoDataVisible = null;
        ObservableBoolean liveViewModelIsLive = null;
        ObservableBoolean liveViewModelLogin = null;
        ObservableBoolean liveViewModelHasClass = null;
        com.velmemex.live.viewmodel.LiveViewModel liveViewModel = mLiveViewModel;
        ItemBinding itemBindingLiveViewModel = null;
        ObservableArrayList liveViewModelObservableLiveList = null;
        int liveViewModelNoDataVisibleGet = 0;
        ObservableArrayList<VideoListItemViewModel> liveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList = null;
        ObservableArrayList<VideoListItemViewModel> liveViewModelObservableOldList = null;
        BindingRecyclerViewAdapter liveViewModelMAdapter = null;
        boolean liveViewModelIsLiveGet = false;
        boolean liveViewModelLoginGet = false;
        boolean liveViewModelHasClassGet = false;
        boolean liveViewModelLoginAndHasClass = false;
        int classContentVisibility = 0;
        int registerVisibility = 0;

        // 0x3fe is every bit except 0x1, so a change that concerns only the include skips all
        // view-model reads and just runs the include's pass at the end.
        if ((dirtyFlags & 0x3feL) != 0) {


            // 0x33c covers full rebind, new model, isLive and all three list bits, so any of these
            // re-reads the adapter inputs.
            if ((dirtyFlags & 0x33cL) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.itemBinding
                        itemBindingLiveViewModel = liveViewModel.itemBinding;
                        // read liveViewModel.isLive
                        liveViewModelIsLive = liveViewModel.isLive;
                        // read liveViewModel.mAdapter
                        liveViewModelMAdapter = liveViewModel.mAdapter;
                    }
                    // Moves slot 2 to observe the isLive instance just read; a null value stops
                    // that observation.
                    updateRegistration(2, liveViewModelIsLive);


                    if (liveViewModelIsLive != null) {
                        // read liveViewModel.isLive.get()
                        liveViewModelIsLiveGet = liveViewModelIsLive.get();
                    }
                // Records the isLive branch in local bits: 0x2000 reads the live list and 0x1000
                // reads the old list. For example, isLive true gives 0x2000, so only
                // observableLiveList is fetched below.
                if((dirtyFlags & 0x33cL) != 0) {
                    if(liveViewModelIsLiveGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x302 means the no-data value is re-read on a full rebind, a new model or a change
            // to noDataVisible.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.noDataVisible
                        liveViewModelNoDataVisible = liveViewModel.noDataVisible;
                    }
                    updateRegistration(1, liveViewModelNoDataVisible);


                    if (liveViewModelNoDataVisible != null) {
                        // read liveViewModel.noDataVisible.get()
                        liveViewModelNoDataVisibleGet = liveViewModelNoDataVisible.get();
                    }
            }
            // 0x3c0 covers full rebind, new model, login and hasClass.
            if ((dirtyFlags & 0x3c0L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.login
                        liveViewModelLogin = liveViewModel.login;
                    }
                    updateRegistration(6, liveViewModelLogin);


                    if (liveViewModelLogin != null) {
                        // read liveViewModel.login.get()
                        liveViewModelLoginGet = liveViewModelLogin.get();
                    }
                // hasClass is needed only when login is true, which 0x20000 marks. With login
                // false, the hasClass branch below is skipped and its value stays false.
                if((dirtyFlags & 0x3c0L) != 0) {
                    if(liveViewModelLoginGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }

        // Only the list chosen by isLive is read and registered; the other list stays null in this
        // pass.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (liveViewModel != null) {
                    // read liveViewModel.observableLiveList
                    liveViewModelObservableLiveList = liveViewModel.observableLiveList;
                }
                updateRegistration(3, liveViewModelObservableLiveList);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (liveViewModel != null) {
                    // read liveViewModel.observableOldList
                    liveViewModelObservableOldList = liveViewModel.observableOldList;
                }
                updateRegistration(5, liveViewModelObservableOldList);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (liveViewModel != null) {
                    // read liveViewModel.hasClass
                    liveViewModelHasClass = liveViewModel.hasClass;
                }
                updateRegistration(7, liveViewModelHasClass);


                if (liveViewModelHasClass != null) {
                    // read liveViewModel.hasClass.get()
                    liveViewModelHasClassGet = liveViewModelHasClass.get();
                }
        }

        if ((dirtyFlags & 0x33cL) != 0) {

                // read liveViewModel.isLive.get() ? liveViewModel.observableLiveList : liveViewModel.observableOldList
                liveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList = ((liveViewModelIsLiveGet) ? (liveViewModelObservableLiveList) : (liveViewModelObservableOldList));
                // The shown list also takes slot 4, so a change to its contents sets 0x10, which
                // lies within 0x33c and rebinds the adapter.
                updateRegistration(4, liveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList);
        }
        // The combined flag is true only when both login and hasClass are true. For example, login
        // true with hasClass false gives false, so the register view stays visible while the tab
        // indicator and the refresh layout are GONE.
        if ((dirtyFlags & 0x3c0L) != 0) {

                // read liveViewModel.login.get() ? liveViewModel.hasClass.get() : false
                liveViewModelLoginAndHasClass = ((liveViewModelLoginGet) ? (liveViewModelHasClassGet) : (false));
            if((dirtyFlags & 0x3c0L) != 0) {
                if(liveViewModelLoginAndHasClass) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // the class list replaces the register view once a logged-in user has classes
                classContentVisibility = ((liveViewModelLoginAndHasClass) ? (View.VISIBLE) : (View.GONE));
                registerVisibility = ((liveViewModelLoginAndHasClass) ? (View.GONE) : (View.VISIBLE));
        }

        // The tab indicator and the refresh layout always share one visibility, which is the
        // opposite of the include root's.
        if ((dirtyFlags & 0x3c0L) != 0) {
                this.commonRegister.getRoot().setVisibility(registerVisibility);
                this.fragmentLiveTabLayout.setVisibility(classContentVisibility);
                this.messageFresh.setVisibility(classContentVisibility);
        }
        // 0x300 means the include receives this same LiveViewModel as its register model only on a
        // full rebind or when the model is replaced, never on field changes.
        if ((dirtyFlags & 0x300L) != 0) {
                this.commonRegister.setRegisterViewModel(liveViewModel);
        }
        // The layout manager and the divider do not depend on the model, so they are set only on a
        // full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {
                BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, LayoutManagers.linear());
                ViewAdapter.setLineManager(this.moreChapterRecycler, LineManagers.vertical());
        }
        if ((dirtyFlags & 0x33cL) != 0) {
                // Re-sets the adapter with the model's item binding, the list chosen by isLive and
                // the model's adapter instance, with no item ids or custom view holder factory.
                // Flipping isLive swaps which list the recycler shows.
                BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, itemBindingLiveViewModel, liveViewModelIsLiveLiveViewModelObservableLiveListLiveViewModelObservableOldList, liveViewModelMAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                // The int from noDataVisible is used directly as a View visibility constant; with
                // no model it stays 0, which is View.VISIBLE.
                this.noDataView.setVisibility(liveViewModelNoDataVisibleGet);
        }
        // The include's pending bindings run last, after it has been handed the current view model
        // in this pass.
        executeBindingsOn(commonRegister);
    }
}
