/*
 * Binds the chat layout's online-member count to a text view. The view model's
 * groupOnlineMemberCount ObservableInt is registered in slot 0, and each change to it, or a new
 * view model, sets a dirty bit and leads to executeBindings. That pass writes the count followed
 * by "人" into a text view held only by this class. Three dirty bits exist (count, view model,
 * whole layout), and each passes the single 0x7 mask, so any of them refreshes the same text.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class LivePlayChatBindingImpl extends LivePlayChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 22. Slots 0 to 2 (the root, the no-live layout and the
        // member count text) are not listed, and the constructor clears their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_live_chat_message_rl, 3);
        sViewsWithIds.put(R.id.fragment_bottom_chat_ll, 4);
        sViewsWithIds.put(R.id.fragment_live_chat_message_rlv, 5);
        sViewsWithIds.put(R.id.fragment_chat_member_ll, 6);
        sViewsWithIds.put(R.id.fragment_live_top_rl, 7);
        sViewsWithIds.put(R.id.top_message_top, 8);
        sViewsWithIds.put(R.id.fragment_live_chat_top_head_rimg, 9);
        sViewsWithIds.put(R.id.fragment_live_user_name, 10);
        sViewsWithIds.put(R.id.fragment_live_top_content_tv, 11);
        sViewsWithIds.put(R.id.fragment_live_close_img, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.ly_send, 14);
        sViewsWithIds.put(R.id.fragment_live_chat_send_rl, 15);
        sViewsWithIds.put(R.id.fragment_live_chat_content_et, 16);
        sViewsWithIds.put(R.id.fragment_live_chat_send_ll, 17);
        sViewsWithIds.put(R.id.fragment_live_chat_phiz_img, 18);
        sViewsWithIds.put(R.id.fragment_live_chat_send_tv, 19);
        sViewsWithIds.put(R.id.more, 20);
        sViewsWithIds.put(R.id.ll_face_container, 21);
        sViewsWithIds.put(R.id.vPager, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The member count text in slot 2 is kept privately here rather than in the base class, and
     * only executeBindings writes to it.
     */
    @NonNull
    private final android.widget.TextView memberCountText;

    public LivePlayChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array (indexes 0 to 22) from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LivePlayChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the member count, is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.velmemex.live.view.PasteEditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared on the three views held in slots 0 to 2 once mapping is done.
        this.fragmentLiveChatNoLiveLl.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberCountText = (android.widget.TextView) bindings[2];
        this.memberCountText.setTag(null);
        // invalidateAll replaces the all-ones initial flags with 0x4, so the first pass writes the
        // text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes the 0x7 mask; assigning it discards any other pending bits.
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
        // Only this variable id is accepted. Other ids return false, and a non-null object of
        // another type makes the cast throw ClassCastException.
        if (BR.livePlayChatViewModel == variableId) {
            setLivePlayChatViewModel((com.velmemex.live.viewmodel.LivePlayChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivePlayChatViewModel(@Nullable com.velmemex.live.viewmodel.LivePlayChatViewModel LivePlayChatViewModel) {
        this.mLivePlayChatViewModel = LivePlayChatViewModel;
        synchronized(this) {
            // Setting the model, even to null, dirties bit 1 so the next pass rereads the count.
            // With null, the count stays 0 and the text becomes "0人".
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.livePlayChatViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLivePlayChatViewModelGroupOnlineMemberCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePlayChatViewModelGroupOnlineMemberCount(androidx.databinding.ObservableInt LivePlayChatViewModelGroupOnlineMemberCount, int fieldId) {
        // Only whole-object notifications (BR._all) count as a change; any other fieldId returns
        // false.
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
            // The flags are taken and zeroed under the lock, so updates during this pass set new
            // bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt livePlayChatViewModelGroupOnlineMemberCount = null;
        com.velmemex.live.viewmodel.LivePlayChatViewModel livePlayChatViewModel = mLivePlayChatViewModel;
        java.lang.String livePlayChatViewModelGroupOnlineMemberCountText = null;
        int livePlayChatViewModelGroupOnlineMemberCountGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (livePlayChatViewModel != null) {
                    // read livePlayChatViewModel.groupOnlineMemberCount
                    livePlayChatViewModelGroupOnlineMemberCount = livePlayChatViewModel.groupOnlineMemberCount;
                }
                // Re-registers slot 0 on each pass, so the binding follows the ObservableInt held
                // by whichever view model is current.
                updateRegistration(0, livePlayChatViewModelGroupOnlineMemberCount);


                // A null ObservableInt leaves the count at 0.
                if (livePlayChatViewModelGroupOnlineMemberCount != null) {
                    // read livePlayChatViewModel.groupOnlineMemberCount.get()
                    livePlayChatViewModelGroupOnlineMemberCountGet = livePlayChatViewModelGroupOnlineMemberCount.get();
                }


                // read (livePlayChatViewModel.groupOnlineMemberCount.get()) + ("人")
                livePlayChatViewModelGroupOnlineMemberCountText = (livePlayChatViewModelGroupOnlineMemberCountGet) + ("人");
        }
        // Uses the same mask as the computation above, so the text is written exactly when it was
        // recomputed. Example: a count of 25 yields "25人".
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, livePlayChatViewModelGroupOnlineMemberCountText);
        }
    }
    // bit 0: groupOnlineMemberCount, bit 1: view model, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
