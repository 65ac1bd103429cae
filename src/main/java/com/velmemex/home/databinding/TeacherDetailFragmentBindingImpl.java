/*
 * Binds a teacher detail screen to TeacherDetailFragmentViewModel. The avatar, name and
 * introduction come from three observable strings, and the recycler view lists courseList using
 * the model's classBinding. Each observable has its own slot and dirty bit (0x1 avatar, 0x2 name,
 * 0x4 introduce, 0x8 courseList), with 0x10 for a new model and 0x20 for full invalidation, so a
 * single change refreshes only its own view. The linear layout manager is applied only on full
 * invalidation, while the adapter is set again whenever the list or the model changes.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.TeacherDetailFragmentViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds the teacher detail: avatar, name, introduction and the course list (linear,
 * classBinding/courseList). Slots: 0 root, 1 head, 2 name, 3 introduce, 4 recyclerView,
 * 5 activityResetPasswordTitle, 6 ic1, 7 ic2.
 */
public class TeacherDetailFragmentBindingImpl extends TeacherDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions are mapped to slots 5 to 7 so mapBindings can find
        // them by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 5);
        sViewsWithIds.put(R.id.ic1, 6);
        sViewsWithIds.put(R.id.ic2, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeacherDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: 0 to 4 are found by tag, and 5 to 7 by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TeacherDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: avatar, name, introduce and courseList, as registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.velmemex.base.view.CustomTitleView) bindings[5]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.head.setTag(null);
        this.name.setTag(null);
        this.introduce.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 passes every mask below, and it is the only bit that applies the layout
            // manager.
            mDirtyFlags = 0x20L;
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
        if (BR.teacherDetailViewModel == variableId) {
            setTeacherDetailViewModel((TeacherDetailFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTeacherDetailViewModel(@Nullable TeacherDetailFragmentViewModel TeacherDetailViewModel) {
        this.mTeacherDetailViewModel = TeacherDetailViewModel;
        synchronized(this) {
            // 0x10 is in all four value masks (0x31, 0x32, 0x34, 0x38), so a new model refreshes
            // every view except the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.teacherDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map straight to bits, with slot n setting 1L << n, so a name change (slot
        // 1) sets 0x2. Other ids or slots are ignored.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during this pass schedule another pass
            // rather than be dropped.
            mDirtyFlags = 0;
        }
        TeacherDetailFragmentViewModel viewModel = mTeacherDetailViewModel;
        ObservableField<String> avatar = null;
        ObservableField<String> name = null;
        ObservableField<String> introduce = null;
        ObservableList<ItemViewModel> courseList = null;
        ItemBinding<ItemViewModel> classBinding = null;
        String avatarValue = null;
        String nameValue = null;
        String introduceValue = null;

        // 0x31 means avatar, model or invalidation; each of the four blocks below re-registers
        // only its own slot.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                avatar = viewModel.avatar;
            }
            updateRegistration(0, avatar);
            if (avatar != null) {
                avatarValue = avatar.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                name = viewModel.name;
            }
            updateRegistration(1, name);
            if (name != null) {
                nameValue = name.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                introduce = viewModel.introduce;
            }
            updateRegistration(2, introduce);
            if (introduce != null) {
                introduceValue = introduce.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                courseList = viewModel.courseList;
                classBinding = viewModel.classBinding;
            }
            // The list is observed too, so adding or removing courses marks 0x8 and sets the
            // adapter again.
            updateRegistration(3, courseList);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.head, avatarValue, com.velmemex.res.R.mipmap.top_default_recommend_image);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.introduce, introduceValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation, which the constructor triggers, so the manager is
            // set on the first pass and not on later model swaps.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: a name change sets only 0x2, which fails the 0x38 test, so the adapter is
            // left alone.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, classBinding, courseList, null, null, null);
        }
    }

    // 0x1 avatar, 0x2 name, 0x4 introduce, 0x8 courseList, 0x10 teacherDetailViewModel, 0x20 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
