/*
 * Question-bank screen, routed under "/ExamFragment/Index", whose data all comes from
 * ExamBankViewModel.getData. That same call runs in four places: at the end of initData, on
 * pull-down refresh, when a "RELOGIN_FRESH_VIEW_KEY" message arrives through the Messenger bus,
 * and on every resume after the first.
 */
package com.velmemex.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.FragmentExamBankBinding;
import com.velmemex.exam.viewModel.ExamBankViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 题库
 */

@com.alibaba.android.arouter.facade.annotation.Route(path = "/ExamFragment/Index")
public class ExamBankFragment extends BaseFragment<FragmentExamBankBinding, ExamBankViewModel> {

    /**
     * Stays false until the first onResume, so that resume does not repeat the load initData has
     * just made.
     */
    private boolean isResumed;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_exam_bank;
    }

    @Override
    public int initVariableId() {
        return BR.examBankViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initWidget();
        viewModel.getData();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        SmartRefreshLayout examBankRefreshLayout = binding.examBankRefreshLayout;
        // Load-more is off, so only pull-down refresh is offered; it refetches and closes the
        // spinner after one second.
        examBankRefreshLayout.setEnableLoadMore(false);
        examBankRefreshLayout.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.getData();
                refreshlayout.finishRefresh(1000);
            }
        }));

        // The view model is the subscriber here, so a message sent under this token re-requests
        // the data even while the screen is not being resumed.
        Messenger.getDefault().register(viewModel,"RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                viewModel.getData();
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
            if(viewModel != null) {
                viewModel.getData();
            }
        }
    }
}
