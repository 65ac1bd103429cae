/*
 * Lists online exams with pull-to-refresh and load-more, and leaves the paging to the view model.
 * Refresh and every resume restart from the first page, while load-more asks for the following
 * page.
 */
package com.velmemex.exam.online.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.ActivityOnlineExamBinding;
import com.velmemex.exam.online.viewmodel.OnlineExamViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/exam/examination_online")
public class OnlineExamActivity extends BaseActivity<ActivityOnlineExamBinding, OnlineExamViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_online_exam;
    }

    @Override
    public int initVariableId() {
        return BR.examinationViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化沉浸式
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();

        binding.fragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing true resets paging, so page 1 is fetched and replaces the list once it
                // arrives.
                viewModel.requestNextPage(true);
                refreshLayout.finishRefresh(1000);
            }
        });
        binding.fragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false continues from the last page requested; once the server has
                // reported no next page, no request is made.
                viewModel.requestNextPage(false);
                // Both indicators close after a fixed 1000 ms, not when the request finishes.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen becomes visible, including the first time, the list is reloaded
        // from page 1; this is also the initial load.
        viewModel.requestNextPage(true);
    }

}
