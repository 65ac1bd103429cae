/*
 * Shows a refreshable list of audition classes. initData sets the title, attaches pull-to-refresh
 * and load-more listeners to messageFresh, and requests the first page. Each gesture calls the
 * view model's getAuditionClassList, passing true for refresh and the initial load and false for
 * load-more. It then ends its own indicator after a fixed 1000 ms delay, whether or not the
 * request has returned.
 */
package com.velmemex.home.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.ActivityYdyAuditionLayoutBinding;
import com.velmemex.home.viewModel.HomeAuditionViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * ARouter resolves navigation to this screen by this path string.
 */
@Route(path = "/HomeActivity2/Audition")
public class HomeAuditionActivity extends BaseActivity<ActivityYdyAuditionLayoutBinding, HomeAuditionViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ydy_audition_layout;
    }

    @Override
    public int initVariableId() {
        // Tells the base activity which layout variable receives the view model; it matches the
        // binding's homeAuditionViewModel slot.
        return BR.homeAuditionViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleView.setTitleName(getString(R.string.home_menu_audition));
        binding.messageFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.getAuditionClassList(true);
                refreshlayout.finishRefresh(1000);
            }
        });
        binding.messageFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.getAuditionClassList(false);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // The first fetch passes the same true argument as a pull-to-refresh, so opening the
        // screen and refreshing follow the same path.
        viewModel.getAuditionClassList(true);
    }
}
