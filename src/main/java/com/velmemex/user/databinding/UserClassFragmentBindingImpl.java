/*
 * Drives the user-class screen from a UserClassViewModel. A single RecyclerView shows either the
 * hasSignUpClass list (when type is 1) or the hasCollection list, and two placeholder rows plus
 * the recycler are shown or hidden from noData, type and the sign-up list size. Each observable
 * read from the view model is registered in one of five listener slots, so a change to it calls
 * onFieldChange, sets the matching bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes the bits, adds derived bits for the type == 1 and type == 2 outcomes, and updates only the
 * views whose masks intersect the result. The flag mapping at the bottom lists each bit.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserClassViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class UserClassFragmentBindingImpl extends UserClassFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 hold views known only by id; slots 0 to 5 are tagged views that receive
        // binding expressions.
        sViewsWithIds.put(R.id.activity_reset_password_title, 6);
        sViewsWithIds.put(R.id.fragment_user_class_tab_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public UserClassFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserClassFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 matches the five observable slots 0 to 4 that updateRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 5
            , (com.velmemex.base.view.CustomTitleView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The RecyclerView receives expressions of its own (adapter, visibility, layout and line
        // managers), so its lookup tag is cleared like those of the other bound views.
        this.moreChapterRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the constant bit. It is part of every mask below, so one invalidateAll
                // recomputes every view, and it alone triggers the one-time text, layout manager
                // and line manager setup.
                mDirtyFlags = 0x40L;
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
        if (BR.userClassViewModel == variableId) {
            setUserClassViewModel((com.velmemex.user.viewmodel.UserClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserClassViewModel(@Nullable com.velmemex.user.viewmodel.UserClassViewModel UserClassViewModel) {
        this.mUserClassViewModel = UserClassViewModel;
        synchronized(this) {
            // 0x20 is also part of every mask, so replacing the view model refreshes all views and
            // re-registers all five observables against the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userClassViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; the casts rely on each slot
        // always holding the observable type it was registered with.
        switch (localFieldId) {
            case 0 :
                return onChangeUserClassViewModelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserClassViewModelHasSignUpClass((androidx.databinding.ObservableList<ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeUserClassViewModelType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeUserClassViewModelHasCollection((androidx.databinding.ObservableList<ItemViewModel>) object, fieldId);
            case 4 :
                return onChangeUserClassViewModelTypeInt1UserClassViewModelHasSignUpClassUserClassViewModelHasCollection((androidx.databinding.ObservableList<ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserClassViewModelNoData(androidx.databinding.ObservableBoolean UserClassViewModelNoData, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserClassViewModelHasSignUpClass(androidx.databinding.ObservableList<ItemViewModel> UserClassViewModelHasSignUpClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserClassViewModelType(androidx.databinding.ObservableInt UserClassViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserClassViewModelHasCollection(androidx.databinding.ObservableList<ItemViewModel> UserClassViewModelHasCollection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserClassViewModelTypeInt1UserClassViewModelHasSignUpClassUserClassViewModelHasCollection(androidx.databinding.ObservableList<ItemViewModel> UserClassViewModelTypeInt1UserClassViewModelHasSignUpClassUserClassViewModelHasCollection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        UserClassViewModel userClassViewModel = mUserClassViewModel;
        ObservableBoolean userClassViewModelNoData = null;
        boolean userClassViewModelNoDataGet = false;
        ObservableInt userClassViewModelType = null;
        int userClassViewModelTypeGet = 0;
        boolean typeInt1 = false;
        boolean typeInt2 = false;
        ObservableList userClassViewModelHasSignUpClass = null;
        int userClassViewModelHasSignUpClassSize = 0;
        ObservableList<ItemViewModel> userClassViewModelHasCollection = null;
        ObservableList typeInt1HasSignUpClassHasCollection = null;
        BindingCommand userClassViewModelToSignUp = null;
        RvAdapter userClassViewModelMRvAdapter = null;
        ItemBinding userClassViewModelItemBinding = null;
        int userClassViewModelNoDataViewGONEViewVISIBLE = 0;
        int userClassViewModelNoDataViewVISIBLEViewGONE = 0;
        int userClassViewModelHasSignUpClassSizeInt0ViewGONEViewVISIBLE = 0;
        int typeInt1ViewGONENoDataViewVISIBLEViewGONE = 0;
        int typeInt2ViewGONEHasSignUpClassSizeInt0ViewGONEViewVISIBLE = 0;

        // 0x7f covers bits 0 to 6, so any change to a registered observable, to the model or to
        // the invalidate bit enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x7e is every base bit except noData, so a noData change alone does not reset the
            // adapter.
            if ((dirtyFlags & 0x7eL) != 0) {
                    if (userClassViewModel != null) {
                        // read userClassViewModel.mRvAdapter
                        userClassViewModelMRvAdapter = userClassViewModel.mRvAdapter;
                        // read userClassViewModel.itemBinding
                        userClassViewModelItemBinding = userClassViewModel.itemBinding;
                    }
            }
            // 0x61 means noData, the model or invalidate. The recycler is hidden when noData is
            // true, and a null model or null noData leaves it VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (userClassViewModel != null) {
                        // read userClassViewModel.noData
                        userClassViewModelNoData = userClassViewModel.noData;
                    }
                    // Points slot 0 at the current noData observable; when the model is null this
                    // passes null and the old listener is dropped.
                    updateRegistration(0, userClassViewModelNoData);

                    if (userClassViewModelNoData != null) {
                        // read userClassViewModel.noData.get()
                        userClassViewModelNoDataGet = userClassViewModelNoData.get();
                    }

                // read userClassViewModel.noData.get() ? View.GONE : View.VISIBLE
                userClassViewModelNoDataViewGONEViewVISIBLE = ((userClassViewModelNoDataGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (userClassViewModel != null) {
                        // read userClassViewModel.toSignUp
                        userClassViewModelToSignUp = userClassViewModel.toSignUp;
                    }
            }

                    // type is read on every pass through this block; with a null model or null
                    // type its value stays 0, which makes both typeInt1 and typeInt2 false.
                    if (userClassViewModel != null) {
                        // read userClassViewModel.type
                        userClassViewModelType = userClassViewModel.type;
                    }
                    updateRegistration(2, userClassViewModelType);

                    if (userClassViewModelType != null) {
                        // read userClassViewModel.type.get()
                        userClassViewModelTypeGet = userClassViewModelType.get();
                    }

                // read userClassViewModel.type.get() == 1
                typeInt1 = (userClassViewModelTypeGet) == (1);
                // These derived bits record the outcome of type == 1 for the mboundView2
                // visibility (0x65 mask), for example type 1 sets 0x10000 and any other type sets
                // 0x8000.
                if((dirtyFlags & 0x65L) != 0) {
                    if(typeInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // A separate pair of bits records type == 1 for choosing the list: 0x40000 selects
                // hasSignUpClass and 0x20000 selects hasCollection, so only the chosen list is
                // read below.
                if((dirtyFlags & 0x7eL) != 0) {
                    if(typeInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            // 0x66 means hasSignUpClass, type, model or invalidate; type 2 sets 0x1000, and any
            // other type sets 0x800, which causes the sign-up list size to be computed.
            if ((dirtyFlags & 0x66L) != 0) {

                // read userClassViewModel.type.get() == 2
                typeInt2 = (userClassViewModelTypeGet) == (2);
                if(typeInt2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Runs only when type is not 1; for example, type 2 with noData true gives VISIBLE for
        // mboundView2.
        if ((dirtyFlags & 0x8000L) != 0) {

                    if (userClassViewModel != null) {
                        // read userClassViewModel.noData
                        userClassViewModelNoData = userClassViewModel.noData;
                    }
                    updateRegistration(0, userClassViewModelNoData);

                    if (userClassViewModelNoData != null) {
                        // read userClassViewModel.noData.get()
                        userClassViewModelNoDataGet = userClassViewModelNoData.get();
                    }

                // read userClassViewModel.noData.get() ? View.VISIBLE : View.GONE
                userClassViewModelNoDataViewVISIBLEViewGONE = ((userClassViewModelNoDataGet) ? (View.VISIBLE) : (View.GONE));
        }
        // hasSignUpClass is needed when it is the shown list (0x40000) or when its size decides
        // visibility (0x800), and it is registered in slot 1 in both cases.
        if ((dirtyFlags & 0x40800L) != 0) {

                    if (userClassViewModel != null) {
                        // read userClassViewModel.hasSignUpClass
                        userClassViewModelHasSignUpClass = userClassViewModel.hasSignUpClass;
                    }
                    updateRegistration(1, userClassViewModelHasSignUpClass);

                // For example, a list of 3 items gives GONE and an empty or null list gives
                // VISIBLE, but this value is used only when type is not 2.
                if ((dirtyFlags & 0x800L) != 0) {

                    if (userClassViewModelHasSignUpClass != null) {
                        // read userClassViewModel.hasSignUpClass.size()
                        userClassViewModelHasSignUpClassSize = userClassViewModelHasSignUpClass.size();
                    }

                    // read userClassViewModel.hasSignUpClass.size() > 0 ? View.GONE : View.VISIBLE
                    userClassViewModelHasSignUpClassSizeInt0ViewGONEViewVISIBLE = ((userClassViewModelHasSignUpClassSize > 0) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // hasCollection is read and registered only when it is the shown list, so when type is 1
        // slot 3 is not updated on this pass.
        if ((dirtyFlags & 0x20000L) != 0) {

                    if (userClassViewModel != null) {
                        // read userClassViewModel.hasCollection
                        userClassViewModelHasCollection = userClassViewModel.hasCollection;
                    }
                    updateRegistration(3, userClassViewModelHasCollection);
        }
        // For example, type 2 always hides mboundView3; type 1 with 3 sign-up entries also gives
        // GONE, through the size rule.
        if ((dirtyFlags & 0x66L) != 0) {

                // read userClassViewModel.type.get() == 2 ? View.GONE : (hasSignUpClass.size() > 0 ? View.GONE : View.VISIBLE)
                typeInt2ViewGONEHasSignUpClassSizeInt0ViewGONEViewVISIBLE = ((typeInt2) ? (View.GONE) : (userClassViewModelHasSignUpClassSizeInt0ViewGONEViewVISIBLE));
        }
        // For example, type 1 always hides mboundView2; type 0 with noData true shows it, and with
        // noData false hides it.
        if ((dirtyFlags & 0x65L) != 0) {

                // read userClassViewModel.type.get() == 1 ? View.GONE : (noData.get() ? View.VISIBLE : View.GONE)
                typeInt1ViewGONENoDataViewVISIBLEViewGONE = ((typeInt1) ? (View.GONE) : (userClassViewModelNoDataViewVISIBLEViewGONE));
        }
        // Slot 4 follows whichever list is on screen, so adding or removing items in that list
        // marks bit 0x10 and rebinds the adapter.
        if ((dirtyFlags & 0x7eL) != 0) {

                // read userClassViewModel.type.get() == 1 ? hasSignUpClass : hasCollection
                typeInt1HasSignUpClassHasCollection = ((typeInt1) ? (userClassViewModelHasSignUpClass) : (userClassViewModelHasCollection));
                updateRegistration(4, typeInt1HasSignUpClassHasCollection);
        }

        if ((dirtyFlags & 0x65L) != 0) {
            this.mboundView2.setVisibility(typeInt1ViewGONENoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.mboundView3.setVisibility(typeInt2ViewGONEHasSignUpClassSizeInt0ViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets 0x40, so the fixed text, the linear layout manager and the
        // horizontal line manager are applied once, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, "暂无报名班级");
            BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.moreChapterRecycler, LineManagers.horizontal());
        }
        // The tag for sign-up is attached to mboundView5, and it is refreshed only when the model
        // itself changes or on invalidate.
        if ((dirtyFlags & 0x60L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, userClassViewModelToSignUp, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.moreChapterRecycler.setVisibility(userClassViewModelNoDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // Passes the item binding, the chosen list and the view model's RvAdapter together;
            // when the model is null all three are null.
            BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, userClassViewModelItemBinding, typeInt1HasSignUpClassHasCollection, userClassViewModelMRvAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userClassViewModel.noData
        flag 1 (0x2L): userClassViewModel.hasSignUpClass
        flag 2 (0x4L): userClassViewModel.type
        flag 3 (0x8L): userClassViewModel.hasCollection
        flag 4 (0x10L): userClassViewModel.type == 1 ? userClassViewModel.hasSignUpClass : userClassViewModel.hasCollection
        flag 5 (0x20L): userClassViewModel
        flag 6 (0x40L): null
        0x800L / 0x1000L: userClassViewModel.type == 2 false / true
        0x8000L / 0x10000L: userClassViewModel.type == 1 false / true (visibility)
        0x20000L / 0x40000L: userClassViewModel.type == 1 false / true (list)
    flag mapping end*/
}
