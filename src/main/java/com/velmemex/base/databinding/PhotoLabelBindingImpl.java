/*
 * Pushes a FaceRecognitionViewModel's four observable strings into the photo_label views, and uses
 * one long of dirty bits so that only the parts that changed are redone. Setting the model, or
 * calling invalidateAll, marks bits that every field block reacts to. A change in one
 * ObservableField reaches onFieldChange through the registration made in executeBindings and marks
 * only that field's bit. requestRebind then schedules executeBindings, which takes and clears the
 * bits under the object's lock, re-reads the covered fields, moves listeners to the current
 * observables and writes text and visibility. The bits are 0x1 userName, 0x2 time, 0x4
 * applicationName, 0x8 date, 0x10 model set and 0x20 full invalidate.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;
import com.velmemex.base.R;

public class PhotoLabelBindingImpl extends PhotoLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id are found by that id, and each number is the view's slot in the
        // bindings array, so rl_left_top lands in slot 5 and iv_app_icon in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_left_top, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rl_right_top, 7);
        sViewsWithIds.put(R.id.iv_app_icon, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PhotoLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 5 to 8 come from the id table above, and slots 0
        // to 4 come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhotoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The binding tags were needed only to locate these views, so clearing them leaves each
        // view's tag free.
        this.rlFace.setTag(null);
        this.tvAppName.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x20 lies inside every mask
                // executeBindings tests, so all views get refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the starting value of -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows the value was not taken. A
        // non-null value of another type fails the cast below.
        if (BR.faceNewViewModel == variableId) {
            setFaceNewViewModel((com.velmemex.base.viewModel.FaceRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaceNewViewModel(@Nullable com.velmemex.base.viewModel.FaceRecognitionViewModel FaceNewViewModel) {
        this.mFaceNewViewModel = FaceNewViewModel;
        synchronized(this) {
            // 0x10 lies in all four field masks, so the next pass re-reads every field from the
            // new model, or clears the views when the model is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.faceNewViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 userName, 1 time, 2
        // applicationName, 3 date. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFaceNewViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFaceNewViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFaceNewViewModelApplicationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFaceNewViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceNewViewModelUserName(androidx.databinding.ObservableField<java.lang.String> FaceNewViewModelUserName, int fieldId) {
        // ObservableField reports set() with BR._all. Any other field id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceNewViewModelTime(androidx.databinding.ObservableField<java.lang.String> FaceNewViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceNewViewModelApplicationName(androidx.databinding.ObservableField<java.lang.String> FaceNewViewModelApplicationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceNewViewModelDate(androidx.databinding.ObservableField<java.lang.String> FaceNewViewModelDate, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a change that arrives while
            // views are being written sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faceNewViewModelUserNameGet = null;
        com.velmemex.base.viewModel.FaceRecognitionViewModel faceNewViewModel = mFaceNewViewModel;
        int faceNewViewModelUserNameBooleanVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> faceNewViewModelApplicationName = null;
        java.lang.String faceNewViewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> faceNewViewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> faceNewViewModelDate = null;
        java.lang.String faceNewViewModelDateGet = null;
        java.lang.String faceNewViewModelApplicationNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> faceNewViewModelUserName = null;
        boolean faceNewViewModelUserNameEmpty = false;

        // 0x3f covers all six bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is userName, model set or invalidate, so a change to time alone (0x2) skips
            // this block.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (faceNewViewModel != null) {
                        // read faceNewViewModel.userName
                        faceNewViewModelUserName = faceNewViewModel.userName;
                    }
                    // Moves slot 0's listener onto the current userName field. When the model is
                    // null the observable is null, and the old listener is dropped.
                    updateRegistration(0, faceNewViewModelUserName);


                    if (faceNewViewModelUserName != null) {
                        // read faceNewViewModel.userName.get()
                        faceNewViewModelUserNameGet = faceNewViewModelUserName.get();
                    }


                    // A null text leaves the empty flag false, so rlFace stays visible and tvName
                    // gets null; only the exact empty string hides rlFace.
                    if (faceNewViewModelUserNameGet != null) {
                        // read faceNewViewModel.userName.get().equals("")
                        faceNewViewModelUserNameEmpty = faceNewViewModelUserNameGet.equals("");
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(faceNewViewModelUserNameEmpty) {
                            // Records the chosen branch in the local copy of the flags only: 0x80
                            // for empty, 0x40 otherwise.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read faceNewViewModel.userName.get().equals("") ? View.GONE : View.VISIBLE
                    faceNewViewModelUserNameBooleanVisibilityViewVISIBLEViewGONE = ((faceNewViewModelUserNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (faceNewViewModel != null) {
                        // read faceNewViewModel.time
                        faceNewViewModelTime = faceNewViewModel.time;
                    }
                    updateRegistration(1, faceNewViewModelTime);


                    if (faceNewViewModelTime != null) {
                        // read faceNewViewModel.time.get()
                        faceNewViewModelTimeGet = faceNewViewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (faceNewViewModel != null) {
                        // read faceNewViewModel.applicationName
                        faceNewViewModelApplicationName = faceNewViewModel.applicationName;
                    }
                    updateRegistration(2, faceNewViewModelApplicationName);


                    if (faceNewViewModelApplicationName != null) {
                        // read faceNewViewModel.applicationName.get()
                        faceNewViewModelApplicationNameGet = faceNewViewModelApplicationName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (faceNewViewModel != null) {
                        // read faceNewViewModel.date
                        faceNewViewModelDate = faceNewViewModel.date;
                    }
                    updateRegistration(3, faceNewViewModelDate);


                    if (faceNewViewModelDate != null) {
                        // read faceNewViewModel.date.get()
                        faceNewViewModelDateGet = faceNewViewModelDate.get();
                    }
            }
        }
        // Example: userName.set("") marks 0x1, so only this block runs; rlFace becomes GONE and
        // tvName gets the empty string.
        if ((dirtyFlags & 0x31L) != 0) {

            this.rlFace.setVisibility(faceNewViewModelUserNameBooleanVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, faceNewViewModelUserNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, faceNewViewModelApplicationNameGet);
        }
        // Example: date.set(...) marks 0x8, so of all the views only tvDate is rewritten.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, faceNewViewModelDateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, faceNewViewModelTimeGet);
        }
    }
}
