/*
 * Fills in LivePlayDetailBinding by finding the layout's views through mapBindings and, on each
 * rebind after invalidation, giving the teacher avatar the course_teacher_head placeholder. It
 * observes no fields, so onFieldChange returns false. Its dirty state is the single bit 0x2:
 * invalidateAll sets it, and executeBindings reads it and clears it. setVariable accepts only
 * BR.livePlayDetailViewModel and passes that value to the view model setter.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class LivePlayDetailBindingImpl extends LivePlayDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots: teacher_intro goes to 2
        // and teacher_layout to 3. Slot 0 (the root LinearLayout) and slot 1 (teacherHead) are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teacher_intro, 2);
        sViewsWithIds.put(R.id.teacher_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LivePlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 4-element array indexed by slot; the private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LivePlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable registrations are ever made for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.teacherHead.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first executeBindings pass, which applies the placeholder
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is the only bit executeBindings tests, so any
                // other bits would be irrelevant.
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
        if (BR.livePlayDetailViewModel == variableId) {
            setLivePlayDetailViewModel((com.velmemex.live.viewmodel.LivePlayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an unknown id so the caller can tell that the variable was not
            // consumed.
            return variableSet;
    }

    public void setLivePlayDetailViewModel(@Nullable com.velmemex.live.viewmodel.LivePlayDetailViewModel LivePlayDetailViewModel) {
        this.mLivePlayDetailViewModel = LivePlayDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int courseTeacherHeadRes = 0;

        if ((dirtyFlags & 0x2L) != 0) {

                    // placeholder image for the teacher head
                    courseTeacherHeadRes = com.velmemex.res.R.mipmap.course_teacher_head;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes a null URL together with the placeholder resource id; what the avatar shows
            // is decided by OtherViewAdapter.setGaosiUrl.
            com.velmemex.base.adapter.OtherViewAdapter.setGaosiUrl(this.teacherHead, (java.lang.String) null, courseTeacherHeadRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
