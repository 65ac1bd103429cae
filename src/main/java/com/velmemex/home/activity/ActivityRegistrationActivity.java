/*
 * Opens through the route "/FZ/Registration" and binds ActivityRegistrationViewModel to the
 * registration layout. initData sets up the status bar and title, then turns on pull-to-refresh.
 * It then makes one first request for the data.
 */
package com.velmemex.home.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.ActivityRegistrationLayoutBinding;
import com.velmemex.home.viewModel.ActivityRegistrationViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Activity registration screen (FZZY): lists the classes open for registration. Pull-to-refresh
 * reloads the list; load-more is off (the server returns the whole list).
 */
@Route(path = "/FZ/Registration")
public class ActivityRegistrationActivity extends BaseActivity<ActivityRegistrationLayoutBinding, ActivityRegistrationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_registration_layout;
    }

    @Override
    public int initVariableId() {
        // The layout declares its view model variable as recommendViewModel, so that is the id the
        // base activity binds.
        return BR.recommendViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // status_bar_view takes the status bar's height, and the bar's text is drawn dark for a
        // light background.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
        binding.titleView.setTitleName(getString(R.string.home_activity_registration_title));
        binding.smartRefreshView.setEnableLoadMore(false);
        binding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            viewModel.requestData();
            // The spinner closes after a fixed 1000 ms, not when requestData's reply arrives.
            refreshLayout.finishRefresh(1000);
        });
        // Loads once on open, before any pull.
        viewModel.requestData();
    }
}
