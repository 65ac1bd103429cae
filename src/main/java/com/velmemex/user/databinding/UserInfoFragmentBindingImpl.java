/*
 * Keeps the user info screen in step with UserInfoViewModel: seven string fields go to the avatar
 * and six text views, and seven click commands go to the rows. The state shared between calls is a
 * bit set of dirty flags. onFieldChange marks one field, setUserInfoViewModel marks the model, and
 * invalidateAll marks everything; executeBindings later takes and clears the whole set in one
 * step. The bits decide which views are pushed again, so a change to one field rewrites only its
 * own view.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserInfoViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Binds UserInfoViewModel to user_info_fragment: one clickable row per field (slots 1, 3, ... 13)
 * with its value beside it (slots 2, 4, ... 14; slot 2 is the avatar).
 */
public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, and only the title view needs an id lookup, in slot 15. Every other
        // view is reached by its tag position among the 16 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout[] rows = new RelativeLayout[7];
    @NonNull
    private final TextView[] texts = new TextView[6];

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public UserInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are: 0 the root, 1, 3, …, 13 the rows, 2 the avatar, 4, 6, …, 14 the text
        // views, and 15 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields: picUrl, realName, nickName, sex, age, phone, cardNo.
        super(bindingComponent, root, 7
            , (com.velmemex.base.view.CustomTitleView) bindings[15]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.head.setTag(null);
        // Row i sits at slot 1 + 2i and its value at 2 + 2i. For i = 3 (sex) that gives row slot 7
        // and text slot 8, stored in texts[2]. For i = 0 the value slot is the avatar, so that
        // pass stores no text view.
        for (int i = 0; i < 7; i++) {
            rows[i] = (RelativeLayout) bindings[1 + 2 * i];
            rows[i].setTag(null);
            if (i > 0) {
                texts[i - 1] = (TextView) bindings[2 + 2 * i];
                texts[i - 1].setTag(null);
            }
        }
        // The root tag is set and a full rebind is requested before any model exists, so the first
        // pass clears all views and commands.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is a bit no single field uses. Inside executeBindings it passes the 0x180
                // test, so every view is pushed again.
                mDirtyFlags = 0x100L;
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
        if (BR.userInfoViewModel == variableId) {
            setUserInfoViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than userInfoViewModel, so a caller can tell this
            // binding does not take that variable.
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // 0x80 rebinds all seven fields and re-registers them against the new model, dropping
            // the listeners on the old one.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) on local fields 0 to 6 mark a bit. For
        // example, a change to sex (id 3) sets 0x8.
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Local field i: 0 picUrl, 1 realName, 2 nickName, 3 sex, 4 age, 5 phone, 6 cardNo. */
    private static ObservableField<String> field(UserInfoViewModel model, int i) {
        switch (i) {
            case 0: return model.picUrl;
            case 1: return model.realName;
            case 2: return model.nickName;
            case 3: return model.sex;
            case 4: return model.age;
            case 5: return model.phone;
            case 6: return model.cardNo;
        }
        // Reached only for an index outside 0 to 6, which executeBindings never passes.
        return null;
    }

    /** Click command of row i, in the same order as the fields. */
    private static BindingCommand command(UserInfoViewModel model, int i) {
        switch (i) {
            case 0: return model.changeHead;
            case 1: return model.changeName;
            case 2: return model.changeNickName;
            case 3: return model.changeSex;
            case 4: return model.changeAge;
            case 5: return model.changePhone;
            case 6: return model.changeId;
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made while views are being
        // set adds new bits and a new pass, rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoViewModel model = mUserInfoViewModel;
        for (int i = 0; i < 7; i++) {
            // A field is rebound when the model changed (0x80), on invalidateAll (0x100), or when
            // its own bit is set. If only sex changed (0x8), just i = 3 passes, and only texts[2]
            // is written.
            if ((dirtyFlags & (0x180L | (1L << i))) == 0) {
                continue;
            }
            ObservableField<String> field = model != null ? field(model, i) : null;
            // Registers field i under local id i so its changes reach onFieldChange. With no model
            // it registers null, which stops watching the old field.
            updateRegistration(i, field);
            String value = field != null ? field.get() : null;
            if (i == 0) {
                // With a null URL the avatar falls back to the default head image.
                ViewAdapter.setImageUri(this.head, value, com.velmemex.res.R.mipmap.mine_default_head);
            } else {
                TextViewBindingAdapter.setText(texts[i - 1], value);
            }
        }
        // Commands are tied to the model, not to its fields, so they are reset only when the model
        // changes or on invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) {
            for (int i = 0; i < 7; i++) {
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(rows[i], model != null ? command(model, i) : null, false);
            }
        }
    }
    /* flag mapping
        flag 0-6 (0x1L-0x40L): userInfoViewModel.picUrl, realName, nickName, sex, age, phone, cardNo
        flag 7 (0x80L): userInfoViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
