/*
 * Binds the teacher list item layout to a HomeTeacherViewModel, whose observable field holds a
 * RecommendTeacher bean. The bean's name, info text and image URL go into name, mboundView3 and
 * riv, and the view model's toTeacherDetail command becomes the root's click handler.
 * setTeacherViewModel marks bit 0x2, a field change marks 0x1 and invalidateAll sets 0x4, each
 * requesting a rebind. executeBindings clears the bits and updates only the views whose bits are
 * set.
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
import com.velmemex.home.viewModel.HomeTeacherViewModel;

public class ItemTeacherListBindingImpl extends ItemTeacherListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // right has no bound expression; registering its id places it at index 4 of the 5-slot
        // array.
        sViewsWithIds.put(R.id.right, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTeacherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 ConstraintLayout root, 1 riv, 2 name, 3 the info TextView, 4 right.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeacherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.riv.setTag(null);
        setRootTag(root);
        // The first bind: 0x4 replaces the all-ones initial flags and passes both the 0x6 and 0x7
        // checks, so every view, and the click handler, is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks in executeBindings, so assigning it alone rebinds
                // everything.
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
        // Other ids return false without touching the binding; a value of the wrong class fails
        // the cast.
        if (BR.teacherViewModel == variableId) {
            setTeacherViewModel((HomeTeacherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacherViewModel(@Nullable HomeTeacherViewModel TeacherViewModel) {
        // The view model is stored before bit 0x2 is set so the rebind reads the new object; 0x2
        // refreshes the click command as well as the text and image.
        this.mTeacherViewModel = TeacherViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teacherViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherViewModelField((androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendTeacher>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherViewModelField(androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendTeacher> TeacherViewModelField, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; notifications for other
        // property ids are ignored.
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
        // The snapshot-and-clear under the lock keeps bits raised during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherViewModelFieldTeacherInfoJavaLangString = null;
        com.velmemex.home.viewModel.HomeTeacherViewModel teacherViewModel = mTeacherViewModel;
        java.lang.String teacherViewModelFieldTeacherImageJavaLangString = null;
        java.lang.String teacherViewModelFieldTeacherNameJavaLangString = null;
        androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendTeacher> teacherField = null;
        com.velmemex.home.bean.RecommendTeacher teacherViewModelField = null;
        int teacherViewModelFieldTeacherImageRDrawableTopDefaultRecommendImage = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand toTeacherDetailCmd = null;

        // A null view model, field or bean leaves all three strings null, and the text and image
        // are still applied with those nulls.
        if ((dirtyFlags & 0x7L) != 0) {

            // placeholder image while the teacher image loads
            teacherViewModelFieldTeacherImageRDrawableTopDefaultRecommendImage = com.velmemex.res.R.mipmap.top_default_recommend_image;

                // The command depends only on the view model, so it matters only under bits 0x2 or
                // 0x4, where it is applied below.
                if (teacherViewModel != null) {
                    // read teacherViewModel.toTeacherDetail
                    toTeacherDetailCmd = teacherViewModel.toTeacherDetail;
                }
            if (teacherViewModel != null) {
                // read teacherViewModel.field
                teacherField = teacherViewModel.field;
            }
            // Slot 0 now watches the current view model's field, or nothing when it is null, so a
            // replaced view model's field no longer triggers rebinds.
            updateRegistration(0, teacherField);

            if (teacherField != null) {
                teacherViewModelField = teacherField.get();
            }

            if (teacherViewModelField != null) {
                // read teacherViewModel.field.teacherInfo
                teacherViewModelFieldTeacherInfoJavaLangString = teacherViewModelField.getTeacherInfo();
                // read teacherViewModel.field.teacherImage
                teacherViewModelFieldTeacherImageJavaLangString = teacherViewModelField.getTeacherImage();
                // read teacherViewModel.field.teacherName
                teacherViewModelFieldTeacherNameJavaLangString = teacherViewModelField.getTeacherName();
            }
        }
        // Example: a field change alone gives 0x1, and 0x1 & 0x6 = 0, so the click handler is kept
        // and only the text and image are redone.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, toTeacherDetailCmd, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherViewModelFieldTeacherInfoJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, teacherViewModelFieldTeacherNameJavaLangString);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.riv, teacherViewModelFieldTeacherImageJavaLangString, teacherViewModelFieldTeacherImageRDrawableTopDefaultRecommendImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacherViewModel.field
        flag 1 (0x2L): teacherViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
