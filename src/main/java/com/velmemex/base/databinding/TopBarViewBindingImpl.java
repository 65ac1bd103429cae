/*
 * Binds a TopBarViewModel to the top_bar_view views: the logo image, the title text, the
 * visibility of the bar, the search area, the right layout and the right icon, plus three click
 * listeners. Five observables on the model register in slots 0 to 4, and when one changes,
 * onFieldChange marks that observable's bit. Setting the model marks 0x20 and invalidateAll sets
 * 0x40, and both bits fall inside every mask. executeBindings takes and clears the bits under
 * lock, re-reads only what those bits cover, refreshes listener registrations and writes to the
 * views. The bits are 0x1 logoImageUrl, 0x2 className, 0x4 showSearch, 0x8 rightIcoVisibility and
 * 0x10 layoutVisibility.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;

public class TopBarViewBindingImpl extends TopBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every view in this layout is found through its binding tag.
        sViewsWithIds = null;
    }
    /**
     * Two views reachable only by slot, 2 and 3, with no public field. The binding sets
     * mboundView2's visibility and mboundView3's click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first pass
     * clears it. Every access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public TopBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, 0 to 7, all from binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clearing the tags once lookup is done leaves every mapped view's tag free.
        this.topBar.setTag(null);
        this.topBarCalendar.setTag(null);
        this.topBarLogoImageView.setTag(null);
        this.topBarRightIco.setTag(null);
        this.topBarRightLayout.setTag(null);
        this.topBarTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask tested in executeBindings, so one pass refreshes all
                // views and listeners.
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
        // Other ids return false so the caller knows the value was not taken. A non-null value of
        // another type fails the cast.
        if (BR.topBarViewModel == variableId) {
            setTopBarViewModel((com.velmemex.base.viewModel.TopBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopBarViewModel(@Nullable com.velmemex.base.viewModel.TopBarViewModel TopBarViewModel) {
        this.mTopBarViewModel = TopBarViewModel;
        synchronized(this) {
            // 0x20 lies in every mask, including 0x60, which is the only mask that re-reads the
            // three click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.topBarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 logoImageUrl, 1 className, 2 showSearch, 3 rightIcoVisibility and 4
        // layoutVisibility. Each handler marks only its own bit, and returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarViewModelLogoImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTopBarViewModelClassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTopBarViewModelShowSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTopBarViewModelRightIcoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeTopBarViewModelLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarViewModelLogoImageUrl(androidx.databinding.ObservableField<java.lang.String> TopBarViewModelLogoImageUrl, int fieldId) {
        // Only the BR._all notification an observable sends on set() marks the bit; any other
        // field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarViewModelClassName(androidx.databinding.ObservableField<java.lang.String> TopBarViewModelClassName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarViewModelShowSearch(androidx.databinding.ObservableField<java.lang.Boolean> TopBarViewModelShowSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarViewModelRightIcoVisibility(androidx.databinding.ObservableInt TopBarViewModelRightIcoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarViewModelLayoutVisibility(androidx.databinding.ObservableInt TopBarViewModelLayoutVisibility, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a change that lands while views are
            // written sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> topBarViewModelLogoImageUrl = null;
        android.view.View.OnClickListener topBarViewModelRightClickViewOnClickListenerOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> topBarViewModelClassName = null;
        int topBarViewModelShowSearchBooleanVisibilityViewGONEViewVISIBLE = 0;
        com.velmemex.base.viewModel.TopBarViewModel topBarViewModel = mTopBarViewModel;
        java.lang.String topBarViewModelLogoImageUrlGet = null;
        android.view.View.OnClickListener topBarViewModelSearchClickViewOnClickListenerOnClickCommand = null;
        androidx.databinding.ObservableInt topBarViewModelLayoutVisibility = null;
        androidx.databinding.ObservableInt topBarViewModelRightIcoVisibility = null;
        android.view.View.OnClickListener topBarViewModelCalendarClickViewOnClickListenerOnClickCommand = null;
        java.lang.String topBarViewModelClassNameGet = null;
        int topBarViewModelShowSearchBooleanVisibilityViewVISIBLEViewGONE = 0;
        int topBarViewModelRightIcoVisibilityGet = 0;
        int topBarViewModelLayoutVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> topBarViewModelShowSearch = null;
        java.lang.Boolean topBarViewModelShowSearchGet = null;

        // 0x7f covers all seven bits, so nothing runs when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is a logo change, model set or invalidate; other observables changing leave the
            // logo alone.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (topBarViewModel != null) {
                        // read topBarViewModel.logoImageUrl
                        topBarViewModelLogoImageUrl = topBarViewModel.logoImageUrl;
                    }
                    // Moves slot 0's listener onto the current logoImageUrl. A null model makes
                    // the observable null and drops the old listener.
                    updateRegistration(0, topBarViewModelLogoImageUrl);


                    if (topBarViewModelLogoImageUrl != null) {
                        // read topBarViewModel.logoImageUrl.get()
                        topBarViewModelLogoImageUrlGet = topBarViewModelLogoImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (topBarViewModel != null) {
                        // read topBarViewModel.className
                        topBarViewModelClassName = topBarViewModel.className;
                    }
                    updateRegistration(1, topBarViewModelClassName);


                    if (topBarViewModelClassName != null) {
                        // read topBarViewModel.className.get()
                        topBarViewModelClassNameGet = topBarViewModelClassName.get();
                    }
            }
            // 0x64 is showSearch, model set or invalidate. safeUnbox turns a null Boolean into
            // false, so a null model or value shows topBarRightLayout and hides mboundView2; the
            // two computed visibilities are always opposite.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (topBarViewModel != null) {
                        // read topBarViewModel.showSearch
                        topBarViewModelShowSearch = topBarViewModel.showSearch;
                    }
                    updateRegistration(2, topBarViewModelShowSearch);


                    if (topBarViewModelShowSearch != null) {
                        // read topBarViewModel.showSearch.get()
                        topBarViewModelShowSearchGet = topBarViewModelShowSearch.get();
                    }


                    // read topBarViewModel.showSearch.get() ? View.VISIBLE : View.GONE
                    topBarViewModelShowSearchBooleanVisibilityViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(topBarViewModelShowSearchGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read topBarViewModel.showSearch.get() ? View.GONE : View.VISIBLE
                    topBarViewModelShowSearchBooleanVisibilityViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(topBarViewModelShowSearchGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (topBarViewModel != null) {
                        // read topBarViewModel.rightIcoVisibility
                        topBarViewModelRightIcoVisibility = topBarViewModel.rightIcoVisibility;
                    }
                    updateRegistration(3, topBarViewModelRightIcoVisibility);


                    // With a null model or observable the value stays 0, which is View.VISIBLE, so
                    // the right icon shows.
                    if (topBarViewModelRightIcoVisibility != null) {
                        // read topBarViewModel.rightIcoVisibility.get()
                        topBarViewModelRightIcoVisibilityGet = topBarViewModelRightIcoVisibility.get();
                    }
            }
            // The three click handlers are plain fields, not observables, so they are re-read only
            // when the model is set or everything is invalidated (0x60). Replacing one on the
            // model afterward has no effect on the views until then.
            if ((dirtyFlags & 0x60L) != 0) {


                if (topBarViewModel != null) {
                    // read topBarViewModel.rightClick
                    topBarViewModelRightClickViewOnClickListenerOnClickCommand = topBarViewModel.rightClick;
                }
                if (topBarViewModel != null) {
                    // read topBarViewModel.searchClick
                    topBarViewModelSearchClickViewOnClickListenerOnClickCommand = topBarViewModel.searchClick;
                }
                if (topBarViewModel != null) {
                    // read topBarViewModel.calendarClick
                    topBarViewModelCalendarClickViewOnClickListenerOnClickCommand = topBarViewModel.calendarClick;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (topBarViewModel != null) {
                        // read topBarViewModel.layoutVisibility
                        topBarViewModelLayoutVisibility = topBarViewModel.layoutVisibility;
                    }
                    updateRegistration(4, topBarViewModelLayoutVisibility);


                    // As with the right icon, a missing observable leaves 0, View.VISIBLE, so the
                    // whole bar shows.
                    if (topBarViewModelLayoutVisibility != null) {
                        // read topBarViewModel.layoutVisibility.get()
                        topBarViewModelLayoutVisibilityGet = topBarViewModelLayoutVisibility.get();
                    }
            }
        }
        // Example: showSearch.set(true) marks 0x4, so only this block runs; mboundView2 becomes
        // VISIBLE and topBarRightLayout GONE.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setVisibility(topBarViewModelShowSearchBooleanVisibilityViewVISIBLEViewGONE);
            this.topBarRightLayout.setVisibility(topBarViewModelShowSearchBooleanVisibilityViewGONEViewVISIBLE);
        }
        // A null model passes null listeners, which clears any click handling on these three
        // views.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView3.setOnClickListener(topBarViewModelSearchClickViewOnClickListenerOnClickCommand);
            this.topBarCalendar.setOnClickListener(topBarViewModelCalendarClickViewOnClickListenerOnClickCommand);
            this.topBarRightLayout.setOnClickListener(topBarViewModelRightClickViewOnClickListenerOnClickCommand);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.topBar.setVisibility(topBarViewModelLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs on 0x1, 0x20 or 0x40 and passes the current URL, null included, to the image
            // adapter together with the literal 0.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.topBarLogoImageView, topBarViewModelLogoImageUrlGet, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.topBarRightIco.setVisibility(topBarViewModelRightIcoVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null model or className writes null text to the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topBarTextView, topBarViewModelClassNameGet);
        }
    }
}
