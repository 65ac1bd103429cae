/*
 * Implements the ask-list item binding. It shows one SameAskListResponse, held in the model's
 * observable response field, as a count, a student name, content text and an avatar. It colours
 * the ask text and picks the ask icon according to whether the count was already added. The model
 * setter and the response field's change callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits and rewrites the views, and clicks on a row
 * run the model's askCommand.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.response.SameAskListResponse;
import com.velmemex.live.viewmodel.SameAskItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemLiveAskListBindingImpl extends ItemLiveAskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content row is looked up by id rather than by tag, at binding index 8, and no data
        // is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
    }
    /**
     * Bits: 0x1 response field changed, 0x2 model replaced, 0x4 full rebind. Bits 0x8 to 0x40
     * exist only on the local copy in executeBindings, where they pick the colour and icon
     * branches.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemLiveAskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine bound views occupy indices 0 to 8 of the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveAskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the model's response field, handled as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[1]
            );
        this.ask.setTag(null);
        this.askCount.setTag(null);
        this.askPeople.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.userHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x7 and 0x6, so the next pass sets every view and the
                // click command.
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
        if (BR.sameAskModel == variableId) {
            setSameAskModel((com.velmemex.live.viewmodel.SameAskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSameAskModel(@Nullable com.velmemex.live.viewmodel.SameAskItemViewModel SameAskModel) {
        this.mSameAskModel = SameAskModel;
        synchronized(this) {
            // 0x2 also lies in both masks, since a new model brings a new response field and a new
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sameAskModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSameAskModelResponse((androidx.databinding.ObservableField<com.velmemex.live.response.SameAskListResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSameAskModelResponse(androidx.databinding.ObservableField<com.velmemex.live.response.SameAskListResponse> SameAskModelResponse, int fieldId) {
        // Only whole-value changes of response (BR._all) mark the item dirty, and returning true
        // schedules the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any change that arrives during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        ObservableField<SameAskListResponse> sameAskModelResponse = null;
        SameAskListResponse sameAskModelResponseGet = null;
        java.lang.String sameAskModelResponseGetSameAskCount = null;
        SameAskItemViewModel sameAskModel = mSameAskModel;
        java.lang.String sameAskModelResponseGetContent = null;
        java.lang.String sameAskModelResponseGetStudentName = null;
        java.lang.String sameAskModelResponseGetStudentUrl = null;
        BindingCommand sameAskModelAskCommand = null;
        boolean sameAskModelResponseIsCountAdded = false;
        int askTextColor = 0;
        int askedIcon = 0;
        int askIcon = 0;
        int sameAskModelResponseIsCountAddedAskIcon = 0;
        int mineDefaultHead = 0;

        // Any of the three bits re-reads the response. With a null model or response, the texts
        // become null, isCountAdded stays false, and the item shows the ask icon in the main theme
        // colour.
        if ((dirtyFlags & 0x7L) != 0) {

                mineDefaultHead = com.velmemex.res.R.mipmap.mine_default_head;

            // askCommand is a field of the model, not of the response, so it is re-read only when
            // the model is set or on a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (sameAskModel != null) {
                        // read sameAskModel.askCommand
                        sameAskModelAskCommand = sameAskModel.askCommand;
                    }
            }

                if (sameAskModel != null) {
                    // read sameAskModel.response
                    sameAskModelResponse = sameAskModel.response;
                }
                // Points slot 0 at the current model's response field, so later set() calls on it
                // reach onChangeSameAskModelResponse.
                updateRegistration(0, sameAskModelResponse);


                if (sameAskModelResponse != null) {
                    // read sameAskModel.response.get()
                    sameAskModelResponseGet = sameAskModelResponse.get();
                }


                if (sameAskModelResponseGet != null) {
                    sameAskModelResponseIsCountAdded = sameAskModelResponseGet.isCountAdded();
                    sameAskModelResponseGetSameAskCount = sameAskModelResponseGet.getSameAskCount();
                    sameAskModelResponseGetContent = sameAskModelResponseGet.getContent();
                    sameAskModelResponseGetStudentName = sameAskModelResponseGet.getStudentName();
                    sameAskModelResponseGetStudentUrl = sameAskModelResponseGet.getStudentUrl();
                }
            // Marks the chosen branch: isCountAdded true sets 0x10 and 0x40, and false sets 0x8
            // and 0x20. Only 0x20 and 0x40 are read below.
            if((dirtyFlags & 0x7L) != 0) {
                if(sameAskModelResponseIsCountAdded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // questions already asked by the user are shown in the muted colour
                askTextColor = ((sameAskModelResponseIsCountAdded) ? (getColorFromResource(this.ask, R.color.statistics_unit_color)) : (getColorFromResource(this.ask, R.color.main_theme_color)));
        }

        // Each icon resource is read only on its own branch. For example, isCountAdded true sets
        // 0x40, so askedIcon holds img_asked while askIcon stays 0.
        if ((dirtyFlags & 0x40L) != 0) {
                askedIcon = com.velmemex.res.R.mipmap.img_asked;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                askIcon = com.velmemex.res.R.mipmap.img_ask;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // For example, isCountAdded false leaves askedIcon at 0 and selects askIcon, the
                // img_ask mipmap.
                sameAskModelResponseIsCountAddedAskIcon = ((sameAskModelResponseIsCountAdded) ? (askedIcon) : (askIcon));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All data-driven views are rewritten together, whichever of the three bits caused the
            // pass.
            this.ask.setTextColor(askTextColor);
            TextViewBindingAdapter.setText(this.askCount, sameAskModelResponseGetSameAskCount);
            TextViewBindingAdapter.setText(this.askPeople, sameAskModelResponseGetStudentName);
            TextViewBindingAdapter.setText(this.mboundView3, sameAskModelResponseGetContent);
            ViewAdapter.setImageSrc(this.mboundView6, sameAskModelResponseIsCountAddedAskIcon);
            // Hands the student avatar URL and the default-head mipmap to the module's own adapter
            // for the round avatar view.
            com.velmemex.live.adapter.ViewAdapter.setRoundImageViewUri(this.userHead, sameAskModelResponseGetStudentUrl, mineDefaultHead);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The click sits on the row mboundView5, and rebinding it only under 0x6 matches
                // the only times askCommand is re-read.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, sameAskModelAskCommand, false);
        }
    }
}
