/*
 * Keeps a play-settings layout in step with a PlaySettingViewModel. The view model's definition
 * text is shown in a TextView, and typing in that TextView writes back into the same
 * ObservableField. Taps on the definition row run the view model's changeDefinitionCommand.
 * Setting the view model, a change notified by the definition field and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views whose bits are set.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.PlaySettingViewModel;

public class PlaySettingFragmentBindingImpl extends PlaySettingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression; each id maps to its slot in the
        // bindings array that mapBindings fills, so slots 3 to 5 hold the title view and the two
        // toggle buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 3);
        sViewsWithIds.put(R.id.play_setting_auto_play_toggleBtn, 4);
        sViewsWithIds.put(R.id.play_setting_jump_head_toggleBtn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Writes the text typed into playSettingDefinitionTv back to playSettingViewModel.definition
    private InverseBindingListener playSettingDefinitionTvandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the TextView's text changes after setTextWatcher installs this listener; it
        // reads the current text as a String and stores it in definition, skipping the write when
        // the view model or its definition field is null, so nothing is dereferenced before a view
        // model is bound.
        @Override
        public void onChange() {
            // Inverse of playSettingViewModel.definition.get()
            //         is playSettingViewModel.definition.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(playSettingDefinitionTv);
            // localize variables for thread safety
            // playSettingViewModel
            PlaySettingViewModel playSettingViewModel = mPlaySettingViewModel;
            // playSettingViewModel.definition
            androidx.databinding.ObservableField<java.lang.String> playSettingViewModelDefinition = null;
            // playSettingViewModel != null
            boolean playSettingViewModelJavaLangObjectNull = false;
            // playSettingViewModel.definition != null
            boolean playSettingViewModelDefinitionJavaLangObjectNull = false;



            playSettingViewModelJavaLangObjectNull = (playSettingViewModel) != (null);
            if (playSettingViewModelJavaLangObjectNull) {


                playSettingViewModelDefinition = playSettingViewModel.definition;

                playSettingViewModelDefinitionJavaLangObjectNull = (playSettingViewModelDefinition) != (null);
                if (playSettingViewModelDefinitionJavaLangObjectNull) {




                    // Setting the field notifies the registration in slot 0, which marks flag 0x1
                    // and schedules a rebind that pushes the same text back into the TextView.
                    playSettingViewModelDefinition.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General Constructors
    public PlaySettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover every view the constructor reads: indices 0 to 2 are bound views found
        // through their layout tags, and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlaySettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registrations this binding keeps; executeBindings uses
        // slot 0 for the definition field.
        super(bindingComponent, root, 1
            , (com.velmemex.base.view.CustomTitleView) bindings[3]
            , (com.zcw.togglebutton.ToggleButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zcw.togglebutton.ToggleButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playSettingDefinitionRl.setTag(null);
        this.playSettingDefinitionTv.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass sets the text, the click command and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it lies inside the 0x7, 0x6 and 0x4 masks checked in
                // executeBindings, so all three view updates run; it replaces the all-ones
                // starting value of mDirtyFlags rather than adding to it.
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
        // Only the playSettingViewModel variable id is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (BR.playSettingViewModel == variableId) {
            setPlaySettingViewModel((com.velmemex.user.viewmodel.PlaySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaySettingViewModel(@Nullable com.velmemex.user.viewmodel.PlaySettingViewModel PlaySettingViewModel) {
        this.mPlaySettingViewModel = PlaySettingViewModel;
        synchronized(this) {
            // Flag 0x2 covers both the click command and the definition text, since both are read
            // from the view model; registration slot 0 is moved to the new view model's field on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playSettingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0, the definition field,
        // is registered, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaySettingViewModelDefinition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaySettingViewModelDefinition(androidx.databinding.ObservableField<java.lang.String> PlaySettingViewModelDefinition, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks the
        // text dirty; returning true reports that the change affects this binding.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // playSettingViewModel.definition.get()
        java.lang.String playSettingViewModelDefinitionGet = null;
        // playSettingViewModel
        com.velmemex.user.viewmodel.PlaySettingViewModel playSettingViewModel = mPlaySettingViewModel;
        // playSettingViewModel.changeDefinitionCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand playSettingViewModelChangeDefinitionCommand = null;
        // playSettingViewModel.definition
        androidx.databinding.ObservableField<java.lang.String> playSettingViewModelDefinition = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The command is read only when the view model changed or on a full invalidate;
                // with dirtyFlags equal to 0x1 alone the command stays null, but the click block
                // below is skipped too, so the existing handler is kept.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (playSettingViewModel != null) {
                            // read playSettingViewModel.changeDefinitionCommand
                            playSettingViewModelChangeDefinitionCommand = playSettingViewModel.changeDefinitionCommand;
                        }
                }


                // read playSettingViewModel.definition
                playSettingViewModelDefinition = (playSettingViewModel != null) ? playSettingViewModel.definition : null;
                // Points slot 0 at the current definition field, or clears it when the field is
                // null, so later set calls on that field reach
                // onChangePlaySettingViewModelDefinition.
                updateRegistration(0, playSettingViewModelDefinition);

                // read playSettingViewModel.definition.get()
                playSettingViewModelDefinitionGet = (playSettingViewModelDefinition != null) ? playSettingViewModelDefinition.get() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.playSettingDefinitionRl, playSettingViewModelChangeDefinitionCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playSettingDefinitionTv, playSettingViewModelDefinitionGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watcher is attached only on the 0x4 flag, so it is added by invalidateAll
            // and not on each text or view-model change; the null before, on and after callbacks
            // leave only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.playSettingDefinitionTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, playSettingDefinitionTvandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playSettingViewModel.definition
        flag 1 (0x2L): playSettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
