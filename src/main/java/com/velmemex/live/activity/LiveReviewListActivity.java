/*
 * Paged list screen that drives the view model's paging directly instead of through a type. A
 * refresh resets the page number, the load-more flag and the liveReviews list before it requests
 * again. Load-more asks for the next page while canLoadMore holds, and the first request is made
 * when the data is set up.
 */
package com.velmemex.live.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.ActivityLiveReviewListBinding;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Live replays of the user's class (guests: the public ones). A row plays the replay: a bought
 * one in the course player, any other directly.
 */
@Route(path = "/live/LiveReviewList")
public class LiveReviewListActivity extends BaseActivity<ActivityLiveReviewListBinding, AuditionLiveListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_review_list;
    }

    @Override
    public int initVariableId() {
        return BR.liveListModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarView(binding.statusBarView).statusBarDarkFont(true).init();
        binding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            // All three resets come before the request, so the page-1 results do not land after
            // stale rows or a later page number.
            viewModel.pageNum = 1;
            viewModel.canLoadMore.set(true);
            viewModel.liveReviews.clear();
            viewModel.requestLiveReviewList();
            refreshLayout.finishRefresh(1000);
        });
        binding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request so the next page is fetched.
            if (viewModel.canLoadMore.get()) {
                viewModel.pageNum++;
                viewModel.requestLiveReviewList();
            } else {
                // With nothing more to load, the user gets a short toast instead of a request.
                ToastUtils.showShort("没有更多了");
            }
            // The footer closes after 1000 ms on both branches.
            refreshLayout.finishLoadMore(1000);
        });
        // The first request uses whatever pageNum the view model starts with; it is not reset
        // here.
        viewModel.requestLiveReviewList();
    }
}
