/*
 * Binds a menu item layout of a LinearLayout, an ImageView and a TextView to a
 * HomeMenuItemViewModel. Setting the view model, or a change in its observed menuDate field, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * pushes the bean's name, its icon URL and the view model's click command into the views. Bit 0x1
 * marks a field change, 0x2 a new view model and 0x4 a full invalidation, so each view is
 * refreshed only when a bit it depends on is set.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;

public class ItemMenuBindingImpl extends ItemMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 3-slot array indexed the way the private constructor reads it: 0
        // the LinearLayout root, 1 the ImageView, 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable fields; slot 0 is the menuDate field
        // registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first full bind: it replaces the initial all-ones mDirtyFlags with 0x4, which
        // passes both the 0x6 and 0x7 checks, so every view is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 is inside every mask tested in
                // executeBindings.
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
        // Only the menuItemViewModel id is accepted; any other id returns false and changes
        // nothing, while a value of the wrong class fails the cast.
        boolean variableSet = true;
        if (BR.menuItemViewModel == variableId) {
            setMenuItemViewModel((com.velmemex.home.viewModel.HomeMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItemViewModel(@Nullable com.velmemex.home.viewModel.HomeMenuItemViewModel MenuItemViewModel) {
        // The reference is stored before the bit is set so the scheduled rebind reads the new
        // object; bit 0x2 refreshes the click command as well as the text and image.
        this.mMenuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemViewModelMenuDate((androidx.databinding.ObservableField<com.velmemex.home.bean.CategoryMenuBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemViewModelMenuDate(androidx.databinding.ObservableField<com.velmemex.home.bean.CategoryMenuBean> MenuItemViewModelMenuDate, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; a notification for any other
        // property id returns false and schedules nothing.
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
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being set raises fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuItemViewModelMenuDateNameJavaLangString = null;
        com.velmemex.home.viewModel.HomeMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        androidx.databinding.ObservableField<com.velmemex.home.bean.CategoryMenuBean> menuDateField = null;
        com.velmemex.home.bean.CategoryMenuBean menuItemViewModelMenuDate = null;
        int menuItemViewModelMenuDateIconR0DrawableTopDefaultMenuIcon = 0;
        java.lang.String menuItemViewModelMenuDateIconJavaLangString = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand industryClickCmd = null;

        // Each null link (view model, menuDate field or bean) leaves the strings null, so the
        // views are still set, with null text and a null icon URL.
        if ((dirtyFlags & 0x7L) != 0) {

            // placeholder image while the icon loads
            menuItemViewModelMenuDateIconR0DrawableTopDefaultMenuIcon = R.mipmap.top_default_menu_icon;

            // The click command depends only on the view model itself, so a pure field change (0x1
            // & 0x6 = 0) skips reading it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (menuItemViewModel != null) {
                        // read menuItemViewModel.industryClick
                        industryClickCmd = menuItemViewModel.industryClick;
                    }
            }
            if (menuItemViewModel != null) {
                // read menuItemViewModel.menuDate
                menuDateField = menuItemViewModel.menuDate;
            }
            // Re-registering slot 0 moves the observer to the current view model's menuDate field,
            // or drops it when that is null, so a replaced view model's old field stops triggering
            // rebinds.
            updateRegistration(0, menuDateField);

            if (menuDateField != null) {
                menuItemViewModelMenuDate = menuDateField.get();
            }

            if (menuItemViewModelMenuDate != null) {
                // read menuItemViewModel.menuDate.name
                menuItemViewModelMenuDateNameJavaLangString = menuItemViewModelMenuDate.getName();
                // read menuItemViewModel.menuDate.icon
                menuItemViewModelMenuDateIconJavaLangString = menuItemViewModelMenuDate.getIcon();
            }
        }
        // Example: after setMenuItemViewModel the flags are 0x2, so this block and the next both
        // run; after only menuDate.set(...) they are 0x1, and only the text and image are
        // reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, industryClickCmd, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, menuItemViewModelMenuDateIconJavaLangString, menuItemViewModelMenuDateIconR0DrawableTopDefaultMenuIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, menuItemViewModelMenuDateNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItemViewModel.menuDate
        flag 1 (0x2L): menuItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
