/*
 * Concrete catalog binding with no binding expressions. It resolves the six views of
 * fragment_course_catalog into fields, stores a catalog view model without observing it, and its
 * executeBindings only clears the dirty flags. No member of the view model is read or watched
 * here, so the model is reachable only through the getter.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.R;

public class FragmentCourseCatalogBindingImpl extends FragmentCourseCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0 and the five other views are found only through this id table, in
        // slots 1 to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_catalog_expandable_list, 1);
        sViewsWithIds.put(R.id.main_divider, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.course_evaluation_rl, 4);
        sViewsWithIds.put(R.id.course_download_mode_rl, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, indexes 0 to 5, before the private constructor unpacks
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCourseCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is ever registered, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ExpandableListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 keeps hasPendingBindings true until the next executeBindings
                // clears it.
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
        // Only BR.catalogViewModel is accepted. Other ids return false without side effects.
        if (BR.catalogViewModel == variableId) {
            setCatalogViewModel((com.velmemex.course.viewModel.course.CourseCatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCatalogViewModel(@Nullable com.velmemex.course.viewModel.course.CourseCatalogViewModel CatalogViewModel) {
        // Stores the reference only: no dirty bit, no property notification and no rebind request.
        // getCatalogViewModel sees the new value immediately.
        this.mCatalogViewModel = CatalogViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, clearing the flags is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
