/*
 * A header row for the evaluation list with course name, good-rate and evaluation count as
 * ready-made strings, set once in the constructor and held in observable fields for data binding.
 */
package com.velmemex.live.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class EvaluationTitleItemViewModel extends MultiItemViewModel {
    //课程名称
    public ObservableField<String> courseName = new ObservableField<>("");
    //好评率
    public ObservableField<String> goodRate = new ObservableField<>("");
    //评价人数
    public ObservableField<String> evaluationCount = new ObservableField<>("");
    public EvaluationTitleItemViewModel(@NonNull BaseViewModel viewModel, String courseName, String googRate, String evaluationCount) {
        super (viewModel);
        this.courseName.set(courseName);
        this.goodRate.set(googRate);
        this.evaluationCount.set(evaluationCount);
    }
}
