/*
 * Hosts the study statistics screen by supplying its layout and binding variable id. Once the base
 * fragment's initData has run, it asks the view model to load its data through intData.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.StudyStatisticsFragmentBinding;
import com.velmemex.user.viewmodel.StudyStatisticsViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * title:学习统计
 */

public class StudyStatisticsFragment extends BaseFragment<StudyStatisticsFragmentBinding, StudyStatisticsViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.study_statistics_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.statisticsViewModel;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.intData();
    }
}
