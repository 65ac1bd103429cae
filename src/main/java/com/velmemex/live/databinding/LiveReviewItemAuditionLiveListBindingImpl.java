/*
 * Fills one review row from a LiveReview and forwards row clicks to a listener. Setters set bit
 * 0x1 for the review and 0x2 for the listener, and invalidateAll sets 0x4. executeBindings
 * rewrites the cover, the texts and two visibilities when 0x1 or 0x4 is set, which is mask 0x5. It
 * attaches the click callback and the fixed label only on 0x4. The listener bit triggers no view
 * update, because the click handler reads mListener and mLiveReview at the moment of the click.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.generated.callback.OnClickListener;
import com.velmemex.live.response.LiveReviewListResponse;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;

import me.goldze.mvvmhabit.utils.StringUtils;

public class LiveReviewItemAuditionLiveListBindingImpl extends LiveReviewItemAuditionLiveListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only item_live_time_image is found by id, in slot 7; slots 0 to 6 are views with binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_live_time_image, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Badge TextView without a public field; its visibility follows isBuy and its text is a fixed
     * string.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * One click handler for the whole row, built once with source id 1 and routed back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiveReviewItemAuditionLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into an 8-slot array, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveReviewItemAuditionLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.itemLiveCover.setTag(null);
        this.itemLiveName.setTag(null);
        this.itemLiveTeacher.setTag(null);
        this.itemLiveTeacherName.setTag(null);
        this.itemLiveTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it exists when the first pass attaches it under bit
        // 0x4.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x5 and is also tested alone, so the first pass fills every
                // view, the click listener and the badge label.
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
        // Accepts liveReview and listener; any other id returns false.
        if (BR.liveReview == variableId) {
            setLiveReview((LiveReviewListResponse.LiveReview) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AuditionLiveListViewModel.OnLiveReviewItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveReview(@Nullable LiveReviewListResponse.LiveReview LiveReview) {
        this.mLiveReview = LiveReview;
        synchronized(this) {
            // 0x1 falls in mask 0x5, so a new review refreshes all data-driven views but not the
            // click listener or the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveReview);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable AuditionLiveListViewModel.OnLiveReviewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside both masks, so executeBindings changes no view for it; the new
            // listener takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.live.response.LiveReviewListResponse.LiveReview liveReview = mLiveReview;
        java.lang.String liveReviewTeacherName = null;
        java.lang.String liveReviewCourseImg = null;
        java.lang.String liveReviewSectionName = null;
        int livereviewLiveReviewIsBuy2View0View8 = 0;
        boolean liveReviewIsBuy = false;
        int livereviewLiveReviewTeacherNameIsEmpty2View0View8 = 0;
        java.lang.String liveReviewLiveTime = null;
        boolean livereviewLiveReviewTeacherNameIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null review leaves isBuy false and all strings null, so the badge is hidden
                // and the texts are set to null.
                if (liveReview != null) {
                    // read liveReview.isBuy()
                    liveReviewIsBuy = liveReview.isBuy();
                    // read liveReview.getTeacherName()
                    liveReviewTeacherName = liveReview.getTeacherName();
                    // read liveReview.getLiveTime()
                    liveReviewLiveTime = liveReview.getLiveTime();
                    // read liveReview.getSectionName()
                    liveReviewSectionName = liveReview.getSectionName();
                    // read liveReview.getCourseImg()
                    liveReviewCourseImg = liveReview.getCourseImg();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(liveReviewIsBuy) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read liveReview.isBuy() ? View.VISIBLE : View.GONE
                livereviewLiveReviewIsBuy2View0View8 = ((liveReviewIsBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.isEmpty(liveReview.getTeacherName())
                livereviewLiveReviewTeacherNameIsEmpty = StringUtils.isEmpty(liveReviewTeacherName);
            if((dirtyFlags & 0x5L) != 0) {
                if(livereviewLiveReviewTeacherNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read StringUtils.isEmpty(liveReview.getTeacherName()) ? View.GONE : View.VISIBLE
                livereviewLiveReviewTeacherNameIsEmpty2View0View8 = ((livereviewLiveReviewTeacherNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: for a review with isBuy true and an empty teacher name, mboundView2 becomes
        // VISIBLE and itemLiveTeacher becomes GONE. itemLiveTeacherName still gets the empty name.
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the cover from the course image string, passing the default_play_video_image
            // mipmap id as the third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemLiveCover, liveReviewCourseImg, com.velmemex.live.R.mipmap.default_play_video_image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveName, liveReviewSectionName);
            this.itemLiveTeacher.setVisibility(livereviewLiveReviewTeacherNameIsEmpty2View0View8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveTeacherName, liveReviewTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveTime, liveReviewLiveTime);
            this.mboundView2.setVisibility(livereviewLiveReviewIsBuy2View0View8);
        }
        // Runs only on a full invalidation, since neither the click callback nor the label depends
        // on any variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "\u5df2\u62a5\u540d");
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest setListener and setLiveReview values
        // are used.
        com.velmemex.live.response.LiveReviewListResponse.LiveReview liveReview = mLiveReview;
        com.velmemex.live.viewmodel.AuditionLiveListViewModel.OnLiveReviewItemClickListener listener = mListener;
        // listener != null
        boolean listenerOnItemClickJavaLangObjectNull = false;

        listenerOnItemClickJavaLangObjectNull = (listener) != (null);
        // A click with no listener is ignored; the review is passed on even when it is null.
        if (listenerOnItemClickJavaLangObjectNull) {
            listener.onItemClick(liveReview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
