/*
 * Binds a chapter-practice group header to a PracticeItemViewModel. The name goes to the
 * course-name text, onParentClick to the clickable RelativeLayout, and the isDropDown observable
 * picks the arrow icon. Setters and the isDropDown callback only set bits in mDirtyFlags.
 * executeBindings splits the work so that a toggle of isDropDown redraws only the icon, while a
 * new model redraws everything. Two extra bits, 0x8 and 0x10, exist only on the local copy of the
 * flags during one pass.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;

public class ItemGroupForChapterPractice2BindingImpl extends ItemGroupForChapterPractice2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view, including the root, is found by its binding tag: slot 0 is the root, 1 the
        // RelativeLayout, 2 the course name and 3 the icon.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemGroupForChapterPractice2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupForChapterPractice2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemGroupCourseName.setTag(null);
        this.itemGroupIco.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used (0x6 and 0x7), so the text, the listener and the
                // icon are all written on the next pass.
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
        // Only groupViewModel2 is accepted; other ids return false.
        if (BR.groupViewModel2 == variableId) {
            setGroupViewModel2((com.velmemex.exam.viewModel.PracticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupViewModel2(@Nullable com.velmemex.exam.viewModel.PracticeItemViewModel GroupViewModel2) {
        this.mGroupViewModel2 = GroupViewModel2;
        synchronized(this) {
            // 0x2 is in both masks, so a new model rewrites the name, the listener and the icon. A
            // null model leaves the name and listener null and the icon on the right arrow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupViewModel2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupViewModel2IsDropDown((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupViewModel2IsDropDown(ObservableField<java.lang.Boolean> GroupViewModel2IsDropDown, int fieldId) {
        // Only BR._all, raised by isDropDown.set, sets bit 0x1 and asks for a rebind.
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
            // Flags are copied and cleared under the lock, so a toggle landing during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupViewModel2Name = null;
        boolean groupViewModel2IsDropDownGetValue = false;
        com.velmemex.exam.viewModel.PracticeItemViewModel groupViewModel2 = mGroupViewModel2;
        android.view.View.OnClickListener groupViewModel2OnParentClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> groupViewModel2IsDropDown = null;
        java.lang.Boolean groupViewModel2IsDropDownGetValue1 = null;
        int groupViewModel2IsDropDownInt3 = 0;
        int groupViewModel2IsDropDownInt4 = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // name and onParentClick are plain fields, not observables, so they are read only when
            // the model changes or everything is invalidated. An isDropDown toggle raises only
            // 0x1, so it skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (groupViewModel2 != null) {
                        // read GroupViewModel2.name
                        groupViewModel2Name = groupViewModel2.name;
                        // read GroupViewModel2.onParentClick
                        groupViewModel2OnParentClick = groupViewModel2.onParentClick;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {


                    if (groupViewModel2 != null) {
                        // read GroupViewModel2.isDropDown
                        groupViewModel2IsDropDown = groupViewModel2.isDropDown;
                    }
                    // Moves the listener onto the current isDropDown observable, or drops it when
                    // the model or field is null.
                    updateRegistration(0, groupViewModel2IsDropDown);


                    if (groupViewModel2IsDropDown != null) {
                        // read GroupViewModel2.isDropDown.get()
                        groupViewModel2IsDropDownGetValue1 = groupViewModel2IsDropDown.get();
                    }


                    // read safeUnbox(GroupViewModel2.isDropDown.get())
                    groupViewModel2IsDropDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(groupViewModel2IsDropDownGetValue1);
                // safeUnbox above turns a null Boolean into false. The branch result goes into the
                // local dirtyFlags only, with 0x10 for true and 0x8 for false, and the icon update
                // reads it back.
                if((dirtyFlags & 0x7L) != 0) {
                    if(groupViewModel2IsDropDownGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read safeUnbox(GroupViewModel2.isDropDown.get()) ? @mipmap/drop_down_arrow : @mipmap/course_capter_arrow_right
                    groupViewModel2IsDropDownInt3 = ((groupViewModel2IsDropDownGetValue) ? (com.velmemex.res.R.mipmap.drop_down_arrow) : (com.velmemex.res.R.mipmap.course_capter_arrow_right));
                    // read safeUnbox(GroupViewModel2.isDropDown.get()) ? @mipmap/drop_down_arrow : @mipmap/course_capter_arrow_right
                    groupViewModel2IsDropDownInt4 = ((groupViewModel2IsDropDownGetValue) ? (com.velmemex.res.R.mipmap.drop_down_arrow) : (com.velmemex.res.R.mipmap.course_capter_arrow_right));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both candidate ints hold the same ternary result. For example, isDropDown true gives
            // drop_down_arrow, while false or null gives course_capter_arrow_right.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.itemGroupIco, ((dirtyFlags & 0x10L) != 0) ? groupViewModel2IsDropDownInt3 : groupViewModel2IsDropDownInt4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGroupCourseName, groupViewModel2Name);
            // When the model is null this passes a null listener, which removes any previous click
            // listener from the row.
            this.mboundView1.setOnClickListener(groupViewModel2OnParentClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupViewModel2.isDropDown
        flag 1 (0x2L): groupViewModel2
        flag 2 (0x4L): null
        flag 3 (0x8L): groupViewModel2.isDropDown is false
        flag 4 (0x10L): groupViewModel2.isDropDown is true
    flag mapping end*/
}
