/*
 * Declares the binding for the study statistics layout: it holds the layout's views as public
 * final fields plus the bound StudyStatisticsViewModel, while a subclass decides how changes to
 * that view model reach the views. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal and return it typed as this class, and the bind methods wrap a
 * view that already shows the same layout.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.R;
import com.velmemex.user.viewmodel.StudyStatisticsViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class StudyStatisticsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected StudyStatisticsViewModel mStatisticsViewModel;

    /**
     * The subclass passes the views it located in the inflated layout; _localFieldCount is the
     * number of observable registrations the subclass keeps.
     */
    protected StudyStatisticsFragmentBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RoundImageView head
            , TextView statisticsStudyCorrectRate
            , ImageView statisticsStudyCorrectRateLi
            , TextView statisticsStudyCorrectRateUnit
            , TextView statisticsStudyQuestion
            , ImageView statisticsStudyQuestionLi
            , TextView statisticsStudyQuestionUnit
            , TextView statisticsStudyTime
            , ImageView statisticsStudyTimeLi
            , TextView statisticsStudyTimeUnit
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.statisticsStudyCorrectRate = statisticsStudyCorrectRate;
        this.statisticsStudyCorrectRateLi = statisticsStudyCorrectRateLi;
        this.statisticsStudyCorrectRateUnit = statisticsStudyCorrectRateUnit;
        this.statisticsStudyQuestion = statisticsStudyQuestion;
        this.statisticsStudyQuestionLi = statisticsStudyQuestionLi;
        this.statisticsStudyQuestionUnit = statisticsStudyQuestionUnit;
        this.statisticsStudyTime = statisticsStudyTime;
        this.statisticsStudyTimeLi = statisticsStudyTimeLi;
        this.statisticsStudyTimeUnit = statisticsStudyTimeUnit;
    }
    /**
     * The getter below reads mStatisticsViewModel, so an implementation has to store the value
     * there for it to be returned; null is accepted.
     */
    public abstract void setStatisticsViewModel(@Nullable StudyStatisticsViewModel StatisticsViewModel);
    @Nullable
    public StudyStatisticsViewModel getStatisticsViewModel() {
        return mStatisticsViewModel;
    }

    @NonNull
    public static StudyStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; attachToRoot decides whether
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyStatisticsFragmentBinding>inflateInternal(inflater, R.layout.study_statistics_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static StudyStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<StudyStatisticsFragmentBinding>inflateInternal(inflater, R.layout.study_statistics_fragment, null, false, component);
    }
    public static StudyStatisticsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StudyStatisticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view inflated from study_statistics_fragment and
        // casts it to this class.
        return (StudyStatisticsFragmentBinding)bind(component, view, R.layout.study_statistics_fragment);
    }

    /**
     * Each view field below is set once by the constructor from the views the subclass passes in.
     */
    @NonNull
    public final RoundImageView head;

    @NonNull
    public final TextView statisticsStudyCorrectRate;

    @NonNull
    public final ImageView statisticsStudyCorrectRateLi;

    @NonNull
    public final TextView statisticsStudyCorrectRateUnit;

    @NonNull
    public final TextView statisticsStudyQuestion;

    @NonNull
    public final ImageView statisticsStudyQuestionLi;

    @NonNull
    public final TextView statisticsStudyQuestionUnit;

    @NonNull
    public final TextView statisticsStudyTime;

    @NonNull
    public final ImageView statisticsStudyTimeLi;

    @NonNull
    public final TextView statisticsStudyTimeUnit;

}
