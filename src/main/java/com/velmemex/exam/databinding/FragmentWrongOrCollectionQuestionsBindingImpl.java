/*
 * Connects the wrong-or-collection fragment layout to its view model using a bitmask of dirty
 * flags. Setting the view model sets bit 0x2, a whole-list change notification from the model's
 * items list sets bit 0x1, and invalidateAll sets bit 0x4. executeBindings takes and clears that
 * mask under a lock, picks the title text from layoutType, and hands the view pager its item
 * binding, items and page titles. The items list is registered again on each pass that touches the
 * pager, so a list taken from a newly set view model is watched instead of the old one.
 */
package com.velmemex.exam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

public class FragmentWrongOrCollectionQuestionsBindingImpl extends FragmentWrongOrCollectionQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab layout and refresh view carry ids but no expressions, so mapBindings finds them
        // by id and stores them in slots 3 and 4; slots 0 to 2 are filled from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.fragment_wrong_ques_refresh_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWrongOrCollectionQuestionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the title, 2 the pager, and 3 and 4 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWrongOrCollectionQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, the items list in local field 0; the slot indexes here must match the
        // mapping made by mapBindings.
        super(bindingComponent, root, 1
            , (com.velmemex.base.view.CustomTitleView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Tags used to locate bound views are cleared, which frees the views' tags for other code.
        this.fragmentWrongOrCollectionQuesTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so the views show the model's values, or the
        // null-model defaults, once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks tested in executeBindings, so it
                // forces both the title and the pager to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whichever source set it, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell the variable does not
        // belong to this layout.
        if (BR.wrongOrCollectionQuestionsViewModel == variableId) {
            setWrongOrCollectionQuestionsViewModel((com.velmemex.exam.viewModel.WrongOrCollectionQuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrongOrCollectionQuestionsViewModel(@Nullable com.velmemex.exam.viewModel.WrongOrCollectionQuestionsViewModel WrongOrCollectionQuestionsViewModel) {
        this.mWrongOrCollectionQuestionsViewModel = WrongOrCollectionQuestionsViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes both the title and the pager, because both read from the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wrongOrCollectionQuestionsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the items list registered in executeBindings.
                return onChangeWrongOrCollectionQuestionsViewModelItems((androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.ViewPagerItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWrongOrCollectionQuestionsViewModelItems(androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.ViewPagerItemViewModel> WrongOrCollectionQuestionsViewModelItems, int fieldId) {
        // Only a whole-object notification marks the list dirty; other field ids are ignored and
        // return false.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutType = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.ViewPagerItemViewModel> WrongOrCollectionQuestionsViewModelItemBinding = null;
        com.velmemex.exam.viewModel.WrongOrCollectionQuestionsViewModel WrongOrCollectionQuestionsViewModel = mWrongOrCollectionQuestionsViewModel;
        androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.ViewPagerItemViewModel> WrongOrCollectionQuestionsViewModelItems = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutTypeFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleWrongQuestionsBankFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleMyCollection = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles WrongOrCollectionQuestionsViewModelPageTitles = null;

        // Any of the three bits (items 0x1, model 0x2, all 0x4) means the pager inputs must be
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (WrongOrCollectionQuestionsViewModel != null) {
                    // read WrongOrCollectionQuestionsViewModel.itemBinding
                    WrongOrCollectionQuestionsViewModelItemBinding = WrongOrCollectionQuestionsViewModel.itemBinding;
                    // read WrongOrCollectionQuestionsViewModel.pageTitles
                    WrongOrCollectionQuestionsViewModelPageTitles = WrongOrCollectionQuestionsViewModel.pageTitles;
                    // read WrongOrCollectionQuestionsViewModel.items
                    WrongOrCollectionQuestionsViewModelItems = WrongOrCollectionQuestionsViewModel.items;
                }

                // Replaces the list watched in local field 0 with the current one; when the model
                // is null, nothing new is registered.
                updateRegistration(0, WrongOrCollectionQuestionsViewModelItems);

            // The title depends only on the model, not on list contents, so an items change alone
            // (0x1) skips it.
            if((dirtyFlags & 0x6L) != 0) {

                    // read WrongOrCollectionQuestionsViewModel.layoutType == 4
                    androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutType = (WrongOrCollectionQuestionsViewModel != null ? WrongOrCollectionQuestionsViewModel.layoutType : 0) == 4;
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutType) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // layoutType 4 shows the wrong-questions title, anything else the collection title
                    androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutTypeFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleWrongQuestionsBankFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleMyCollection = androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutType
                        ? fragmentWrongOrCollectionQuesTitle.getResources().getString(R.string.module_exam_bank_title_wrong_questions_bank)
                        : fragmentWrongOrCollectionQuesTitle.getResources().getString(R.string.module_exam_bank_title_my_collection);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setTitleName is the custom title view's own setter; it runs only when the model
            // changed or everything was invalidated.
            this.fragmentWrongOrCollectionQuesTitle.setTitleName(androidxDatabindingViewDataBindingSafeUnboxWrongOrCollectionQuestionsViewModelLayoutTypeFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleWrongQuestionsBankFragmentWrongOrCollectionQuesTitleAndroidStringModuleExamBankTitleMyCollection);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null adapter argument leaves the choice of adapter to the library; the item
            // binding, list and page titles come from the model, or are all null without one.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, WrongOrCollectionQuestionsViewModelItemBinding, WrongOrCollectionQuestionsViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) null, WrongOrCollectionQuestionsViewModelPageTitles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
