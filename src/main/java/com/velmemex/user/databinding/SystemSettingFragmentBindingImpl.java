/*
 * Binds the system-settings screen layout to a SystemSettingViewModel by taking three click
 * commands from the view model and attaching them to three rows. Construction maps the inflated
 * views into a seven-slot array, then calls invalidateAll so that a first binding pass is
 * scheduled. setSystemSettingViewModel and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits under the object lock, clears them and
 * re-applies the click handlers. The two bits share one code path, so any change rebinds all three
 * rows together.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.user.BR;
import com.velmemex.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SystemSettingFragmentBindingImpl extends SystemSettingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_reset_password_title, 4);
        sViewsWithIds.put(R.id.activity_setting_offiine_toggleBtn, 5);
        sViewsWithIds.put(R.id.activity_setting_message_toggleBtn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public SystemSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a seven-slot array, which the
        // private constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SystemSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zcw.togglebutton.ToggleButton) bindings[6]
            , (com.zcw.togglebutton.ToggleButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The binding tags were only needed to locate these views during mapBindings, so they are
        // cleared once each view is held in a field.
        this.activitySettingClearRl.setTag(null);
        this.activitySettingPlayRl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones before this body runs, so this call
        // replaces that value with 0x2 before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the systemSettingViewModel variable id is accepted; any other id returns false and
        // changes nothing, while a value of the wrong type fails the cast.
        if (BR.systemSettingViewModel == variableId) {
            setSystemSettingViewModel((com.velmemex.user.viewmodel.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemSettingViewModel(@Nullable com.velmemex.user.viewmodel.SystemSettingViewModel SystemSettingViewModel) {
        this.mSystemSettingViewModel = SystemSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // only the setter and invalidateAll ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setter running during this pass
            // sets its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.user.viewmodel.SystemSettingViewModel systemSettingViewModel = mSystemSettingViewModel;
        BindingCommand cancelAccountCommand = null;
        BindingCommand cleanCacheCommand = null;
        BindingCommand settingPlayCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all three commands stay null, and each row is still bound,
            // with a null command.
            if (systemSettingViewModel != null) {
                settingPlayCommand = systemSettingViewModel.settingPlayCommand;
                cancelAccountCommand = systemSettingViewModel.cancelAccountCommand;
                cleanCacheCommand = systemSettingViewModel.cleanCacheCommand;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The clear row gets cleanCacheCommand, the play row gets settingPlayCommand, and the
            // root-level RelativeLayout in slot 3 gets cancelAccountCommand.
            ViewAdapter.onClickCommand(this.activitySettingClearRl, cleanCacheCommand, false);
            ViewAdapter.onClickCommand(this.activitySettingPlayRl, settingPlayCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, cancelAccountCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemSettingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
