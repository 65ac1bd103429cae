/*
 * Daily-practice list screen, routed under "/ExamFragment/daily", that loads once in initData and
 * reloads on every later resume. Pull-down and pull-up both go through the view model's freshData,
 * differing only in the boolean passed (false and true), and each closes its spinner after a fixed
 * one-second delay.
 */
package com.velmemex.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.DailyPracticeFragmentBinding;
import com.velmemex.exam.viewModel.DailyPracticeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/ExamFragment/daily")
public class DailyPracticeFragment extends BaseFragment<DailyPracticeFragmentBinding, DailyPracticeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.daily_practice_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.dailyPracticeViewModel;
    }

    /**
     * False until the first onResume; it lets that first resume skip the reload initData has just
     * made.
     */
    private boolean isResumed;

    @Override
    public void initData() {
        super.initData();
        viewModel.getDailyPratice();
        binding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.freshData(false);
                refreshLayout.finishRefresh(1000);
            }
        });
        binding.refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.freshData(true);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isResumed) {
            // initData already loaded the data, so the first resume does not refresh
            isResumed = true;
        } else {
            if (viewModel != null) {
                // Each resume after the first, e.g. on returning from another screen, reloads
                // through the same freshData(false) call that pull-down refresh uses.
                viewModel.freshData(false);
            }
        }
    }
}
