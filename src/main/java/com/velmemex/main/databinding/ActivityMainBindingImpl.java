/*
 * Binds the main activity layout to a MainViewModel, whose only visible effect here is to hand the
 * model on to the included top bar binding. The constructor maps five view slots from the inflated
 * root, passes the typed views to the base class and links the top bar as a contained binding.
 * Setting the model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the lock, pushes the model into the top
 * bar when bit 0x2 or 0x4 is set, and finally runs the top bar's own pending bindings.
 */
package com.velmemex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.main.BR;
import com.velmemex.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 2 the included top bar (a child of the root).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"top_bar_view"},
            new int[] {2},
            new int[] {com.velmemex.base.R.layout.top_bar_view});
        // Views that have an id but no binding expression get fixed slots (1, 3 and 4), so
        // mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_status_bar_view, 1);
        sViewsWithIds.put(R.id.main_frameLayout, 3);
        sViewsWithIds.put(R.id.main_pager_bottom_tab, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-entry array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included top bar binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.velmemex.base.databinding.TopBarViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Registers the top bar binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mainTopBar);
        setRootTag(root);
        // Schedules the first bind; without it the top bar would never receive the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 alone, the full-refresh bit, which passes the 0x6
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The top bar's views are not covered by these flags, so it is invalidated separately.
        mainTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending for this binding.
        if (mainTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mainViewModel id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.velmemex.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.velmemex.main.viewmodel.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced; the field is written before the bit, so the
            // next executeBindings reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe LiveData under one
        // lifecycle.
        mainTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar, the single observed field counted in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMainTopBar((com.velmemex.base.databinding.TopBarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTopBar(com.velmemex.base.databinding.TopBarViewBinding MainTopBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other property ids return false. Bit
        // 0x1 lies outside the 0x6 mask, so it does not push the model again.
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
            // The flags are read and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.main.viewmodel.MainViewModel mainViewModel = mMainViewModel;

        // Worked case: right after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the
        // model is pushed even when it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
                // The top bar is bound to the main view model (a TopBarViewModel).
                this.mainTopBar.setTopBarViewModel(mainViewModel);
        }
        // Runs unconditionally and after the model is set, so the top bar binds with the current
        // model.
        executeBindingsOn(mainTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTopBar
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
