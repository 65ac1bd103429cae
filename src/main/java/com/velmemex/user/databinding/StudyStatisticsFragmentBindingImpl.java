/*
 * Fills the study statistics layout from a StudyStatisticsViewModel. The studyResponse bean
 * supplies the head image, student name, correct rate, answer count and video length texts;
 * hasClass switches which groups of views are visible; and registerClick is attached as a click
 * command to one TextView. Two observables are watched through registration slots 0 and 1, and
 * each of them, like setting the view model and invalidateAll, owns one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then refreshes only the views whose
 * masks overlap them.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.BR;
import com.velmemex.user.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class StudyStatisticsFragmentBindingImpl extends StudyStatisticsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids of views with no binding expression, mapped to bindings slots 11 to 16: the three
        // ImageViews and three unit TextViews passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statistics_study_time_li, 11);
        sViewsWithIds.put(R.id.statistics_study_time_unit, 12);
        sViewsWithIds.put(R.id.statistics_study_question_li, 13);
        sViewsWithIds.put(R.id.statistics_study_question_unit, 14);
        sViewsWithIds.put(R.id.statistics_study_correct_rate_li, 15);
        sViewsWithIds.put(R.id.statistics_study_correct_rate_unit, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // General Constructors
    public StudyStatisticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 10 are bound views found through their layout tags, and 11 to 16 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StudyStatisticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two registrations used in executeBindings: slot 0 for studyResponse
        // and slot 1 for hasClass.
        super(bindingComponent, root, 2
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.head.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statisticsStudyCorrectRate.setTag(null);
        this.statisticsStudyQuestion.setTag(null);
        this.statisticsStudyTime.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the texts, image, visibility, click command and the fixed
        // text of mboundView9 are all set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask tested in executeBindings (0xf, 0xc, 0xd, 0xe and
                // 0x8), so this single bit refreshes all views.
                mDirtyFlags = 0x8L;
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
        if (BR.statisticsViewModel == variableId) {
            setStatisticsViewModel((com.velmemex.user.viewmodel.StudyStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatisticsViewModel(@Nullable com.velmemex.user.viewmodel.StudyStatisticsViewModel StatisticsViewModel) {
        this.mStatisticsViewModel = StatisticsViewModel;
        synchronized(this) {
            // Flag 0x4 is part of the 0xc, 0xd and 0xe masks, so a new view model re-reads the
            // click command, the response texts and the visibility, and moves both registrations
            // to the new view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statisticsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the studyResponse field and 1 is the
        // hasClass boolean; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatisticsViewModelStudyResponse((androidx.databinding.ObservableField<com.velmemex.user.bean.MyStatisticsStudyResponse>) object, fieldId);
            case 1 :
                return onChangeStatisticsViewModelHasClass((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatisticsViewModelStudyResponse(androidx.databinding.ObservableField<com.velmemex.user.bean.MyStatisticsStudyResponse> StatisticsViewModelStudyResponse, int fieldId) {
        // Only a whole-object notification marks flag 0x1, so the response texts refresh when
        // studyResponse is set to a new bean; changes inside the bean itself are not observed
        // here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatisticsViewModelHasClass(androidx.databinding.ObservableBoolean StatisticsViewModelHasClass, int fieldId) {
        // Flag 0x2 alone reruns only the visibility block, since it sits only in the 0xe mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // statisticsViewModel.hasClass.get()
        boolean statisticsViewModelHasClassGet = false;
        // statisticsViewModel.studyResponse
        androidx.databinding.ObservableField<com.velmemex.user.bean.MyStatisticsStudyResponse> statisticsViewModelStudyResponse = null;
        // statisticsViewModel
        com.velmemex.user.viewmodel.StudyStatisticsViewModel statisticsViewModel = mStatisticsViewModel;
        // statisticsViewModel.studyResponse.get().getCorrectRate()
        java.lang.String statisticsViewModelStudyResponseGetCorrectRate = null;
        // statisticsViewModel.studyResponse.get()
        com.velmemex.user.bean.MyStatisticsStudyResponse statisticsViewModelStudyResponseGet = null;
        // statisticsViewModel.studyResponse.get().getVideoLong()
        java.lang.String statisticsViewModelStudyResponseGetVideoLong = null;
        // statisticsViewModel.studyResponse.get().getStudentHeadImg()
        java.lang.String statisticsViewModelStudyResponseGetStudentHeadImg = null;
        // statisticsViewModel.studyResponse.get().getStudentName()
        java.lang.String statisticsViewModelStudyResponseGetStudentName = null;
        // statisticsViewModel.studyResponse.get().getAnswersCount()
        java.lang.String statisticsViewModelStudyResponseGetAnswersCount = null;
        // statisticsViewModel.registerClick
        me.goldze.mvvmhabit.binding.command.BindingCommand statisticsViewModelRegisterClick = null;
        // statisticsViewModel.hasClass
        androidx.databinding.ObservableBoolean statisticsViewModelHasClass = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // registerClick is read only when the view model was replaced or everything was
                // invalidated; with only data flags set, the click block below is skipped as well,
                // so the null left here is never applied.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (statisticsViewModel != null) {
                            // read statisticsViewModel.registerClick
                            statisticsViewModelRegisterClick = statisticsViewModel.registerClick;
                        }
                }

                // Runs for flag 0x1, 0x4 or 0x8; if the view model, the field or its bean is null,
                // all five strings stay null and the bound views are set from those nulls.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read statisticsViewModel.studyResponse
                        statisticsViewModelStudyResponse = (statisticsViewModel != null) ? statisticsViewModel.studyResponse : null;
                        // Moves slot 0 to the current studyResponse field, or drops it when null,
                        // so a later set on that field calls
                        // onChangeStatisticsViewModelStudyResponse.
                        updateRegistration(0, statisticsViewModelStudyResponse);

                        // read statisticsViewModel.studyResponse.get().getCorrectRate() if available
                        if (statisticsViewModelStudyResponse != null) {
                            // read statisticsViewModel.studyResponse.get()
                            statisticsViewModelStudyResponseGet = statisticsViewModelStudyResponse.get();
                            // read statisticsViewModel.studyResponse.get().getVideoLong() if available
                            if (statisticsViewModelStudyResponseGet != null) {
                                statisticsViewModelStudyResponseGetCorrectRate = statisticsViewModelStudyResponseGet.getCorrectRate();
                                statisticsViewModelStudyResponseGetVideoLong = statisticsViewModelStudyResponseGet.getVideoLong();
                                statisticsViewModelStudyResponseGetStudentHeadImg = statisticsViewModelStudyResponseGet.getStudentHeadImg();
                                statisticsViewModelStudyResponseGetStudentName = statisticsViewModelStudyResponseGet.getStudentName();
                                statisticsViewModelStudyResponseGetAnswersCount = statisticsViewModelStudyResponseGet.getAnswersCount();
                            }
                        }
                }

                // With no view model, hasClass stays null, slot 1 is cleared and the value keeps
                // its default of false.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (statisticsViewModel != null) {
                            // read statisticsViewModel.hasClass
                            statisticsViewModelHasClass = statisticsViewModel.hasClass;
                        }
                        updateRegistration(1, statisticsViewModelHasClass);


                        if (statisticsViewModelHasClass != null) {
                            // read statisticsViewModel.hasClass.get()
                            statisticsViewModelHasClassGet = statisticsViewModelHasClass.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(statisticsViewModelHasClassGet) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read !statisticsViewModel.hasClass.get()
                        statisticsViewModelHasClassGet = !statisticsViewModelHasClassGet;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null URL from a missing response is passed on together with the mine_default_head
            // mipmap resource id.
            ViewAdapter.setImageUri(this.head, statisticsViewModelStudyResponseGetStudentHeadImg, com.velmemex.res.R.mipmap.mine_default_head);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statisticsViewModelStudyResponseGetStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticsStudyCorrectRate, statisticsViewModelStudyResponseGetCorrectRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticsStudyQuestion, statisticsViewModelStudyResponseGetAnswersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticsStudyTime, statisticsViewModelStudyResponseGetVideoLong);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Because the value tested is the negated hasClass, mboundView1 and mboundView4 are
            // visible exactly when hasClass is true, and mboundView8 exactly when it is false.
            this.mboundView1.setVisibility(((boolean) (statisticsViewModelHasClassGet)) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView4.setVisibility(((boolean) (statisticsViewModelHasClassGet)) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView8.setVisibility(((boolean) (statisticsViewModelHasClassGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command is reapplied only when the view model changes or on a full
            // invalidate.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, statisticsViewModelRegisterClick, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This text depends on no variable, so it is set only on the 0x8 bit from
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, "暂无报名班级");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statisticsViewModel.studyResponse
        flag 1 (0x2L): statisticsViewModel.hasClass
        flag 2 (0x4L): statisticsViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): statisticsViewModel.hasClass.get() is false
        flag 5 (0x20L): statisticsViewModel.hasClass.get() is true
        flag 6 (0x40L): statisticsViewModel.hasClass.get() is false
        flag 7 (0x80L): statisticsViewModel.hasClass.get() is true
    flag mapping end*/
}
