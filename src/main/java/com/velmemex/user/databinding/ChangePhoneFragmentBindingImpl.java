/*
 * Keeps the change-phone layout in step with a ChangePhoneViewModel in both directions. Setting
 * the view model, a change in an observed ObservableField, or invalidateAll each ORs a bit into
 * mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the view-model values whose bits are set, and pushes them into the views.
 * Three text watchers, attached on the full pass, copy typed text back into the phone, code and
 * codeCountDown fields, and those fields then raise their own dirty bits. Click commands from the
 * view model are attached to codetv, the image view and the button.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ChangePhoneFragmentBindingImpl extends ChangePhoneFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. mapBindings puts them in slots 6 and 7
        // of the bindings array; slots 0 to 5 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 6);
        sViewsWithIds.put(R.id.et_change_phone, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This image view is hidden when the phone text is empty, and its click runs
     * deletePhoneCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * A click on this button runs sureCommand.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code view's text changes and stores the current text in
        // changePhoneViewModel.code. If the view model or that field is null, the typed text is
        // dropped and nothing is updated.
        @Override
        public void onChange() {
            // Inverse of changePhoneViewModel.code.get()
            //         is changePhoneViewModel.code.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // changePhoneViewModel
            com.velmemex.user.viewmodel.ChangePhoneViewModel changePhoneViewModel = mChangePhoneViewModel;
            // changePhoneViewModel != null
            boolean changePhoneViewModelJavaLangObjectNull = false;
            // changePhoneViewModel.code != null
            boolean changePhoneViewModelCodeJavaLangObjectNull = false;

            changePhoneViewModelJavaLangObjectNull = (changePhoneViewModel) != (null);
            if (changePhoneViewModelJavaLangObjectNull) {


                changePhoneViewModelCodeJavaLangObjectNull = (changePhoneViewModel.code) != (null);
                if (changePhoneViewModelCodeJavaLangObjectNull) {




                    // The set notifies the observer registered under id 1, which sets bit 0x2 and
                    // requests a rebind. When executeBindings writes the same text back,
                    // TextViewBindingAdapter.setText sees no change and leaves the view alone, so
                    // no feedback loop forms.
                    changePhoneViewModel.code.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener codetvandroidTextAttrChanged = new InverseBindingListener() {
        // This watcher makes the same round trip for the codetv text view. Any change to its text,
        // including one made from code, is copied into codeCountDown.
        @Override
        public void onChange() {
            // Inverse of changePhoneViewModel.codeCountDown.get()
            //         is changePhoneViewModel.codeCountDown.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codetv);
            // localize variables for thread safety
            // changePhoneViewModel != null
            boolean changePhoneViewModelJavaLangObjectNull = false;
            // changePhoneViewModel.codeCountDown != null
            boolean changePhoneViewModelCodeCountDownJavaLangObjectNull = false;
            // changePhoneViewModel
            com.velmemex.user.viewmodel.ChangePhoneViewModel changePhoneViewModel = mChangePhoneViewModel;



            changePhoneViewModelJavaLangObjectNull = (changePhoneViewModel) != (null);
            if (changePhoneViewModelJavaLangObjectNull) {


                changePhoneViewModelCodeCountDownJavaLangObjectNull = (changePhoneViewModel.codeCountDown) != (null);
                if (changePhoneViewModelCodeCountDownJavaLangObjectNull) {




                    changePhoneViewModel.codeCountDown.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies newPhone's text into changePhoneViewModel.phone. Each edit then re-runs the phone
        // section of executeBindings, which recomputes mboundView2's visibility. For example,
        // clearing the text makes it GONE, and typing one digit makes it VISIBLE again.
        @Override
        public void onChange() {
            // Inverse of changePhoneViewModel.phone.get()
            //         is changePhoneViewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPhone);
            // localize variables for thread safety
            // changePhoneViewModel
            com.velmemex.user.viewmodel.ChangePhoneViewModel changePhoneViewModel = mChangePhoneViewModel;
            // changePhoneViewModel != null
            boolean changePhoneViewModelJavaLangObjectNull = false;
            // changePhoneViewModel.phone != null
            boolean changePhoneViewModelPhoneJavaLangObjectNull = false;



            changePhoneViewModelJavaLangObjectNull = (changePhoneViewModel) != (null);
            if (changePhoneViewModelJavaLangObjectNull) {


                changePhoneViewModelPhoneJavaLangObjectNull = (changePhoneViewModel.phone) != (null);
                if (changePhoneViewModelPhoneJavaLangObjectNull) {




                    changePhoneViewModel.phone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an 8-slot array (indices 0 to 7) using the id
     * table above. The private constructor then takes the views out of that array.
     */
    public ChangePhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, com.velmemex.user.databinding.ChangePhoneFragmentBindingImpl.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. It matches registration ids 0, 1 and 2,
        // which executeBindings and onFieldChange use for phone, code and codeCountDown.
        super(bindingComponent, root, 3
            , (com.velmemex.base.view.CustomTitleView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, which frees the
        // views' own tag slot.
        this.code.setTag(null);
        this.codetv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.newPhone.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass. This replaces the all-ones starting value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here. 0x10 is part of every mask tested in
                // executeBindings, so every section runs and any narrower bits are already
                // covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change call until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This binding only knows the changePhoneViewModel variable. Any other id returns
            // false and the value is ignored.
            if (BR.changePhoneViewModel == variableId) {
                setChangePhoneViewModel((com.velmemex.user.viewmodel.ChangePhoneViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x19, 0x1a, 0x18 and 0x1c. The next pass therefore re-reads every field,
     * moves the observers onto the new instance's fields and rebinds every command. Only the
     * watcher step, gated on 0x10 alone, is skipped. With null, the values read as null and null
     * commands are passed on.
     */
    public void setChangePhoneViewModel(@Nullable com.velmemex.user.viewmodel.ChangePhoneViewModel ChangePhoneViewModel) {
        this.mChangePhoneViewModel = ChangePhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.changePhoneViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePhoneViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePhoneViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChangePhoneViewModelCodeCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePhoneViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ChangePhoneViewModelPhone, int fieldId) {
        // Only BR._all, which ObservableField.set reports, counts as a change; other property ids
        // are ignored. Bit 0x1 refreshes only the phone section and the views that depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePhoneViewModelCode(androidx.databinding.ObservableField<java.lang.String> ChangePhoneViewModelCode, int fieldId) {
        // Bit 0x2 limits the next pass to re-reading code and setting the code view's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePhoneViewModelCodeCountDown(androidx.databinding.ObservableField<java.lang.String> ChangePhoneViewModelCodeCountDown, int fieldId) {
        // Bit 0x4 limits the next pass to re-reading codeCountDown and setting codetv's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs only when its mask shares a bit with the snapshot. Example: if only
     * the code field changed, the snapshot is 0x2. 0x2 & 0x1a is non-zero, while 0x19, 0x18 and
     * 0x1c give 0, so only code's text is re-read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // this pass sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changePhoneViewModelPhoneJavaLangStringGetValue = null;
        int changePhoneViewModelPhoneGoneJavaLangStringChangePhoneViewModelPhoneVISIBLEJavaLangStringChangePhoneViewModelPhoneINVISIBLE = 0;
        java.lang.String changePhoneViewModelPhoneJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> changePhoneViewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> changePhoneViewModelCode = null;
        boolean changePhoneViewModelPhoneJavaLangStringNull = false;
        java.lang.String changePhoneViewModelCodeJavaLangObjectNull = null;
        com.velmemex.user.viewmodel.ChangePhoneViewModel changePhoneViewModel = mChangePhoneViewModel;
        androidx.databinding.ObservableField<java.lang.String> changePhoneViewModelCodeCountDown = null;
        java.lang.String changePhoneViewModelCodeCountDownJavaLangObjectNull = null;
        BindingCommand changePhoneViewModelDeletePhoneCommand = null;
        java.lang.String changePhoneViewModelCodeJavaLangStringGetValue = null;
        BindingCommand changePhoneViewModelCodeCommand = null;
        BindingCommand changePhoneViewModelSureCommand = null;

        // 0x1f covers bits 0 to 4, which are all the reasons to read from the view model at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // This section runs on bit 0x1, 0x8 or 0x10. When StringUtils.isEmpty reports the
            // phone text empty, the visibility becomes View.GONE; otherwise it becomes
            // View.VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (changePhoneViewModel != null) {
                        // read changePhoneViewModel.phone
                        changePhoneViewModelPhone = changePhoneViewModel.phone;
                    }
                    // Registers the phone field under id 0 so its set calls reach
                    // onChangeChangePhoneViewModelPhone; a null field drops the old registration.
                    // Repeating this on each pass keeps the observer on the current view model's
                    // field.
                    updateRegistration(0, changePhoneViewModelPhone);


                    if (changePhoneViewModelPhone != null) {
                        // read changePhoneViewModel.phone.get()
                        changePhoneViewModelPhoneJavaLangObjectNull = changePhoneViewModelPhone.get();
                    }


                    // read StringUtils.isEmpty(changePhoneViewModel.phone.get())
                    changePhoneViewModelPhoneJavaLangStringNull = StringUtils.isEmpty(changePhoneViewModelPhoneJavaLangObjectNull);
                if((dirtyFlags & 0x19L) != 0) {
                    if(changePhoneViewModelPhoneJavaLangStringNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read StringUtils.isEmpty(changePhoneViewModel.phone.get()) ? View.GONE : View.VISIBLE
                    changePhoneViewModelPhoneGoneJavaLangStringChangePhoneViewModelPhoneVISIBLEJavaLangStringChangePhoneViewModelPhoneINVISIBLE = ((changePhoneViewModelPhoneJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
            }
            // This section runs on bit 0x2, 0x8 or 0x10. Registration id 1 ties the code field to
            // onChangeChangePhoneViewModelCode.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (changePhoneViewModel != null) {
                        // read changePhoneViewModel.code
                        changePhoneViewModelCode = changePhoneViewModel.code;
                    }
                    updateRegistration(1, changePhoneViewModelCode);


                    if (changePhoneViewModelCode != null) {
                        // read changePhoneViewModel.code.get()
                        changePhoneViewModelCodeJavaLangStringGetValue = changePhoneViewModelCode.get();
                    }
                    changePhoneViewModelCodeJavaLangObjectNull = changePhoneViewModelCodeJavaLangStringGetValue;
            }
            // The commands are plain fields and are not observed. They are refreshed only when the
            // view model is replaced (0x8) or on a full pass (0x10).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (changePhoneViewModel != null) {
                        // read changePhoneViewModel.codeCommand
                        changePhoneViewModelCodeCommand = changePhoneViewModel.codeCommand;
                        // read changePhoneViewModel.deletePhoneCommand
                        changePhoneViewModelDeletePhoneCommand = changePhoneViewModel.deletePhoneCommand;
                        // read changePhoneViewModel.sureCommand
                        changePhoneViewModelSureCommand = changePhoneViewModel.sureCommand;
                    }
            }
            // This section runs on bit 0x4, 0x8 or 0x10, with the codeCountDown field registered
            // under id 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (changePhoneViewModel != null) {
                        // read changePhoneViewModel.codeCountDown
                        changePhoneViewModelCodeCountDown = changePhoneViewModel.codeCountDown;
                    }
                    updateRegistration(2, changePhoneViewModelCodeCountDown);


                    if (changePhoneViewModelCodeCountDown != null) {
                        // read changePhoneViewModel.codeCountDown.get()
                        changePhoneViewModelCodeCountDownJavaLangObjectNull = changePhoneViewModelCodeCountDown.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, changePhoneViewModelCodeJavaLangObjectNull);
        }
        // The watchers are attached only on a full pass. Later passes leave the same listeners in
        // place, so they do not pile up with each rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codetv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codetvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codetv, changePhoneViewModelCodeCountDownJavaLangObjectNull);
        }
        // With a null view model the commands stay null, and those nulls are still passed to
        // ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.codetv, changePhoneViewModelCodeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, changePhoneViewModelDeletePhoneCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, changePhoneViewModelSureCommand, false);
        }
        // The image view's visibility and newPhone's text both come from the phone field, so they
        // share mask 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(changePhoneViewModelPhoneGoneJavaLangStringChangePhoneViewModelPhoneVISIBLEJavaLangStringChangePhoneViewModelPhoneINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhone, changePhoneViewModelPhoneJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePhoneViewModel.phone
        flag 1 (0x2L): changePhoneViewModel.code
        flag 2 (0x4L): changePhoneViewModel.codeCountDown
        flag 3 (0x8L): changePhoneViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): StringUtils.isEmpty(changePhoneViewModel.phone.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): StringUtils.isEmpty(changePhoneViewModel.phone.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
