/*
 * Keeps the home screen's views in step with a HomeViewModel through Android data binding. The
 * constructor maps the inflated layout into 21 view slots and marks everything dirty.
 * setHomeViewModel and the change handlers set bits in mDirtyFlags under the object's lock.
 * executeBindings takes a snapshot of those bits, clears them, re-reads only the view-model
 * members whose bits are set, and pushes adapters, layout managers, visibilities and click
 * commands into the views. Seven observable members of the view model are watched through
 * registration slots 0 to 6, so a change to one of them triggers a rebind without the view model
 * being set again.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;

public class FragmentHomeYdyBindingImpl extends FragmentHomeYdyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id and given slots 16 to
     * 20. The views that carry expressions fill slots 0 to 15, which mapBindings finds by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_course_kind, 16);
        sViewsWithIds.put(R.id.more_tech, 17);
        sViewsWithIds.put(R.id.cl_hot_sell_course_title, 18);
        sViewsWithIds.put(R.id.cl_recommend_course, 19);
        sViewsWithIds.put(R.id.cl_teacher, 20);
    }
    /**
     * The mboundView fields hold views that carry expressions but are not public fields of the
     * base binding; the number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the view tree under root and fills an Object array of 21 slots, one per
     * slot index 0 to 20, which the private constructor then unpacks.
     */
    public FragmentHomeYdyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeYdyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots, ids 0 to 6, used by
        // updateRegistration and onFieldChange. The casts must follow the base constructor's
        // parameter order, or views end up in the wrong public fields.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.youth.banner.Banner) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.categoryMenuTechnologyRecycleView.setTag(null);
        this.homeBanner.setTag(null);
        this.homeSmartRefreshView.setTag(null);
        this.hotClassRecycleGridView.setTag(null);
        this.hotClassRecycleView.setTag(null);
        this.iconsGridView.setTag(null);
        this.llHotCourse.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so that looking up the binding from that view
        // returns this instance.
        setRootTag(root);
        // Must come after every field is assigned. It sets the full-rebind bit and schedules the
        // first pass, which reads a null view model: the list sections and the banner start
        // hidden, and mboundView2 starts visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x100 alone is enough, because every block mask
                // in executeBindings includes it, so every block runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when variableId is BR.homeViewModel, so a caller can tell that other ids
     * do not belong to this layout. An object of the wrong type for that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.velmemex.home.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.velmemex.home.viewModel.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelRecommendList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelMenuTechItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelUrls((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelTeacherList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelGridIconsList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelCategoryLineCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelGridHotList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets the slot's bit; any other fieldId returns false and
     * causes no rebind. The handlers below follow the same pattern, each with its own bit: 0x2
     * menuTechItems, 0x4 urls, 0x8 teacherList, 0x10 gridIconsList, 0x20 categoryLineCount, 0x40
     * gridHotList.
     */
    private boolean onChangeHomeViewModelRecommendList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelRecommendList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelMenuTechItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelMenuTechItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelUrls(androidx.databinding.ObservableList<java.lang.String> HomeViewModelUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelTeacherList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelTeacherList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelGridIconsList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelGridIconsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelCategoryLineCount(androidx.databinding.ObservableField<java.lang.Integer> HomeViewModelCategoryLineCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelGridHotList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelGridHotList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. Bits raised while this method runs land in
        // mDirtyFlags again and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<java.lang.String> homeViewModelUrls = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> homeViewModelMenuTechItems = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> homeViewModelRecommendList = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> homeViewModelGridIconsList = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> homeViewModelTeacherList = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> homeViewModelGridHotList = null;
        me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory homeViewModelIconsGridLayout = null;
        me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory homeViewModelHotClassGridLayout = null;
        me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory homeViewModelCategoryLineCountLayoutManagersGrid = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeViewModelHomeIconBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeViewModelMenuBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeViewModelRecommendYdyBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeViewModelTeacherBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeViewModelGridHotListBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand homeViewModelMoreSchoolTeacherClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand homeViewModelToClassList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand homeViewModelMoreTechClick = null;
        int homeViewModelMenuTechItemsSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        int homeViewModelGridHotListSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        int homeViewModelRecommendListSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        int homeViewModelUrlsSizeInt0ViewVISIBLEViewGONE = 0;
        int homeViewModelUrlsSizeInt0ViewGONEViewVISIBLE = 0;
        // Read once into a local, so every block in this pass uses the same view model even if
        // setHomeViewModel runs meanwhile.
        com.velmemex.home.viewModel.HomeViewModel homeViewModel = mHomeViewModel;

        // 0x1ff covers the seven slot bits plus 0x80 (view model set) and 0x100 (full rebind).
        // When none of them is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each block's mask pairs one slot bit with 0x80 and 0x100. For example, a change
            // reported by recommendList alone (0x1) redoes only this block and its view update.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.recommendList
                        homeViewModelRecommendList = homeViewModel.recommendList;
                        // read homeViewModel.recommendYdyBinding
                        homeViewModelRecommendYdyBinding = homeViewModel.recommendYdyBinding;
                    }
                    // Points slot 0's listener at the current list and drops the listener on any
                    // earlier list. With a null view model the list is null and the slot is left
                    // without a listener.
                    updateRegistration(0, homeViewModelRecommendList);

                    // read homeViewModel.recommendList.size()
                    int homeViewModelRecommendListSize = 0;
                    // A null list counts as size 0, so a missing view model hides the section just
                    // as an empty list does. For example, 0 items gives View.GONE and 3 items give
                    // View.VISIBLE.
                    if (homeViewModelRecommendList != null) {
                        homeViewModelRecommendListSize = homeViewModelRecommendList.size();
                    }

                    // read homeViewModel.recommendList.size() > 0
                    boolean homeViewModelRecommendListSizeGreaterThan0 = homeViewModelRecommendListSize > 0;

                if ((dirtyFlags & 0x181L) != 0) {
                    if (homeViewModelRecommendListSizeGreaterThan0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read homeViewModel.recommendList.size() > 0 ? View.VISIBLE : View.GONE
                    homeViewModelRecommendListSizeGreaterThan0ViewVISIBLEViewGONE = homeViewModelRecommendListSizeGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // For the icons grid only the item binding and the list are read; no visibility
                // depends on its size.
                if ((dirtyFlags & 0x190L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.homeIconBinding
                        homeViewModelHomeIconBinding = homeViewModel.homeIconBinding;
                        // read homeViewModel.gridIconsList
                        homeViewModelGridIconsList = homeViewModel.gridIconsList;
                    }
                    updateRegistration(4, homeViewModelGridIconsList);
            }
                // The teacher list in slot 3 and its item binding, shown later in the horizontal
                // list mboundView14.
                if ((dirtyFlags & 0x188L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.teacherBinding
                        homeViewModelTeacherBinding = homeViewModel.teacherBinding;
                        // read homeViewModel.teacherList
                        homeViewModelTeacherList = homeViewModel.teacherList;
                    }
                    updateRegistration(3, homeViewModelTeacherList);
                }
                // The hot list's size decides llHotCourse's visibility in the same way: 0 items
                // give GONE, and any positive count gives VISIBLE.
                if ((dirtyFlags & 0x1c0L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.gridHotListBinding
                        homeViewModelGridHotListBinding = homeViewModel.gridHotListBinding;
                        // read homeViewModel.gridHotList
                        homeViewModelGridHotList = homeViewModel.gridHotList;
                    }
                    updateRegistration(6, homeViewModelGridHotList);

                    // read homeViewModel.gridHotList.size()
                    int homeViewModelGridHotListSize = 0;
                    if (homeViewModelGridHotList != null) {
                        homeViewModelGridHotListSize = homeViewModelGridHotList.size();
                    }

                    // read homeViewModel.gridHotList.size() > 0
                    boolean homeViewModelGridHotListSizeGreaterThan0 = homeViewModelGridHotListSize > 0;

                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (homeViewModelGridHotListSizeGreaterThan0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                homeViewModelGridHotListSizeGreaterThan0ViewVISIBLEViewGONE = homeViewModelGridHotListSizeGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;

                }
                // The menu list's size drives the visibility of both
                // categoryMenuTechnologyRecycleView and mboundView4.
                if ((dirtyFlags & 0x182L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.menuTechItems
                        homeViewModelMenuTechItems = homeViewModel.menuTechItems;
                        // read homeViewModel.menuBinding
                        homeViewModelMenuBinding = homeViewModel.menuBinding;
                    }
                    updateRegistration(1, homeViewModelMenuTechItems);

                    // read homeViewModel.menuTechItems.size()
                    int homeViewModelMenuTechItemsSize = 0;
                    if (homeViewModelMenuTechItems != null) {
                        homeViewModelMenuTechItemsSize = homeViewModelMenuTechItems.size();
                    }

                    // read homeViewModel.menuTechItems.size() > 0
                    boolean homeViewModelMenuTechItemsSizeGreaterThan0 = homeViewModelMenuTechItemsSize > 0;

                if ((dirtyFlags & 0x182L) != 0) {
                    if (homeViewModelMenuTechItemsSizeGreaterThan0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read homeViewModel.menuTechItems.size() > 0 ? View.VISIBLE : View.GONE
                    homeViewModelMenuTechItemsSizeGreaterThan0ViewVISIBLEViewGONE = homeViewModelMenuTechItemsSizeGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // Nothing in this class watches these members, so they are re-read only when the
                // view model is replaced (0x80) or everything is invalidated (0x100). Assigning
                // new values to them alone does not reach the views.
                if ((dirtyFlags & 0x180L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.hotClassGridLayout
                        homeViewModelHotClassGridLayout = homeViewModel.hotClassGridLayout;
                        // read homeViewModel.moreSchoolTeacherClick
                        homeViewModelMoreSchoolTeacherClick = homeViewModel.moreSchoolTeacherClick;
                        // read homeViewModel.iconsGridLayout
                        homeViewModelIconsGridLayout = homeViewModel.iconsGridLayout;
                        // read homeViewModel.toClassList
                        homeViewModelToClassList = homeViewModel.toClassList;
                        // read homeViewModel.moreTechClick
                        homeViewModelMoreTechClick = homeViewModel.moreTechClick;
                    }
                }
                // One size test yields two opposite visibilities. With 0 urls the banner is GONE
                // and mboundView2 is VISIBLE; with, say, 2 urls the banner is VISIBLE and
                // mboundView2 is GONE.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (homeViewModel != null) {
                            // read homeViewModel.urls
                            homeViewModelUrls = homeViewModel.urls;
                        }
                        updateRegistration(2, homeViewModelUrls);

                    // read homeViewModel.urls.size()
                    int homeViewModelUrlsSize = 0;
                    if (homeViewModelUrls != null) {
                        homeViewModelUrlsSize = homeViewModelUrls.size();
                    }

                    // read homeViewModel.urls.size() == 0
                    boolean homeViewModelUrlsSizeInt0 = homeViewModelUrlsSize == 0;

                if ((dirtyFlags & 0x184L) != 0) {
                    if (homeViewModelUrlsSizeInt0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read homeViewModel.urls.size() == 0 ? View.VISIBLE : View.GONE
                    homeViewModelUrlsSizeInt0ViewVISIBLEViewGONE = homeViewModelUrlsSizeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read homeViewModel.urls.size() == 0 ? View.GONE : View.VISIBLE
                    homeViewModelUrlsSizeInt0ViewGONEViewVISIBLE = homeViewModelUrlsSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // categoryLineCount is an ObservableField, so its value is read with get() and
                // turned into a grid layout factory; for example, 4 gives LayoutManagers.grid(4).
                // safeUnbox turns a null Integer into 0 instead of throwing.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> homeViewModelCategoryLineCount = null;
                        java.lang.Integer homeViewModelCategoryLineCountGet = null;

                        if (homeViewModel != null) {
                            // read homeViewModel.categoryLineCount
                            homeViewModelCategoryLineCount = homeViewModel.categoryLineCount;
                        }
                        updateRegistration(5, homeViewModelCategoryLineCount);

                    if (homeViewModelCategoryLineCount != null) {
                        // read homeViewModel.categoryLineCount.get()
                        homeViewModelCategoryLineCountGet = homeViewModelCategoryLineCount.get();
                    }

                    // read LayoutManagers.grid(homeViewModel.categoryLineCount.get())
                    homeViewModelCategoryLineCountLayoutManagersGrid = me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelCategoryLineCountGet));
                }
            }
        // The view updates below use the same masks as the reads above, so a view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x182L) != 0) {

            this.categoryMenuTechnologyRecycleView.setVisibility(homeViewModelMenuTechItemsSizeGreaterThan0ViewVISIBLEViewGONE);
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.categoryMenuTechnologyRecycleView, homeViewModelMenuBinding, homeViewModelMenuTechItems, null, null, null);
            this.mboundView4.setVisibility(homeViewModelMenuTechItemsSizeGreaterThan0ViewVISIBLEViewGONE);
        }
        // The menu list's layout manager has its own mask, 0x1a0. A categoryLineCount change
        // therefore swaps the grid without resetting the adapter, and a menu list change leaves
        // the layout manager alone.
        if ((dirtyFlags & 0x1a0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.categoryMenuTechnologyRecycleView, homeViewModelCategoryLineCountLayoutManagersGrid);
        }
        // The banner's visibility and its image list both come from urls; setImageUri receives the
        // list as read, which is null when no view model is set.
        if ((dirtyFlags & 0x184L) != 0) {

            this.homeBanner.setVisibility(homeViewModelUrlsSizeInt0ViewGONEViewVISIBLE);
                com.velmemex.base.adapter.ViewAdapter.setImageUri(this.homeBanner, homeViewModelUrls);
            this.mboundView2.setVisibility(homeViewModelUrlsSizeInt0ViewVISIBLEViewGONE);
        }
        // toClassList serves mboundView11, mboundView15 and mboundView8, so all three views run
        // the same command.
        if ((dirtyFlags & 0x180L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.hotClassRecycleGridView, homeViewModelHotClassGridLayout);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.iconsGridView, homeViewModelIconsGridLayout);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, homeViewModelToClassList, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, homeViewModelMoreSchoolTeacherClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, homeViewModelToClassList, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, homeViewModelMoreTechClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, homeViewModelToClassList, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.hotClassRecycleGridView, homeViewModelGridHotListBinding, homeViewModelGridHotList, null, null, null);
                this.llHotCourse.setVisibility(homeViewModelGridHotListSizeGreaterThan0ViewVISIBLEViewGONE);
        }
        // These layout settings depend on nothing in the view model, so they are applied only on a
        // full rebind. hotClassRecycleView gets a vertical linear layout with the vertical
        // LineManager, and mboundView14 gets a horizontal linear layout.
        if ((dirtyFlags & 0x100L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.hotClassRecycleView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.hotClassRecycleView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView14, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        // The recommend list feeds hotClassRecycleView, and its size decides mboundView10's
        // visibility.
        if ((dirtyFlags & 0x181L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.hotClassRecycleView, homeViewModelRecommendYdyBinding, homeViewModelRecommendList, null, null, null);
            this.mboundView10.setVisibility(homeViewModelRecommendListSizeGreaterThan0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.iconsGridView, homeViewModelHomeIconBinding, homeViewModelGridIconsList, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView14, homeViewModelTeacherBinding, homeViewModelTeacherList, null, null, null);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs. Every read and write of it happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
