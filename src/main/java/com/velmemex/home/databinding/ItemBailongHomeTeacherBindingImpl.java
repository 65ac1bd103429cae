/*
 * Keeps one recommended-teacher cell in step with its HomeTeacherViewModel. The head image and
 * name come from the model's observable field, and the root click runs the model's toTeacherDetail
 * command. Setters and observers only record bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the instance lock and updates the views.
 * A change inside the field refreshes the image and name only, while replacing the model or
 * invalidating also reattaches the click command.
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
import com.velmemex.home.bean.RecommendTeacher;
import com.velmemex.home.viewModel.HomeTeacherViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds one cell of the recommended-teacher strip: head image, name and the root click that opens
 * the teacher detail. Slots: 0 root, 1 head, 2 name.
 */
public class ItemBailongHomeTeacherBindingImpl extends ItemBailongHomeTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBailongHomeTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into slots. There are no includes and no
        // id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBailongHomeTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the model's field, which is registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.head.setTag(null);
        this.name.setTag(null);
        // setRootTag records this binding on the root so the library can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone passes every mask in executeBindings.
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
        if (BR.teacherViewModel == variableId) {
            setTeacherViewModel((HomeTeacherViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTeacherViewModel(@Nullable HomeTeacherViewModel TeacherViewModel) {
        this.mTeacherViewModel = TeacherViewModel;
        synchronized(this) {
            // 0x2 passes both the 0x7 value mask and the 0x6 click mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teacherViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and BR._all is what ObservableField reports when its
        // value is set.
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
            // Clearing under the lock means a change arriving during this pass sets fresh bits and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        HomeTeacherViewModel teacherViewModel = mTeacherViewModel;
        ObservableField<RecommendTeacher> teacherViewModelField = null;
        RecommendTeacher teacher = null;
        String teacherImage = null;
        String teacherName = null;
        BindingCommand toTeacherDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (teacherViewModel != null) {
                teacherViewModelField = teacherViewModel.field;
                toTeacherDetail = teacherViewModel.toTeacherDetail;
            }
            // Re-points slot 0 at the current field, dropping the listener on a replaced model's
            // field; a null field just unregisters.
            updateRegistration(0, teacherViewModelField);
            if (teacherViewModelField != null) {
                teacher = teacherViewModelField.get();
            }
            if (teacher != null) {
                teacherImage = teacher.getTeacherImage();
                teacherName = teacher.getTeacherName();
            }
        }
        // Example: a field change leaves only 0x1, and 0x1 & 0x6 is 0. The click listener is
        // therefore not reattached, while the image and name still refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, toTeacherDetail, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null teacher leaves teacherImage and teacherName null; the mipmap passed here is
            // the placeholder argument for the image.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.head, teacherImage, com.velmemex.res.R.mipmap.top_default_recommend_image);
            TextViewBindingAdapter.setText(this.name, teacherName);
        }
    }

    // 0x1 teacherViewModel.field, 0x2 teacherViewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
