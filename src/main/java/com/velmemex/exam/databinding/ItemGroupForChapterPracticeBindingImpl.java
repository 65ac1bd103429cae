/*
 * Binds one chapter-practice group row to a PracticeViewModel. The course-name TextView shows
 * allData's course name, the icon ImageView switches between two arrow drawables according to
 * isDropDown, and the inner RelativeLayout gets the view model's onParentClick listener. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and refreshes only the views whose inputs are
 * marked. The two ObservableFields are watched under local field ids 0 and 1, so replacing either
 * field or the view model moves the watch to the new object.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.entity.PracticeBaseModel;
import com.velmemex.exam.viewModel.PracticeViewModel;

public class ItemGroupForChapterPracticeBindingImpl extends ItemGroupForChapterPracticeBinding  {

    /**
     * Null because the layout has no included layouts and no views found by id; all four views are
     * located through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemGroupForChapterPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 4 tagged views: slot 0 is the LinearLayout root, 1 the
        // RelativeLayout, 2 the course-name TextView and 3 the icon ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupForChapterPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches local field ids 0 (isDropDown) and 1 (allData) used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Tags were only needed for mapBindings to find the views, so they are cleared once the
        // views are held in fields.
        this.itemGroupCourseName.setTag(null);
        this.itemGroupIco.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the invalidate-all bit, which every mask in
        // executeBindings includes, so the first bind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are shared between setters, field callbacks and executeBindings, so every read
        // or write of them holds this lock.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.groupViewModel == variableId) {
            setGroupViewModel((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupViewModel(@Nullable PracticeViewModel GroupViewModel) {
        this.mGroupViewModel = GroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.groupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupViewModelIsDropDown((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGroupViewModelAllData((ObservableField<PracticeBaseModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupViewModelIsDropDown(ObservableField<java.lang.Boolean> GroupViewModelIsDropDown, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) marks the row
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupViewModelAllData(ObservableField<PracticeBaseModel> GroupViewModelAllData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the shared flags in one locked step, so a change that
        // arrives during the view updates sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean groupViewModelIsDropDownGet = false;
        int groupViewModelIsDropDownCourseCapterArrowRight = 0;
        int groupViewModelIsDropDownIcon = 0;
        java.lang.String groupViewModelAllDataCourseName = null;
        com.velmemex.exam.viewModel.PracticeViewModel groupViewModel = mGroupViewModel;
        com.velmemex.exam.entity.PracticeBaseModel groupViewModelAllDataGet = null;
        int groupViewModelIsDropDownDropDownArrow = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> groupViewModelIsDropDown = null;
        androidx.databinding.ObservableField<com.velmemex.exam.entity.PracticeBaseModel> groupViewModelAllData = null;
        android.view.View.OnClickListener groupViewModelOnParentClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0, 2 and 3 (isDropDown, view model, invalidate-all). A change to
            // allData alone (0x2) skips the icon work.
            if ((dirtyFlags & 0xdL) != 0) {

                if (groupViewModel != null) {
                    // read groupViewModel.isDropDown
                    groupViewModelIsDropDown = groupViewModel.isDropDown;
                }
                // Keeps local field 0 tied to the current isDropDown field; with a null view model
                // the registration is dropped.
                updateRegistration(0, groupViewModelIsDropDown);


                if (groupViewModelIsDropDown != null) {
                    // read groupViewModel.isDropDown.get()
                    groupViewModelIsDropDownGet = ViewDataBinding.safeUnbox(groupViewModelIsDropDown.get());
                }

                // These bits are set only in the local copy, not in mDirtyFlags; they pick which
                // drawable id is loaded below.
                if(groupViewModelIsDropDownGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // onParentClick is a plain field with no observer, so a new listener on the same view
            // model is picked up only after setGroupViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (groupViewModel != null) {
                        // read groupViewModel.onParentClick
                        groupViewModelOnParentClick = groupViewModel.onParentClick;
                    }
            }
            // Mask 0xe covers an allData change, a new view model or invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (groupViewModel != null) {
                        // read groupViewModel.allData
                        groupViewModelAllData = groupViewModel.allData;
                    }
                    updateRegistration(1, groupViewModelAllData);


                    if (groupViewModelAllData != null) {
                        // read groupViewModel.allData.get()
                        groupViewModelAllDataGet = groupViewModelAllData.get();
                    }


                    // A null model leaves the name null, so the TextView is cleared rather than
                    // keeping the old name.
                    if (groupViewModelAllDataGet != null) {
                        // read groupViewModel.allData.get().getCourseName()
                        groupViewModelAllDataCourseName = groupViewModelAllDataGet.getCourseName();
                    }
            }
        }
        // Exactly one of bits 0x20 or 0x10 is set whenever the 0xd branch above ran.
        if ((dirtyFlags & 0x20L) != 0) {
            groupViewModelIsDropDownDropDownArrow = com.velmemex.res.R.mipmap.drop_down_arrow;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            groupViewModelIsDropDownCourseCapterArrowRight = com.velmemex.res.R.mipmap.course_capter_arrow_right;
        }
        // Example: isDropDown holds true, so 0x20 was set and the icon is drop_down_arrow. With
        // false or null, 0x10 gives course_capter_arrow_right.
        if ((dirtyFlags & 0xdL) != 0) {
            // groupViewModel.isDropDown.get() ? drop_down_arrow : course_capter_arrow_right
            groupViewModelIsDropDownIcon = ((groupViewModelIsDropDownGet) ? (groupViewModelIsDropDownDropDownArrow) : (groupViewModelIsDropDownCourseCapterArrowRight));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGroupCourseName, groupViewModelAllDataCourseName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.itemGroupIco, groupViewModelIsDropDownIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model or listener, the click handler on the inner layout is
            // removed.
            this.mboundView1.setOnClickListener(groupViewModelOnParentClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupViewModel.isDropDown
        flag 1 (0x2L): groupViewModel.allData
        flag 2 (0x4L): groupViewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): groupViewModel.isDropDown.get() is false
        flag 5 (0x20L): groupViewModel.isDropDown.get() is true
    flag mapping end*/
}
