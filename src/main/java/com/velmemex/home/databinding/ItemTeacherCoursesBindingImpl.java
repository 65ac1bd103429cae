/*
 * Binds the teacher course item layout to an ItemTeacherDetailViewModel, whose observable field
 * holds an ItemTeacherDetail bean. The bean's course name goes into className and its course image
 * URL into riv. Setting the view model marks bit 0x2, a change of the field marks 0x1 and
 * invalidateAll sets 0x4; each requests a rebind. executeBindings then reads and clears the bits
 * and rereads the whole chain; the price view is located but never written.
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
import com.velmemex.home.viewModel.ItemTeacherDetailViewModel;

public class ItemTeacherCoursesBindingImpl extends ItemTeacherCoursesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // price has no bound expression; registering its id puts it at index 3 of the array
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTeacherCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTeacherCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 the RelativeLayout root, 1 riv, 2 className, 3 price; the 1 is the single
        // watched field, the view model's field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.className.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.riv.setTag(null);
        setRootTag(root);
        // The first bind: 0x4 replaces the all-ones initial flags and passes the 0x7 check, so
        // both views are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x4 alone is inside the only mask
                // executeBindings tests.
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
        // Any id other than itemTeacherDetail returns false and leaves the binding unchanged.
        if (BR.itemTeacherDetail == variableId) {
            setItemTeacherDetail((ItemTeacherDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemTeacherDetail(@Nullable ItemTeacherDetailViewModel ItemTeacherDetail) {
        // The reference is stored before bit 0x2 is set so the scheduled rebind reads the new view
        // model.
        this.mItemTeacherDetail = ItemTeacherDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemTeacherDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTeacherDetailField((androidx.databinding.ObservableField<com.velmemex.home.bean.ItemTeacherDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTeacherDetailField(androidx.databinding.ObservableField<com.velmemex.home.bean.ItemTeacherDetail> ItemTeacherDetailField, int fieldId) {
        // Only a whole-object notification (BR._all) from the watched field marks bit 0x1; other
        // property ids return false.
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
        // Copying and zeroing the flags under the lock lets changes arriving during binding raise
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTeacherDetailFieldCourseImageJavaLangString = null;
        androidx.databinding.ObservableField<com.velmemex.home.bean.ItemTeacherDetail> detailField = null;
        com.velmemex.home.bean.ItemTeacherDetail itemTeacherDetailField = null;
        java.lang.String itemTeacherDetailFieldCourseNameJavaLangString = null;
        int itemTeacherDetailFieldCourseImageRMipmapTopDefaultRecommendImage = 0;
        com.velmemex.home.viewModel.ItemTeacherDetailViewModel itemTeacherDetail = mItemTeacherDetail;

        // Both views depend on the view model and its field alike, so one 0x7 check covers every
        // bit; a null view model, field or bean leaves the name and URL null, and they are still
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {

                // placeholder image while the course image loads
                itemTeacherDetailFieldCourseImageRMipmapTopDefaultRecommendImage = com.velmemex.res.R.mipmap.top_default_recommend_image;

                if (itemTeacherDetail != null) {
                    // read itemTeacherDetail.field
                    detailField = itemTeacherDetail.field;
                }
                // Slot 0 is re-pointed at the current view model's field, or cleared when it is
                // null, so an old view model's field stops causing rebinds.
                updateRegistration(0, detailField);

                if (detailField != null) {
                    itemTeacherDetailField = detailField.get();
                }

                if (itemTeacherDetailField != null) {
                    // read itemTeacherDetail.field.courseName
                    itemTeacherDetailFieldCourseNameJavaLangString = itemTeacherDetailField.getCourseName();
                    // read itemTeacherDetail.field.courseImage
                    itemTeacherDetailFieldCourseImageJavaLangString = itemTeacherDetailField.getCourseImage();
                }
        }
        // Example: field.set(...) gives flags 0x1, and 0x1 & 0x7 is nonzero, so the course name
        // and image are reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, itemTeacherDetailFieldCourseNameJavaLangString);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.riv, itemTeacherDetailFieldCourseImageJavaLangString, itemTeacherDetailFieldCourseImageRMipmapTopDefaultRecommendImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTeacherDetail.field
        flag 1 (0x2L): itemTeacherDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
