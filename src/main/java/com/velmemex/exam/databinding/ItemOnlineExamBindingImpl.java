/*
 * Binds one online exam row. Five TextViews show the entity's paper name, duration, time, score
 * and finished count. Tapping the CardView root calls the item click listener with the current
 * entity. No observable fields are watched (local field count 0, and onFieldChange always returns
 * false), so the texts refresh only after setOnlineExam or invalidateAll. Edits made to the entity
 * in place are not shown until then. Clicks go through one callback object created in the
 * constructor, which reads both variables at click time.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.online.entities.OnlineExamEntity;

public class ItemOnlineExamBindingImpl extends ItemOnlineExamBinding implements com.velmemex.exam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two title views carry ids instead of binding tags, so they are mapped by id into
        // slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_exam_time, 6);
        sViewsWithIds.put(R.id.tv_title_exam_duration, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemOnlineExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 for the CardView, 1 to 5 for the bound texts, 6 and 7 for the
        // titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOnlineExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: duration 3, name 1, score 5, state 4,
        // time 2, then titles 7 and 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only tagged views are cleared; the title views found by id have no binding tag.
        this.examDuration.setTag(null);
        this.examName.setTag(null);
        this.examScore.setTag(null);
        this.examState.setTag(null);
        this.examTime.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is handed back as sourceId in _internalCallbackOnClick; with a single callback the
        // id is not checked.
        mCallback1 = new com.velmemex.exam.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which both masks in executeBindings include, so the first pass fills
        // the texts and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Two ids are accepted; any other returns false, and a value of the wrong type fails the
        // cast.
        if (BR.onlineExam == variableId) {
            setOnlineExam((OnlineExamEntity) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnlineExamEntity.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlineExam(@Nullable OnlineExamEntity OnlineExam) {
        this.mOnlineExam = OnlineExam;
        synchronized(this) {
            // Bit 0x1 feeds the 0x5 mask that reloads all five texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onlineExam);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable OnlineExamEntity.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under the lock so that a setter running at the same time sets bits
            // for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String onlineExamPaperName = null;
        java.lang.String onlineExamDuration = null;
        java.lang.String onlineExamTime = null;
        java.lang.String onlineExamScore = null;
        com.velmemex.exam.online.entities.OnlineExamEntity onlineExam = mOnlineExam;
        java.lang.String onlineExamFinishedCount = null;
        com.velmemex.exam.online.entities.OnlineExamEntity.OnItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x5 is a new entity or invalidate-all; the listener bit 0x2 does not trigger a text
        // reload.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves all five strings null, which clears the texts.
                if (onlineExam != null) {
                    // read onlineExam.paperName
                    onlineExamPaperName = onlineExam.getPaperName();
                    // read onlineExam.duration
                    onlineExamDuration = onlineExam.getDuration();
                    // read onlineExam.time
                    onlineExamTime = onlineExam.getTime();
                    // read onlineExam.score
                    onlineExamScore = onlineExam.getScore();
                    // read onlineExam.finishedCount
                    onlineExamFinishedCount = onlineExam.getFinishedCount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examDuration, onlineExamDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examName, onlineExamPaperName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examScore, onlineExamScore);
            // The state view shows the entity's finished count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examState, onlineExamFinishedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examTime, onlineExamTime);
        }
        // Only invalidate-all attaches the listener; mCallback1 never changes, so later listener
        // swaps need no view update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velmemex.exam.online.entities.OnlineExamEntity onlineExam = mOnlineExam;
        com.velmemex.exam.online.entities.OnlineExamEntity.OnItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // With no listener the tap does nothing; a null entity is still passed through when a
        // listener exists.
        if (itemClickListenerJavaLangObjectNull) {



            itemClickListener.onItemClick(onlineExam);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlineExam
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
