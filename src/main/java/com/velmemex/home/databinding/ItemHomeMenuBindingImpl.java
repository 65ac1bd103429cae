/*
 * Binds one home menu entry. The root layout runs the view model's toInsidePageClick command, the
 * image shows the entry's picUrl with a default menu icon, and the text shows its iconName. It
 * observes the view model's field through local slot 0 and tracks pending work in dirty flags
 * under the instance lock: 0x1 field changed, 0x2 view model set, 0x4 full invalidation. Setters
 * and listeners only raise flags and request a rebind, and executeBindings consumes them to decide
 * which views to write.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.viewModel.HomeIconViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemHomeMenuBindingImpl extends ItemHomeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three tagged views by index: 0 root layout, 1 icon image, 2 name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x4. That passes both the 0x7 and
                // the 0x6 checks, so the first pass writes the icon, the name and the click
                // handler.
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
        // Any other variable id returns false and changes nothing.
        if (BR.homeIconViewModel == variableId) {
            setHomeIconViewModel((HomeIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeIconViewModel(@Nullable HomeIconViewModel HomeIconViewModel) {
        this.mHomeIconViewModel = HomeIconViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeIconViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeIconViewModelField((androidx.databinding.ObservableField<com.velmemex.study.entity.HomeMenuIcons>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeIconViewModelField(androidx.databinding.ObservableField<com.velmemex.study.entity.HomeMenuIcons> HomeIconViewModelField, int fieldId) {
        // Only a whole-object notification sets flag 0x1; a single property id returns false and
        // causes no rebind.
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
            // Clearing under the same lock the setters use means a change made during the pass
            // schedules a new rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String recommendItemViewModelFieldIconName = null;
        com.velmemex.home.viewModel.HomeIconViewModel recommendItemViewModel = mHomeIconViewModel;
        int RcommendItemViewModelFieldIconPicInt0 = 0;
        com.velmemex.study.entity.HomeMenuIcons recommendItemViewModelFieldGet = null;
        java.lang.String recommendItemViewModelFieldGetPicUrl = null;
        BindingCommand recommendItemViewModelToInsidePageClick = null;
        androidx.databinding.ObservableField<com.velmemex.study.entity.HomeMenuIcons> recommendItemViewModelField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (recommendItemViewModel != null) {
                    // read recommendItemViewModel.field
                    recommendItemViewModelField = recommendItemViewModel.field;
                }
                // Moves the slot 0 listener to the current field, or clears it when the view model
                // or its field is null.
                updateRegistration(0, recommendItemViewModelField);
                RcommendItemViewModelFieldIconPicInt0 = com.velmemex.home.R.mipmap.top_default_menu_icon;


                if (recommendItemViewModelField != null) {
                    // read recommendItemViewModel.field.get()
                    recommendItemViewModelFieldGet = recommendItemViewModelField.get();
                }


                // When the field holds no icon record, picUrl and iconName stay null. setImageUri
                // then gets a null URL with the default menu icon, and the text is cleared.
                if (recommendItemViewModelFieldGet != null) {
                    // read recommendItemViewModel.field.get().picUrl
                    recommendItemViewModelFieldGetPicUrl = recommendItemViewModelFieldGet.getPicUrl();
                    // read recommendItemViewModel.field.get().iconName
                    recommendItemViewModelFieldIconName = recommendItemViewModelFieldGet.getIconName();
                }
        }
        // The click command belongs to the view model, not the field, so a field change alone
        // (flag 0x1) leaves the handler as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                if (recommendItemViewModel != null) {
                    // read recommendItemViewModel.toInsidePageClick
                    recommendItemViewModelToInsidePageClick = recommendItemViewModel.toInsidePageClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, recommendItemViewModelToInsidePageClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, recommendItemViewModelFieldGetPicUrl, RcommendItemViewModelFieldIconPicInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendItemViewModelFieldIconName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
