/*
 * Binds the study fragment's layout to a StudyViewModel. The constructor resolves 26 view slots
 * through mapBindings, setStudyViewModel stores the model and schedules a rebind, and
 * executeBindings reads the model's observables and pushes text, images, progress, visibility and
 * click commands into the views. Observable changes arrive through onFieldChange, which turns a
 * listener slot number into one bit in mDirtyFlags. executeBindings then copies and clears those
 * bits and reruns only the blocks whose masks they hit. After construction, every method reads and
 * writes mDirtyFlags under the instance lock, and the included register binding is invalidated,
 * given the same model and executed together with this one.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.viewmodel.StudyViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding for the fragment layout. The superclass holds the public view fields and
 * mStudyViewModel; this class adds the views that have no id, the dirty-bit bookkeeping and the
 * code that copies model values into views.
 */
public class FragmentStudyBindingImpl extends FragmentStudyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 0, the root layout, contains the common_study_register layout, whose binding object
        // is placed in slot 20 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"common_study_register"},
            new int[] {20},
            new int[] {com.velmemex.base.R.layout.common_study_register});
        // Views that are only looked up by id and carry no bound expression get slots 21 to 25,
        // after the tagged views in slots 0 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velmemex.study.R.id.view_pager, 21);
        sViewsWithIds.put(com.velmemex.study.R.id.indicator, 22);
        sViewsWithIds.put(com.velmemex.study.R.id.section_icon, 23);
        sViewsWithIds.put(com.velmemex.study.R.id.fragment_home_progress_time_slash, 24);
        sViewsWithIds.put(com.velmemex.study.R.id.fragment_home_progress_unit, 25);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose visibility follows showMenuIcons.
     */
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Recent-study card, shown when isShowRecentStudy is true and clickable through
     * recentStudyCommand.
     */
    private final android.widget.LinearLayout mboundView11;
    /**
     * Start-study text; together with the button below, it takes the visibility opposite to the
     * recent-study card.
     */
    private final android.widget.TextView mboundView18;
    /**
     * Button that fires the model's startStudy command and is hidden while the recent-study card
     * shows.
     */
    private final android.widget.Button mboundView19;
    /**
     * Image shown only when isTodayExam is true.
     */
    private final android.widget.ImageView mboundView5;
    /**
     * Count-down layout, shown only when isTodayExam is false, sharing its visibility with the tip
     * view.
     */
    private final android.widget.LinearLayout mboundView6;
    /**
     * This and the next two text views show recentExamTimeFirst, Second and Third in that order; a
     * missing observable shows "0".
     */
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills one Object slot per tagged view,
     * id-listed view and included binding, then hands the array to the private constructor.
     */
    public FragmentStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable listener slots, matching localFieldId cases 0 to 11 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, so a
        // slot index paired with the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 12
            , (com.velmemex.base.databinding.CommonStudyRegisterBinding) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Links the included register binding to this one as its containing binding.
        setContainedBinding(this.commonRegister);
        // Clears the lookup tags that mapBindings used to locate each bound view, now that each
        // view is held in a field.
        this.examCalendar.setTag(null);
        this.fragmentHomeCountDownTitle.setTag(null);
        this.fragmentHomeCourseImage.setTag(null);
        this.fragmentHomeCourseName.setTag(null);
        this.fragmentHomeProgressBar.setTag(null);
        this.fragmentHomeProgressTimeRecord.setTag(null);
        this.fragmentHomeProgressTimeTotalTime.setTag(null);
        this.fragmentHomeRefreshLayout.setTag(null);
        this.fragmentHomeSectionName.setTag(null);
        // Views with no id are kept only in these private fields; the number in each field name is
        // the slot index it was read from.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tip.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every view, even
        // before any model is set.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2000 instead of OR-ing into them; that bit is in every block
     * mask of executeBindings, so one pass recomputes everything. The include is invalidated too,
     * and requestRebind schedules the pass instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        commonRegister.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included register binding
     * still has unbound changes. The include is asked outside this object's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.studyViewModel is accepted; any other id returns false so the caller knows the
     * variable does not belong to this layout. A value of the wrong type for that id fails on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.studyViewModel == variableId) {
            setStudyViewModel((StudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is in every block mask, so swapping the model, even to null, rereads all model
     * fields, moves listeners to the new observables and rebinds the commands. With a null model
     * every read keeps its default, for example "0" in the countdown texts and a visible register
     * block.
     */
    @Override
    public void setStudyViewModel(@Nullable StudyViewModel StudyViewModel) {
        this.mStudyViewModel = StudyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.studyViewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonRegister.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * maps one registered observable to its handler. Slot 6 is the included binding. Returning
     * true tells the base class a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudyViewModelHasClass((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStudyViewModelIsShowExam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStudyViewModelRecentExamTimeThird((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStudyViewModelRecentExamTimeSecond((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeStudyViewModelLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStudyViewModelIsTodayExam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCommonRegister((com.velmemex.base.databinding.CommonStudyRegisterBinding) object, fieldId);
            case 7 :
                return onChangeStudyViewModelRecentStudy((androidx.databinding.ObservableField<com.velmemex.study.response.RecentStudyResponse>) object, fieldId);
            case 8 :
                return onChangeStudyViewModelIsShowRecentStudy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeStudyViewModelRecentExam((androidx.databinding.ObservableField<com.velmemex.study.entity.RecentExamResponse>) object, fieldId);
            case 10 :
                return onChangeStudyViewModelShowMenuIcons((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeStudyViewModelRecentExamTimeFirst((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own dirty bit only when fieldId is BR._all, which is what these
     * observable holders report when their value is set. Any other property id is ignored and
     * returns false, so no rebind is requested.
     */
    private boolean onChangeStudyViewModelHasClass(androidx.databinding.ObservableBoolean StudyViewModelHasClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelIsShowExam(androidx.databinding.ObservableBoolean StudyViewModelIsShowExam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelRecentExamTimeThird(androidx.databinding.ObservableInt StudyViewModelRecentExamTimeThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelRecentExamTimeSecond(androidx.databinding.ObservableInt StudyViewModelRecentExamTimeSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelLogin(androidx.databinding.ObservableBoolean StudyViewModelLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelIsTodayExam(androidx.databinding.ObservableBoolean StudyViewModelIsTodayExam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the included binding sets 0x40, which the outer mask 0x3fbf in
     * executeBindings leaves out. By itself it therefore leads only to executeBindingsOn at the
     * end of the pass.
     */
    private boolean onChangeCommonRegister(com.velmemex.base.databinding.CommonStudyRegisterBinding CommonRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelRecentStudy(androidx.databinding.ObservableField<com.velmemex.study.response.RecentStudyResponse> StudyViewModelRecentStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelIsShowRecentStudy(androidx.databinding.ObservableField<java.lang.Boolean> StudyViewModelIsShowRecentStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelRecentExam(androidx.databinding.ObservableField<com.velmemex.study.entity.RecentExamResponse> StudyViewModelRecentExam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelShowMenuIcons(androidx.databinding.ObservableField<java.lang.Boolean> StudyViewModelShowMenuIcons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelRecentExamTimeFirst(androidx.databinding.ObservableInt StudyViewModelRecentExamTimeFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every bound value in a first phase and writes views in a second. Each step is
     * guarded by a mask of the form 0x3000 plus its own bit, so a change to one observable touches
     * only its views, while a new model (0x1000) or a full refresh (0x2000) touches all of them.
     */
    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change signalled while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.study.viewmodel.StudyViewModel studyViewModel = mStudyViewModel;
        // Locals start at null, false or 0 and keep those values when the model or an observable
        // is null, so the view writes below always have something to apply.
        BindingCommand studyViewModelExamCalendarCommand = null;
        BindingCommand studyViewModelRecentStudyCommand = null;
        BindingCommand studyViewModelStartStudy = null;
        androidx.databinding.ObservableBoolean studyViewModelIsShowExam = null;
        boolean studyViewModelIsShowExamGet = false;
        int examCalendarVisibility = 0;
        androidx.databinding.ObservableInt studyViewModelRecentExamTimeThird = null;
        java.lang.String recentExamTimeThirdText = null;
        androidx.databinding.ObservableInt studyViewModelRecentExamTimeSecond = null;
        java.lang.String recentExamTimeSecondText = null;
        androidx.databinding.ObservableInt studyViewModelRecentExamTimeFirst = null;
        java.lang.String recentExamTimeFirstText = null;
        androidx.databinding.ObservableBoolean studyViewModelLogin = null;
        boolean studyViewModelLoginGet = false;
        androidx.databinding.ObservableBoolean studyViewModelIsTodayExam = null;
        boolean studyViewModelIsTodayExamGet = false;
        int todayExamVisibility = 0;
        int countDownVisibility = 0;
        androidx.databinding.ObservableField<com.velmemex.study.response.RecentStudyResponse> studyViewModelRecentStudy = null;
        com.velmemex.study.response.RecentStudyResponse studyViewModelRecentStudyGet = null;
        java.lang.String sectionName = null;
        java.lang.String courseName = null;
        int progress = 0;
        java.lang.String totalTime = null;
        java.lang.String path = null;
        java.lang.String recordTime = null;
        int courseImagePlaceholder = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelIsShowRecentStudy = null;
        java.lang.Boolean studyViewModelIsShowRecentStudyGet = null;
        boolean isShowRecentStudy = false;
        int recentStudyVisibility = 0;
        int startStudyVisibility = 0;
        androidx.databinding.ObservableField<com.velmemex.study.entity.RecentExamResponse> studyViewModelRecentExam = null;
        com.velmemex.study.entity.RecentExamResponse studyViewModelRecentExamGet = null;
        java.lang.String testName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelShowMenuIcons = null;
        java.lang.Boolean studyViewModelShowMenuIconsGet = null;
        boolean showMenuIcons = false;
        int menuIconsVisibility = 0;
        androidx.databinding.ObservableBoolean studyViewModelHasClass = null;
        boolean studyViewModelHasClassGet = false;
        boolean loginAndHasClass = false;
        int refreshLayoutVisibility = 0;
        int registerVisibility = 0;
        int todayExamIcon = 0;
        int countDownIcon = 0;
        int examCalendarIcon = 0;

        // 0x3fbf covers every model bit and both refresh bits but not 0x40, so a change only
        // inside the included binding skips all model reads.
        if ((dirtyFlags & 0x3fbfL) != 0) {
                // Commands are plain fields read only when the model or a full refresh is dirty;
                // reassigning them on the same model object does not reach the views.
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (studyViewModel != null) {
                            // read studyViewModel.examCalendarCommand
                            studyViewModelExamCalendarCommand = studyViewModel.examCalendarCommand;
                            // read studyViewModel.recentStudyCommand
                            studyViewModelRecentStudyCommand = studyViewModel.recentStudyCommand;
                            // read studyViewModel.startStudy
                            studyViewModelStartStudy = studyViewModel.startStudy;
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.isShowExam
                            studyViewModelIsShowExam = studyViewModel.isShowExam;
                        }
                        // updateRegistration attaches this binding's listener to the current
                        // observable in slot 1 and drops any listener on an earlier one; a null
                        // observable just empties the slot.
                        updateRegistration(1, studyViewModelIsShowExam);

                        if (studyViewModelIsShowExam != null) {
                            // read studyViewModel.isShowExam.get()
                            studyViewModelIsShowExamGet = studyViewModelIsShowExam.get();
                        }
                    // Bits above 0x2000 exist only in this local copy and record which branch a
                    // condition took; later steps test some of them to decide which dependent
                    // values to compute.
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(studyViewModelIsShowExamGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                        // read studyViewModel.isShowExam.get() ? View.VISIBLE : View.GONE
                        examCalendarVisibility = (studyViewModelIsShowExamGet) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.recentExamTimeThird
                            studyViewModelRecentExamTimeThird = studyViewModel.recentExamTimeThird;
                        }
                        updateRegistration(2, studyViewModelRecentExamTimeThird);

                        // read String.valueOf(studyViewModel.recentExamTimeThird.get())
                        recentExamTimeThirdText = String.valueOf(studyViewModelRecentExamTimeThird != null ? studyViewModelRecentExamTimeThird.get() : 0);
                }
                if ((dirtyFlags & 0x3008L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.recentExamTimeSecond
                            studyViewModelRecentExamTimeSecond = studyViewModel.recentExamTimeSecond;
                        }
                        updateRegistration(3, studyViewModelRecentExamTimeSecond);

                        // read String.valueOf(studyViewModel.recentExamTimeSecond.get())
                        recentExamTimeSecondText = String.valueOf(studyViewModelRecentExamTimeSecond != null ? studyViewModelRecentExamTimeSecond.get() : 0);
                }
                // The mask includes hasClass (0x1) as well as login (0x10), so a hasClass change
                // also rereads login, which the combined value below needs.
                if ((dirtyFlags & 0x3011L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.login
                            studyViewModelLogin = studyViewModel.login;
                        }
                        updateRegistration(4, studyViewModelLogin);

                        if (studyViewModelLogin != null) {
                            // read studyViewModel.login.get()
                            studyViewModelLoginGet = studyViewModelLogin.get();
                        }
                    if((dirtyFlags & 0x3011L) != 0) {
                        // Recording the true branch as 0x20000000 is what the block right after
                        // this outer if tests before reading hasClass.
                        if(studyViewModelLoginGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.isTodayExam
                            studyViewModelIsTodayExam = studyViewModel.isTodayExam;
                        }
                        updateRegistration(5, studyViewModelIsTodayExam);

                        if (studyViewModelIsTodayExam != null) {
                            // read studyViewModel.isTodayExam.get()
                            studyViewModelIsTodayExamGet = studyViewModelIsTodayExam.get();
                        }
                    if((dirtyFlags & 0x3020L) != 0) {
                        // true sets 0x8000, which later selects the today icon; false sets 0x4000,
                        // which selects the count-down icon, so only the needed resource id is
                        // looked up.
                        if(studyViewModelIsTodayExamGet) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        // read studyViewModel.isTodayExam.get() ? View.VISIBLE : View.GONE
                        todayExamVisibility = (studyViewModelIsTodayExamGet) ? View.VISIBLE : View.GONE;
                        // read studyViewModel.isTodayExam.get() ? View.GONE : View.VISIBLE
                        countDownVisibility = (studyViewModelIsTodayExamGet) ? View.GONE : View.VISIBLE;
                }
                // The placeholder is assigned whenever this block runs, so it reaches the image
                // loader even when recentStudy is null.
                if ((dirtyFlags & 0x3080L) != 0) {

                        // placeholder shown while the course image loads
                        courseImagePlaceholder = com.velmemex.res.R.mipmap.top_default_live_course;

                        if (studyViewModel != null) {
                            // read studyViewModel.recentStudy
                            studyViewModelRecentStudy = studyViewModel.recentStudy;
                        }
                        updateRegistration(7, studyViewModelRecentStudy);

                        if (studyViewModelRecentStudy != null) {
                            // read studyViewModel.recentStudy.get()
                            studyViewModelRecentStudyGet = studyViewModelRecentStudy.get();
                        }

                        // With no RecentStudyResponse, the texts and path stay null and progress
                        // stays 0, and those defaults are still written to the views.
                        if (studyViewModelRecentStudyGet != null) {
                            // read studyViewModel.recentStudy.get().getSectionName()
                            sectionName = studyViewModelRecentStudyGet.getSectionName();
                            // read studyViewModel.recentStudy.get().getCourseName()
                            courseName = studyViewModelRecentStudyGet.getCourseName();
                            // read studyViewModel.recentStudy.get().getProgress()
                            progress = studyViewModelRecentStudyGet.getProgress();
                            // read studyViewModel.recentStudy.get().getTotalTime()
                            totalTime = studyViewModelRecentStudyGet.getTotalTime();
                            // read studyViewModel.recentStudy.get().getPath()
                            path = studyViewModelRecentStudyGet.getPath();
                            // read studyViewModel.recentStudy.get().getRecordTime()
                            recordTime = studyViewModelRecentStudyGet.getRecordTime();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.isShowRecentStudy
                            studyViewModelIsShowRecentStudy = studyViewModel.isShowRecentStudy;
                        }
                        updateRegistration(8, studyViewModelIsShowRecentStudy);

                        if (studyViewModelIsShowRecentStudy != null) {
                            // read studyViewModel.isShowRecentStudy.get()
                            studyViewModelIsShowRecentStudyGet = studyViewModelIsShowRecentStudy.get();
                        }

                        // read safeUnbox(studyViewModel.isShowRecentStudy.get())
                        isShowRecentStudy = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelIsShowRecentStudyGet);
                    // safeUnbox turns a null Boolean into false, so an unset isShowRecentStudy
                    // hides the recent-study card and shows the start-study text and button.
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(isShowRecentStudy) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                        // read safeUnbox(studyViewModel.isShowRecentStudy.get()) ? View.GONE : View.VISIBLE
                        startStudyVisibility = ((isShowRecentStudy) ? (View.GONE) : (View.VISIBLE));
                        // read safeUnbox(studyViewModel.isShowRecentStudy.get()) ? View.VISIBLE : View.GONE
                        recentStudyVisibility = ((isShowRecentStudy) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.recentExam
                            studyViewModelRecentExam = studyViewModel.recentExam;
                        }
                        updateRegistration(9, studyViewModelRecentExam);

                        if (studyViewModelRecentExam != null) {
                            // read studyViewModel.recentExam.get()
                            studyViewModelRecentExamGet = studyViewModelRecentExam.get();
                        }

                        // An empty recentExam leaves testName null, and that null is written to
                        // the count-down title as is.
                        if (studyViewModelRecentExamGet != null) {
                            // read studyViewModel.recentExam.get().getTestName()
                            testName = studyViewModelRecentExamGet.getTestName();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.showMenuIcons
                            studyViewModelShowMenuIcons = studyViewModel.showMenuIcons;
                        }
                        updateRegistration(10, studyViewModelShowMenuIcons);

                        if (studyViewModelShowMenuIcons != null) {
                            // read studyViewModel.showMenuIcons.get()
                            studyViewModelShowMenuIconsGet = studyViewModelShowMenuIcons.get();
                        }

                        // read safeUnbox(studyViewModel.showMenuIcons.get())
                        showMenuIcons = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelShowMenuIconsGet);
                    // A null value also unboxes to false, so the menu icon row stays GONE until
                    // the model sets true.
                    if((dirtyFlags & 0x3400L) != 0) {
                        if(showMenuIcons) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }

                        // read safeUnbox(studyViewModel.showMenuIcons.get()) ? View.VISIBLE : View.GONE
                        menuIconsVisibility = ((showMenuIcons) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3800L) != 0) {

                        if (studyViewModel != null) {
                            // read studyViewModel.recentExamTimeFirst
                            studyViewModelRecentExamTimeFirst = studyViewModel.recentExamTimeFirst;
                        }
                        updateRegistration(11, studyViewModelRecentExamTimeFirst);

                        // read String.valueOf(studyViewModel.recentExamTimeFirst.get())
                        recentExamTimeFirstText = String.valueOf(studyViewModelRecentExamTimeFirst != null ? studyViewModelRecentExamTimeFirst.get() : 0);
                }
        }

        // hasClass is only read while the user is logged in
        if ((dirtyFlags & 0x20000000L) != 0) {

                // When login is false this block is skipped and studyViewModelHasClassGet stays
                // false, so the combined value below is false whatever hasClass holds.
                if (studyViewModel != null) {
                    // read studyViewModel.hasClass
                    studyViewModelHasClass = studyViewModel.hasClass;
                }
                updateRegistration(0, studyViewModelHasClass);

                if (studyViewModelHasClass != null) {
                    // read studyViewModel.hasClass.get()
                    studyViewModelHasClassGet = studyViewModelHasClass.get();
                }
        }
        // The branch bits set earlier decide which icon resource is fetched; the icon not chosen
        // stays 0 and is not used.
        if((dirtyFlags & 0x8000L) != 0) {

                todayExamIcon = com.velmemex.res.R.mipmap.exam_calendar_today_has_exam;
        }
        if((dirtyFlags & 0x4000L) != 0) {

                countDownIcon = com.velmemex.res.R.mipmap.exam_calendar_count_down;
        }
        // Example: isTodayExam true sets 0x8000, so todayExamIcon holds the today resource and
        // becomes examCalendarIcon; false follows 0x4000 to the count-down resource.
        if ((dirtyFlags & 0x3020L) != 0) {

                if (studyViewModelIsTodayExamGet) {
                        examCalendarIcon = todayExamIcon;
                }
                else {
                        examCalendarIcon = countDownIcon;
                }
        }

        // Example: login true and hasClass false give false, so the refresh layout is GONE and the
        // register block VISIBLE; the study content shows only when login and hasClass are both
        // true.
        if ((dirtyFlags & 0x3011L) != 0) {

                // read studyViewModel.login.get() ? studyViewModel.hasClass.get() : false
                loginAndHasClass = (studyViewModelLoginGet) ? studyViewModelHasClassGet : false;
            if((dirtyFlags & 0x3011L) != 0) {
                if(loginAndHasClass) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }

                refreshLayoutVisibility = (loginAndHasClass) ? View.VISIBLE : View.GONE;
                registerVisibility = (loginAndHasClass) ? View.GONE : View.VISIBLE;
        }
        // The included binding receives the same model object here, before executeBindingsOn at
        // the end, so the include binds it in this same pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            
                this.commonRegister.setRegisterViewModel(studyViewModel);
                // With a null model, all three commands are passed as null to the click adapter.
                ViewAdapter.onClickCommand(this.examCalendar, studyViewModelExamCalendarCommand, false);
                ViewAdapter.onClickCommand(this.mboundView11, studyViewModelRecentStudyCommand, false);
                ViewAdapter.onClickCommand(this.mboundView19, studyViewModelStartStudy, false);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            
                this.examCalendar.setVisibility(examCalendarVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            
                // The exam calendar icon, the today image and the count-down layout all follow
                // isTodayExam. The tip shares the count-down visibility, so on an exam day both
                // are GONE and only the today image shows.
                com.velmemex.base.adapter.ViewAdapter.setImageUri(this.examCalendar, examCalendarIcon);
                this.mboundView5.setVisibility(todayExamVisibility);
                this.mboundView6.setVisibility(countDownVisibility);
                this.tip.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeCountDownTitle, testName);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            
                // Image path, course and section names, progress and both time texts come from one
                // RecentStudyResponse, so they update together whenever recentStudy is set.
                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.fragmentHomeCourseImage, path, courseImagePlaceholder);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeCourseName, courseName);
                this.fragmentHomeProgressBar.setProgress(progress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeProgressTimeRecord, recordTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeProgressTimeTotalTime, totalTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeSectionName, sectionName);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            
                this.mboundView10.setVisibility(menuIconsVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            
                // The recent-study card and the start-study text and button are exclusive: one
                // side is VISIBLE exactly when the other is GONE.
                this.mboundView11.setVisibility(recentStudyVisibility);
                this.mboundView18.setVisibility(startStudyVisibility);
                this.mboundView19.setVisibility(startStudyVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            
                // mboundView7 shows the first recentExamTime value, mboundView8 the second and
                // mboundView9 the third.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recentExamTimeFirstText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, recentExamTimeSecondText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, recentExamTimeThirdText);
        }
        if ((dirtyFlags & 0x3011L) != 0) {
            
                // The register block and the refresh layout take opposite visibilities from
                // loginAndHasClass, so exactly one of them shows.
                this.commonRegister.getRoot().setVisibility(registerVisibility);
                this.fragmentHomeRefreshLayout.setVisibility(refreshLayoutVisibility);
        }
        // Runs the include's pending bindings last, after it received the model above.
        executeBindingsOn(commonRegister);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studyViewModel.hasClass
        flag 1 (0x2L): studyViewModel.isShowExam
        flag 2 (0x4L): studyViewModel.recentExamTimeThird
        flag 3 (0x8L): studyViewModel.recentExamTimeSecond
        flag 4 (0x10L): studyViewModel.login
        flag 5 (0x20L): studyViewModel.isTodayExam
        flag 6 (0x40L): commonRegister
        flag 7 (0x80L): studyViewModel.recentStudy
        flag 8 (0x100L): studyViewModel.isShowRecentStudy
        flag 9 (0x200L): studyViewModel.recentExam
        flag 10 (0x400L): studyViewModel.showMenuIcons
        flag 11 (0x800L): studyViewModel.recentExamTimeFirst
        flag 12 (0x1000L): studyViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
