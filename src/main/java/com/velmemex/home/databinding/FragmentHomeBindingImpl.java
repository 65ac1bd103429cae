/*
 * Binds a HomeViewModel to the home fragment's layout, wiring click commands, RecyclerView
 * adapters and layout managers, banner URLs, and the visibility of menu and section views. Ten
 * observable members of the model (nine lists and one Integer field) are registered as local
 * fields 0 to 9. A change to one of them sets its bit in mDirtyFlags, as do setHomeViewModel
 * (0x400) and invalidateAll (0x800), and each of these paths leads to a rebind. executeBindings
 * takes and clears the flags under the lock, reads only the members whose mask matches, derives
 * visibilities from isBLJY(), isYDY(), isFZZY() and list sizes, and then pushes the results to the
 * views. Higher bits in both flag words are set only on local copies, to record which side of each
 * conditional was taken, so that later steps compute only the values that branch needs.
 */
package com.velmemex.home.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeMutiRecommendViewModel;
import com.velmemex.home.viewModel.HomeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Keeps the views that FragmentHomeBinding does not expose by name as mboundViewN fields, where N
 * is the view's slot in the array that mapBindings fills. The named views, including the three
 * found by id, go to the superclass constructor instead.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Stays null because this layout maps no included layouts, so mapBindings has no include
     * entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag. Each value is the slot the view
        // lands in, 43 to 45, just past slots 0 to 42 that the other views occupy. Those three
        // slots are the last arguments passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_tech, 43);
        sViewsWithIds.put(R.id.more_skill, 44);
        sViewsWithIds.put(R.id.more_edu, 45);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.RelativeLayout mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView41;
    @NonNull
    private final android.widget.ImageView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Pending-change bits for the first 64 flags. Bits 0x1 to 0x200 stand for local fields 0 to 9,
     * 0x400 for a new view model and 0x800 for invalidateAll. Higher bits are only set on the
     * local copy inside executeBindings to record branches. The field starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Overflow word for branch markers beyond the 64 bits of mDirtyFlags. Bits 0x1 to 0x80 are set
     * only on the local copy in executeBindings, and invalidateAll resets this word to 0.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks root and fills an array of 46 slots, placing each tagged view at its tag
     * index and each view from sViewsWithIds at its mapped index. The private constructor then
     * casts the slots to their view types.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields this binding can register, matching
        // cases 0 to 9 in onFieldChange. The arguments after it are positional and must keep the
        // order of the superclass constructor's parameters; each index names the slot that
        // mapBindings filled for that view.
        super(bindingComponent, root, 10
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.youth.banner.Banner) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the tag each bound view carried for mapBindings. This runs for every slot from 0
        // to 42, named or not, while the three id-mapped views in slots 43 to 45 are not touched.
        this.bookLiveCourseRecycleView.setTag(null);
        this.categoryMenuEduRecycleView.setTag(null);
        this.categoryMenuSkillRecycleView.setTag(null);
        this.categoryMenuTechnologyRecycleView.setTag(null);
        this.fzHotClassRecycleView.setTag(null);
        this.fzLibrary.setTag(null);
        this.fzMockExam.setTag(null);
        this.homeBanner.setTag(null);
        this.homeSmartRefreshView.setTag(null);
        this.hotClassRecycleView.setTag(null);
        this.liveCourseRecycleView.setTag(null);
        this.llFz.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.widget.RelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (androidx.recyclerview.widget.RecyclerView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.menuExam.setTag(null);
        this.menuFirstLine.setTag(null);
        this.menuMaterial.setTag(null);
        this.menuMessage.setTag(null);
        // Ties this binding to the root view, which ViewDataBinding uses to find the binding again
        // from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules the first
        // executeBindings, which touches all of those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x800, not 0x400. Every read mask in executeBindings contains both
                // bits (0xc00 or a superset), so either bit rebuilds all values, but 0x800 alone
                // also reapplies the fixed layout managers. Branch markers and the overflow word
                // start clear and are derived again during binding.
                mDirtyFlags = 0x800L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it immediately; bits ORed in before that
        // pass are all handled together in it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either flag word is non-zero. Both words are read under the
        // same lock the writers use, so the answer agrees with a concurrent setter or listener.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.homeViewModel. For any other id it leaves state unchanged and returns
        // false, signalling that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        // Stores the model before marking 0x400, so the next executeBindings reads the new
        // instance. Listener registration is not changed here: executeBindings calls
        // updateRegistration for all ten members because 0x400 is in each of their masks, which
        // moves the listeners to the new model's observables. A null model is accepted; every read
        // then leaves its value null, false or 0.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of the binding itself that its homeViewModel property changed, then
        // requests a rebind through the superclass.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id, which is the first argument executeBindings passes to
        // updateRegistration, to its handler. Each cast must match the type registered under that
        // id. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelRecommendList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelBookLiveCourseItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelMenuEduItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelUrls((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelTeacherList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelNewRecommendList((androidx.databinding.ObservableList<com.velmemex.home.viewModel.HomeMutiRecommendViewModel>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelMenuTechItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelTodayLiveCourseItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelCategoryLineCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelMenuSkillItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers acts only when fieldId is BR._all. It ORs its own bit under the lock
     * (0x1 here, up to 0x200 for field 9) and returns true so the framework requests a rebind; any
     * other fieldId is ignored. The argument itself is unused because executeBindings rereads the
     * member from the view model.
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
    private boolean onChangeHomeViewModelBookLiveCourseItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelBookLiveCourseItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelMenuEduItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelMenuEduItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelUrls(androidx.databinding.ObservableList<java.lang.String> HomeViewModelUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelTeacherList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelTeacherList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelNewRecommendList(androidx.databinding.ObservableList<com.velmemex.home.viewModel.HomeMutiRecommendViewModel> HomeViewModelNewRecommendList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelMenuTechItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelMenuTechItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelTodayLiveCourseItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelTodayLiveCourseItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelCategoryLineCount(androidx.databinding.ObservableField<java.lang.Integer> HomeViewModelCategoryLineCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelMenuSkillItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> HomeViewModelMenuSkillItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears both flag words under the lock, then works only on the local
        // copies. A change that arrives during the bind sets fresh bits in the fields and leads to
        // another pass rather than being wiped by this one.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        HomeViewModel homeViewModel = mHomeViewModel;
        // Every value starts as null, false or 0, so a member that is not reread still has a
        // defined value. 0 equals View.VISIBLE, so a visibility that is never computed shows its
        // view.
        boolean isBljy = false;
        boolean isYdy = false;
        boolean isFzzy = false;
        ObservableList recommendList = null;
        ItemBinding recommendBinding = null;
        OnItemBind<HomeMutiRecommendViewModel> newRecommendItemBinding = null;
        ObservableList newRecommendList = null;
        ObservableList bookLiveCourseItems = null;
        ObservableList menuEduItems = null;
        ObservableList menuTechItems = null;
        ObservableList menuSkillItems = null;
        ObservableList todayLiveCourseItems = null;
        ObservableList teacherList = null;
        ObservableList<String> urls = null;
        ItemBinding liveCourseBinding = null;
        ItemBinding teacherBinding = null;
        ItemBinding menuBinding = null;
        LayoutManagers.LayoutManagerFactory grid2Layout = null;
        LayoutManagers.LayoutManagerFactory categoryGridLayout = null;
        BindingCommand menuMessageClick = null;
        BindingCommand activityRegistrationClick = null;
        BindingCommand moreLiveOrderClick = null;
        BindingCommand menuTeacherPrescriptionClick = null;
        BindingCommand menuExamClick = null;
        BindingCommand menuLiveClick = null;
        BindingCommand menuCourseClick = null;
        BindingCommand moreSkillClick = null;
        BindingCommand moreSchoolTeacherClick = null;
        BindingCommand moreEduClick = null;
        BindingCommand toClassList = null;
        BindingCommand moreTodayClick = null;
        BindingCommand vipClick = null;
        BindingCommand menuMaterialClick = null;
        BindingCommand moreTechClick = null;
        BindingCommand menuSpecialistCourseClick = null;
        int menuMaterialVisibility = 0;
        int classListVisibility = 0;
        int examVisibility = 0;
        int fzLayoutVisibility = 0;
        int nonFzVisibility = 0;
        int menuEduVisibility = 0;
        int bannerPlaceholderVisibility = 0;
        int bannerVisibility = 0;
        int menuTechVisibility = 0;
        int menuSkillVisibility = 0;
        // 0xfff covers all twelve base bits: fields 0 to 9, the new-model bit and the invalidate
        // bit. Inside, each member's mask is 0xc00 plus its own bit (for example 0xc01 for
        // recommendList), so the member is reread when it changed or when the whole model did.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                // With a null model both values stay null, and passing null to updateRegistration
                // still drops the listener from any list registered earlier.
                if (homeViewModel != null) {
                    // read homeViewModel.recommendList
                    recommendList = homeViewModel.recommendList;
                    // read homeViewModel.recommendBinding
                    recommendBinding = homeViewModel.recommendBinding;
                }
                // Registers recommendList as local field 0, so its changes come back through
                // onFieldChange case 0 and set bit 0x1.
                updateRegistration(0, recommendList);
            }
            // The commands, the grid2Layout factory and the isBLJY() and isYDY() results are plain
            // reads, not observables. They therefore refresh only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.menuMessageClick
                    menuMessageClick = homeViewModel.menuMessageClick;
                    // read homeViewModel.activityRegistrationClick
                    activityRegistrationClick = homeViewModel.activityRegistrationClick;
                    // read homeViewModel.moreLiveOrderClick
                    moreLiveOrderClick = homeViewModel.moreLiveOrderClick;
                    // read homeViewModel.isBLJY()
                    isBljy = homeViewModel.isBLJY();
                    // read homeViewModel.menuTeacherPrescriptionClick
                    menuTeacherPrescriptionClick = homeViewModel.menuTeacherPrescriptionClick;
                    // read homeViewModel.menuExamClick
                    menuExamClick = homeViewModel.menuExamClick;
                    // read homeViewModel.grid2Layout
                    grid2Layout = homeViewModel.grid2Layout;
                    // read homeViewModel.menuLiveClick
                    menuLiveClick = homeViewModel.menuLiveClick;
                    // read homeViewModel.menuCourseClick
                    menuCourseClick = homeViewModel.menuCourseClick;
                    // read homeViewModel.moreSkillClick
                    moreSkillClick = homeViewModel.moreSkillClick;
                    // read homeViewModel.moreSchoolTeacherClick
                    moreSchoolTeacherClick = homeViewModel.moreSchoolTeacherClick;
                    // read homeViewModel.moreEduClick
                    moreEduClick = homeViewModel.moreEduClick;
                    // read homeViewModel.toClassList
                    toClassList = homeViewModel.toClassList;
                    // read homeViewModel.moreTodayClick
                    moreTodayClick = homeViewModel.moreTodayClick;
                    // read homeViewModel.vipClick
                    vipClick = homeViewModel.vipClick;
                    // read homeViewModel.menuMaterialClick
                    menuMaterialClick = homeViewModel.menuMaterialClick;
                    // read homeViewModel.isYDY()
                    isYdy = homeViewModel.isYDY();
                    // read homeViewModel.moreTechClick
                    moreTechClick = homeViewModel.moreTechClick;
                    // read homeViewModel.menuSpecialistCourseClick
                    menuSpecialistCourseClick = homeViewModel.menuSpecialistCourseClick;
                }


                // Records which side of isBLJY() was taken by setting marker bits on the local
                // copy. True marks 0x20000, 0x80000, 0x2000000, 0x80000000000, 0x800000000000000
                // and overflow 0x8; false marks the paired lower bits. For example, overflow 0x8
                // alone decides whether the message icon is loaded in the second stage.
                if((dirtyFlags & 0xc00L) != 0) {
                    if(isBljy) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x800000000000000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                // Nested isYDY() markers under the isBLJY()-false markers. 0x10000 leads to
                // 0x80000000 or 0x40000000, which later choose whether menuExamClick or
                // menuMessageClick is reread. Overflow 0x4 leads to 0x200000000 or 0x100000000,
                // which choose whether the exam icon or the message icon is loaded.
                if((dirtyFlags & 0x40000000000L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags_1 & 0x4L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x4c00 includes 0x4000, which only the later isFZZY() step sets, so at this
                // point the test passes through 0xc00. The same test repeats in the second stage,
                // once 0x4000 may be set.
                if((dirtyFlags & 0x4c00L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // The three visibilities that follow depend only on the flags. With isBljy true,
                // menuMaterial is hidden and the class-list views are shown; with isYdy true, the
                // exam views are hidden. A null model leaves both flags false, giving VISIBLE,
                // GONE and VISIBLE.
                if((dirtyFlags & 0xc00L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                    // read isBLJY() ? View.GONE : View.VISIBLE
                    menuMaterialVisibility = ((isBljy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isBLJY() ? View.VISIBLE : View.GONE
                    classListVisibility = ((isBljy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isYDY() ? View.GONE : View.VISIBLE
                    examVisibility = ((isYdy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // newRecommendList holds HomeMutiRecommendViewModel items and is paired with an
            // OnItemBind rather than a fixed ItemBinding. It is registered as local field 5 and
            // feeds fzHotClassRecycleView.
            if ((dirtyFlags & 0xc20L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.newRecommendItemBinding
                    newRecommendItemBinding = homeViewModel.newRecommendItemBinding;
                    // read homeViewModel.newRecommendList
                    newRecommendList = homeViewModel.newRecommendList;
                }
                updateRegistration(5, newRecommendList);
            }
            // bookLiveCourseItems is registered as field 1. Its size is evaluated later, and only
            // on the isFZZY()-false path, because with isFzzy true the list is hidden in any case.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.bookLiveCourseItems
                    bookLiveCourseItems = homeViewModel.bookLiveCourseItems;
                }
                updateRegistration(1, bookLiveCourseItems);
            }
            // A null list counts as size 0, so categoryMenuEduRecycleView and mboundView24 are
            // hidden when the list is missing or empty. For example, three items give VISIBLE and
            // none gives GONE.
            if ((dirtyFlags & 0xc04L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.menuEduItems
                    menuEduItems = homeViewModel.menuEduItems;
                }
                updateRegistration(2, menuEduItems);

                    // read homeViewModel.menuEduItems.size() > 0
                    boolean menuEduItemsSizeInt0 = ((menuEduItems != null) ? menuEduItems.size() : 0) > (0);
                // Marks which side of the size test was taken on the local flags: 0x20000000000
                // for non-empty, 0x10000000000 for empty.
                if((dirtyFlags & 0xc04L) != 0) {
                    if(menuEduItemsSizeInt0) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read homeViewModel.menuEduItems.size() > 0 ? View.VISIBLE : View.GONE
                    menuEduVisibility = ((menuEduItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Entered for a new model, a full invalidate, or a change to either live-course list
            // (bits 0x2 and 0x80). Both list views depend on liveCourseBinding and isFZZY(), and
            // isFzzy itself is a plain read.
            if ((dirtyFlags & 0xc82L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.liveCourseBinding
                    liveCourseBinding = homeViewModel.liveCourseBinding;
                    // read homeViewModel.isFZZY()
                    isFzzy = homeViewModel.isFZZY();
                }


                // isFZZY() markers for the whole-model case. The false side (0x1000,
                // 0x4000000000000, 0x10000000000000 and overflow 0x10) lets later steps compute
                // the non-FZZY values; for example, 0x1000 is one of the bits that opens the
                // second stage.
                if((dirtyFlags & 0xc00L) != 0) {
                    if(isFzzy) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                // Within the isBLJY()-false path marked by 0x1000000, records isFZZY() as 0x8000
                // or 0x4000. 0x4000 later makes the second stage recompute examVisibility for the
                // live-order row.
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(isFzzy) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // When bookLiveCourseItems or the model changed, 0x400000 (isFzzy false) is the
                // marker that later allows the list size to be read; 0x800000 skips that read.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(isFzzy) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The same for todayLiveCourseItems: with isFzzy false, both 0x1000000000000 and
                // 0x4000000000000000 are set, which enables the list and empty-view visibilities
                // computed after the second stage.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(isFzzy) {
                            dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // llFz and mboundView28 are opposites. With isFzzy true, llFz is VISIBLE and
                // mboundView28 GONE; the reverse holds when isFzzy is false or the model is null.
                if((dirtyFlags & 0xc00L) != 0) {
                    // read isFZZY() ? View.VISIBLE : View.GONE
                    fzLayoutVisibility = ((isFzzy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isFZZY() ? View.GONE : View.VISIBLE
                    nonFzVisibility = ((isFzzy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Banner images come from urls, field 3, and a null list counts as empty. For example,
            // zero URLs show mboundView2 and hide homeBanner, while two URLs do the opposite.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.urls
                    urls = homeViewModel.urls;
                }
                updateRegistration(3, urls);

                    // read homeViewModel.urls.size() == 0
                    boolean urlsSizeInt0 = ((urls != null) ? urls.size() : 0) == (0);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(urlsSizeInt0) {
                            dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }


                    // read homeViewModel.urls.size() == 0 ? View.VISIBLE : View.GONE
                    bannerPlaceholderVisibility = ((urlsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read homeViewModel.urls.size() == 0 ? View.GONE : View.VISIBLE
                    bannerVisibility = ((urlsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // teacherList, with its teacherBinding, feeds mboundView41 and is registered as field
            // 4.
            if ((dirtyFlags & 0xc10L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.teacherList
                    teacherList = homeViewModel.teacherList;
                    // read homeViewModel.teacherBinding
                    teacherBinding = homeViewModel.teacherBinding;
                }
                updateRegistration(4, teacherList);
            }
            // menuBinding is shared by the edu, tech and skill menu lists, so its mask 0xe44
            // combines their bits 0x4, 0x40 and 0x200 with 0xc00. The null check is folded into
            // the condition.
            if ((dirtyFlags & 0xe44L) != 0 && homeViewModel != null) {

                    // read homeViewModel.menuBinding
                    menuBinding = homeViewModel.menuBinding;
            }
            // Follows the same size rule as the edu menu: a non-empty list shows
            // categoryMenuTechnologyRecycleView and mboundView18, and an empty or null list hides
            // both. Its markers are in the overflow word (0x80 and 0x40).
            if ((dirtyFlags & 0xc40L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.menuTechItems
                    menuTechItems = homeViewModel.menuTechItems;
                }
                updateRegistration(6, menuTechItems);

                    // read homeViewModel.menuTechItems.size() > 0
                    boolean menuTechItemsSizeInt0 = ((menuTechItems != null) ? menuTechItems.size() : 0) > (0);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(menuTechItemsSizeInt0) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40L;
                    }
                }


                    // read homeViewModel.menuTechItems.size() > 0 ? View.VISIBLE : View.GONE
                    menuTechVisibility = ((menuTechItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // todayLiveCourseItems is only read and registered here. Its size is tested after the
            // second stage, and only if the isFZZY()-false markers were set.
            if ((dirtyFlags & 0xc80L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.todayLiveCourseItems
                    todayLiveCourseItems = homeViewModel.todayLiveCourseItems;
                }
                updateRegistration(7, todayLiveCourseItems);
            }
            // categoryLineCount supplies the span count for all three category grids, and
            // safeUnbox turns a null field or null value into 0. For example, a field holding 4
            // yields LayoutManagers.grid(4), shared by the edu, skill and technology lists.
            if ((dirtyFlags & 0xd00L) != 0) {

                ObservableField<Integer> categoryLineCount = null;
                if (homeViewModel != null) {
                    // read homeViewModel.categoryLineCount
                    categoryLineCount = homeViewModel.categoryLineCount;
                }
                updateRegistration(8, categoryLineCount);

                    // read LayoutManagers.grid(homeViewModel.categoryLineCount)
                    categoryGridLayout = LayoutManagers.grid(androidx.databinding.ViewDataBinding.safeUnbox((categoryLineCount != null) ? categoryLineCount.get() :null));
            }
            // menuSkillItems uses mask 0xe00, its own bit 0x200 plus 0xc00. It follows the same
            // size rule for categoryMenuSkillRecycleView and mboundView21.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.menuSkillItems
                    menuSkillItems = homeViewModel.menuSkillItems;
                }
                updateRegistration(9, menuSkillItems);

                    // read homeViewModel.menuSkillItems.size() > 0
                    boolean menuSkillItemsSizeInt0 = ((menuSkillItems != null) ? menuSkillItems.size() : 0) > (0);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(menuSkillItemsSizeInt0) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }


                    // read homeViewModel.menuSkillItems.size() > 0 ? View.VISIBLE : View.GONE
                    menuSkillVisibility = ((menuSkillItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Starts null. It is filled either by the isYDY() choice on the isBLJY()-false path or by
        // the fixed message string later on, and it is written to menuMessage only when 0xc00 is
        // set.
        String menuMessageText = null;
        // Second stage, which computes values that depend on a branch. Either isBLJY() marker
        // (0x20000 or 0x10000) satisfies the test, so it runs on every model replacement or full
        // invalidate.
        if ((dirtyFlags & 0x40000035000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {

            if ((dirtyFlags & 0x20000L) != 0 && homeViewModel != null) {

                    // read homeViewModel.menuMessageClick
                    menuMessageClick = homeViewModel.menuMessageClick;
            }
            // isYDY() is reread and its markers are set again, because 0x4000 and 0x1000 may have
            // been set by the isFZZY() step since the first pass.
            if ((dirtyFlags & 0x40000015000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.isYDY()
                    isYdy = homeViewModel.isYDY();
                }
                if((dirtyFlags & 0x40000000000L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags_1 & 0x4L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x4c00L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(isYdy) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // On the isBLJY()-false path, the menuMessage label depends on isYDY(): true gives
                // R.string.home_menu_exam and false gives R.string.home_menu_msg, both read from
                // menuMessage's resources.
                if((dirtyFlags & 0x40000000000L) != 0) {

                        // read isYDY() ? @string/home_menu_exam : @string/home_menu_msg
                        menuMessageText = ((isYdy) ? (menuMessage.getResources().getString(R.string.home_menu_exam)) : (menuMessage.getResources().getString(R.string.home_menu_msg)));
                }
                // 0x4000 means isBLJY() false and isFZZY() false, the only path on which
                // examVisibility feeds the live-order row, so it is recomputed here with the same
                // rule.
                if((dirtyFlags & 0x4000L) != 0) {

                        // read isYDY() ? View.GONE : View.VISIBLE
                        examVisibility = ((isYdy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        Drawable menuMsgDrawable = null;
        // Overflow 0x8 marks isBLJY() true, and the message icon is loaded from the root view's
        // context for that branch.
        if ((dirtyFlags_1 & 0x8L) != 0) {

                menuMsgDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.home_menu_msg);
        }
        int todayListVisibility = 0;
        int todayEmptyVisibility = 0;
        // Entered only when isFZZY() was false for a model change or a today-list change. The size
        // test treats null as 0.
        if ((dirtyFlags & 0x4001000000000000L) != 0) {

                // read homeViewModel.todayLiveCourseItems.size() > 0
                boolean todayLiveCourseItemsSizeInt0 = ((todayLiveCourseItems != null) ? todayLiveCourseItems.size() : 0) > (0);
            if((dirtyFlags & 0x1000000000000L) != 0) {
                if(todayLiveCourseItemsSizeInt0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x4000000000000000L) != 0) {
                if(todayLiveCourseItemsSizeInt0) {
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags_1 |= 0x1L;
                }
            }


                // Each result is VISIBLE unless its marker is set and the size test says
                // otherwise. For example, with two items the list is VISIBLE and the empty view
                // GONE; with none, the list is GONE and the empty view VISIBLE.
                todayListVisibility = ((dirtyFlags & 0x1000000000000L) != 0 && !todayLiveCourseItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                todayEmptyVisibility = ((dirtyFlags & 0x4000000000000000L) != 0 && todayLiveCourseItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        int bookLiveVisibility = 0;
        // Reached only on the isFZZY()-false path marked by 0x400000. For example, an empty or
        // null bookLiveCourseItems gives GONE and one item gives VISIBLE.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read homeViewModel.bookLiveCourseItems.size() > 0
                boolean bookLiveCourseItemsSizeInt0 = ((bookLiveCourseItems != null) ? bookLiveCourseItems.size() : 0) > (0);
            if((dirtyFlags & 0x400000L) != 0) {
                if(bookLiveCourseItemsSizeInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read homeViewModel.bookLiveCourseItems.size() > 0 ? View.VISIBLE : View.GONE
                bookLiveVisibility = ((bookLiveCourseItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int isFZZYIsBLJYViewVISIBLEViewGONE = 0;
        // fzHotClassRecycleView is shown when either isFZZY() or isBLJY() is true, and hidden
        // otherwise, including with a null model.
        if ((dirtyFlags & 0xc00L) != 0) {

            boolean fzzyOrBljy = isFzzy || isBljy;
            if (fzzyOrBljy) {
                    dirtyFlags |= 0x80000000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000000L;
            }
            // read (isFZZY() || isBLJY()) ? View.VISIBLE : View.GONE
            isFZZYIsBLJYViewVISIBLEViewGONE = ((fzzyOrBljy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int isFZZYIsYDYViewGONEViewVISIBLE = 0;
        // hotClassRecycleView is hidden when isFZZY() or isYDY() is true. In the same block,
        // isBLJY() true sets the menuMessage label to the message string, replacing anything
        // chosen earlier.
        if ((dirtyFlags & 0xc00L) != 0) {

            boolean fzzyOrYdy = isFzzy || isYdy;
            if (isBljy) {
                menuMessageText = menuMessage.getResources().getString(R.string.home_menu_msg);
            }
            if (fzzyOrYdy) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
            // read (isFZZY() || isYDY()) ? View.GONE : View.VISIBLE
            isFZZYIsYDYViewGONEViewVISIBLE = ((fzzyOrYdy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            // Outside the 0xc00 case, menuMessageText is reset to null. It is not applied then,
            // because menuMessage is updated only under 0xc00.
            menuMessageText = null;
        }
        // Base value for the live-order row, evaluated only on the isBLJY()-false path
        // (0x1000000). isFZZY() true gives GONE; otherwise it follows examVisibility, so isYDY()
        // true also hides it. Without that marker it stays 0.
        int liveOrderBaseVisibility = ((dirtyFlags & 0x1000000L) != 0) ? ((isFzzy) ? (android.view.View.GONE) : (examVisibility)) : 0;
        int bookLiveCourseVisibility = 0;
        // The booked-live list is hidden whenever isFZZY() is true. Otherwise it takes the size
        // result, which was computed under 0x400000 on exactly that path.
        if ((dirtyFlags & 0xc02L) != 0) {
            bookLiveCourseVisibility = ((isFzzy) ? (android.view.View.GONE) : (bookLiveVisibility));
        }
        int liveCourseVisibility = 0;
        int liveCourseEmptyVisibility = 0;
        // Both today-list views are forced to GONE when isFZZY() is true; otherwise they take the
        // size-based values computed above.
        if ((dirtyFlags & 0xc80L) != 0) {
            liveCourseVisibility = ((isFzzy) ? (android.view.View.GONE) : (todayListVisibility));
            liveCourseEmptyVisibility = ((isFzzy) ? (android.view.View.GONE) : (todayEmptyVisibility));
        }
        // Final live-order visibility for mboundView35: isBLJY() true forces VISIBLE, otherwise
        // the base value applies. For example, isBljy false, isFzzy false and isYdy true give GONE
        // through examVisibility.
        int liveOrderVisibility = ((dirtyFlags & 0xc00L) != 0) ? ((isBljy) ? (android.view.View.VISIBLE) : (liveOrderBaseVisibility)) : 0;
        // Markers 0x40000000 (isYDY() false) and 0x80000000 (isYDY() true) reread the message or
        // exam click command, whichever the menuMessage command uses on the isBLJY()-false path.
        if ((dirtyFlags & 0x40000000L) != 0 && homeViewModel != null) {

                // read homeViewModel.menuMessageClick
                menuMessageClick = homeViewModel.menuMessageClick;
        }
        if ((dirtyFlags & 0x80000000L) != 0 && homeViewModel != null) {

                // read homeViewModel.menuExamClick
                menuExamClick = homeViewModel.menuExamClick;
        }
        // 0x100000000 marks isBLJY() false with isYDY() false, the case that needs the message
        // icon for menuMessage.
        if ((dirtyFlags & 0x100000000L) != 0) {

            menuMsgDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.home_menu_msg);
        }
        int menuFirstLineVisibility = 0;
        // menuFirstLine is hidden when isYDY() or isFZZY() is true.
        if ((dirtyFlags & 0xc00L) != 0) {

            boolean ydyOrFzzy = isYdy || isFzzy;
            if (ydyOrFzzy) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            // read (isYDY() || isFZZY()) ? View.GONE : View.VISIBLE
            menuFirstLineVisibility = ((ydyOrFzzy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        Drawable menuExamDrawable = null;
        // 0x200000000 marks isBLJY() false with isYDY() true, the case that needs the exam icon.
        if ((dirtyFlags & 0x200000000L) != 0) {

            menuExamDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.home_menu_exam);
        }
        // read isYDY() ? menuExamClick : menuMessageClick
        BindingCommand isYDYMenuExamClickMenuMessageClick = ((dirtyFlags & 0x10000L) != 0) ? ((isYdy) ? (menuExamClick) : (menuMessageClick)) : null;
        // Resolves the icon for the isBLJY()-false path (overflow 0x4): isYDY() false swaps in the
        // message icon, and isYDY() true keeps the exam icon. On the isBLJY()-true path the value
        // is cleared, because that branch uses menuMsgDrawable directly. The command just above is
        // chosen the same way, from 0x10000 and isYDY().
        if ((dirtyFlags_1 & 0x4L) != 0) {
            if (!isYdy) {
                menuExamDrawable = menuMsgDrawable;
            }
        }
        else {
            menuExamDrawable = null;
        }
        BindingCommand menuMessageCommand = null;
        Drawable menuMessageDrawable = null;
        // Combines the branches for menuMessage. With isBljy false and isYdy true it gets the exam
        // icon, menuExamClick and the exam label. With isBljy false and isYdy false it gets the
        // message icon, menuMessageClick and the message label. With isBljy true it gets the
        // message icon, menuMessageClick and the message label.
        if ((dirtyFlags & 0xc00L) != 0) {
            menuMessageDrawable = ((isBljy) ? (menuMsgDrawable) : (menuExamDrawable));
            menuMessageCommand = ((isBljy) ? (menuMessageClick) : (isYDYMenuExamClickMenuMessageClick));
        }
        // The booked-live list and mboundView32 share one visibility. The adapter uses
        // liveCourseBinding, the same item binding as the today list.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.bookLiveCourseRecycleView.setVisibility(bookLiveCourseVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.bookLiveCourseRecycleView, liveCourseBinding, bookLiveCourseItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView32.setVisibility(bookLiveCourseVisibility);
        }
        // These layout managers depend on no model data, so they are set only when 0x800 is
        // present, not on a plain model swap. mboundView41 gets orientation 0, RecyclerView's
        // horizontal constant, without reversal.
        if ((dirtyFlags & 0x800L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.bookLiveCourseRecycleView, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.hotClassRecycleView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.hotClassRecycleView, LineManagers.horizontal());
            BindingRecyclerViewAdapters.setLayoutManager(this.liveCourseRecycleView, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView41, LayoutManagers.linear(0, false));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.categoryMenuEduRecycleView.setVisibility(menuEduVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.categoryMenuEduRecycleView, menuBinding, menuEduItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView24.setVisibility(menuEduVisibility);
        }
        // A single grid factory built from categoryLineCount is applied to all three category
        // lists, so they always share a span count.
        if ((dirtyFlags & 0xd00L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.categoryMenuEduRecycleView, categoryGridLayout);
            BindingRecyclerViewAdapters.setLayoutManager(this.categoryMenuSkillRecycleView, categoryGridLayout);
            BindingRecyclerViewAdapters.setLayoutManager(this.categoryMenuTechnologyRecycleView, categoryGridLayout);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.categoryMenuSkillRecycleView.setVisibility(menuSkillVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.categoryMenuSkillRecycleView, menuBinding, menuSkillItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView21.setVisibility(menuSkillVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.categoryMenuTechnologyRecycleView.setVisibility(menuTechVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.categoryMenuTechnologyRecycleView, menuBinding, menuTechItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView18.setVisibility(menuTechVisibility);
        }
        // Everything driven by the commands and by the isBLJY(), isYDY() and isFZZY() results is
        // applied only on a model swap or a full invalidate.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.fzHotClassRecycleView.setVisibility(isFZZYIsBLJYViewVISIBLEViewGONE);
            BindingRecyclerViewAdapters.setLayoutManager(this.fzHotClassRecycleView, grid2Layout);
            // Several commands are bound to two views each: menuMaterialClick to fzLibrary and
            // menuMaterial, menuExamClick to fzMockExam and menuExam, menuLiveClick to
            // mboundView11 and mboundView5, and toClassList to mboundView36 and mboundView42.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fzLibrary, menuMaterialClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fzMockExam, menuExamClick, false);
            this.hotClassRecycleView.setVisibility(isFZZYIsYDYViewGONEViewVISIBLE);
            this.llFz.setVisibility(fzLayoutVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, menuSpecialistCourseClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, menuLiveClick, false);
            // mboundView14 always gets menuMessageClick, unlike menuMessage below, whose command
            // depends on the flags.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, menuMessageClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, menuTeacherPrescriptionClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, activityRegistrationClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, vipClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, moreTechClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, moreSkillClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, moreEduClick, false);
            this.mboundView27.setVisibility(examVisibility);
            this.mboundView28.setVisibility(nonFzVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, moreTodayClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView33, moreLiveOrderClick, false);
            this.mboundView35.setVisibility(liveOrderVisibility);
            this.mboundView36.setVisibility(classListVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView36, toClassList, false);
            this.mboundView39.setVisibility(classListVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, menuCourseClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView40, moreSchoolTeacherClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView42, toClassList, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, menuLiveClick, false);
            this.menuExam.setVisibility(examVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuExam, menuExamClick, false);
            this.menuFirstLine.setVisibility(menuFirstLineVisibility);
            this.menuMaterial.setVisibility(menuMaterialVisibility);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuMaterial, menuMaterialClick, false);
            // The drawable, text and click command for menuMessage are the three values combined
            // from the flag branches above.
            TextViewBindingAdapter.setDrawableTop(this.menuMessage, menuMessageDrawable);
            TextViewBindingAdapter.setText(this.menuMessage, menuMessageText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuMessage, menuMessageCommand, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // toItemBinding turns the model's OnItemBind into the ItemBinding that setAdapter
            // takes. This list's grid2Layout manager was set in the 0xc00 block.
            BindingRecyclerViewAdapters.setAdapter(this.fzHotClassRecycleView, BindingCollectionAdapters.toItemBinding(newRecommendItemBinding), newRecommendList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.homeBanner.setVisibility(bannerVisibility);
            // Passes urls to com.velmemex.base.adapter.ViewAdapter.setImageUri, after homeBanner's
            // visibility has been set from the size of the same list.
            com.velmemex.base.adapter.ViewAdapter.setImageUri(this.homeBanner, urls);
            this.mboundView2.setVisibility(bannerPlaceholderVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // hotClassRecycleView shows recommendList with recommendBinding; its linear layout
            // manager and LineManagers.horizontal() line manager are set only under 0x800.
            BindingRecyclerViewAdapters.setAdapter(this.hotClassRecycleView, recommendBinding, recommendList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The today list and mboundView31 use complementary visibilities from the size test,
            // and both are GONE when isFZZY() is true.
            this.liveCourseRecycleView.setVisibility(liveCourseVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.liveCourseRecycleView, liveCourseBinding, todayLiveCourseItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView31.setVisibility(liveCourseEmptyVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // mboundView41 shows teacherList with teacherBinding, laid out by the horizontal
            // linear manager set under 0x800.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView41, teacherBinding, teacherList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
