/*
 * Keeps a category header in step with its HomeMutiRecommendViewModel. The title shows the model's
 * observable category string, and the "more" container runs the model's getMore command. Setters
 * and field observers set bits in mDirtyFlags (0x1 category, 0x2 model, 0x4 invalidate) and
 * request a rebind; executeBindings reads and clears them under the instance lock. A category
 * change rewrites the title only, while a new model or invalidation also reattaches the command.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.home.BR;
import com.velmemex.home.viewModel.HomeMutiRecommendViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds a category header of the FZ class grid: the category name and the "more" link.
 * Slots: 0 root, 1 title, 2 more.
 */
public class ItemFzCategoryHotClassBindingImpl extends ItemFzCategoryHotClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemFzCategoryHotClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three tagged views into slots 0 to 2. There are no includes or id-only views,
        // so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFzCategoryHotClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the model's category field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both masks in executeBindings, so the pending bits are replaced,
            // not combined.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell this layout has no such variable.
        if (BR.recommendCategoryViewModel == variableId) {
            setRecommendCategoryViewModel((HomeMutiRecommendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecommendCategoryViewModel(@Nullable HomeMutiRecommendViewModel RecommendCategoryViewModel) {
        this.mRecommendCategoryViewModel = RecommendCategoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendCategoryViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the category field, is the only observed slot; any other slot or change id is
        // ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMutiRecommendViewModel viewModel = mRecommendCategoryViewModel;
        ObservableField<String> category = null;
        String categoryName = null;
        BindingCommand getMore = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                category = viewModel.category;
                getMore = viewModel.getMore;
            }
            // Moves the slot 0 listener onto the current model's category, or drops it when there
            // is none.
            updateRegistration(0, category);
            if (category != null) {
                // With no model or category, categoryName stays null and the title is set to null.
                categoryName = category.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The click goes on the container in slot 2, not on the root. A category change (0x1)
            // fails the 0x6 test and keeps the old listener.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, getMore, false);
        }
    }

    // 0x1 recommendCategoryViewModel.category, 0x2 recommendCategoryViewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
