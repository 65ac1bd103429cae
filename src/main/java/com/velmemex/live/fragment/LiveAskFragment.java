/*
 * Lists questions for one section with pull-to-refresh and paging, and opens
 * SubmitAskDialogActivity so the user can post a new one. The owner sets the section id and name
 * through the setters before initData, which copies them into LiveAskViewModel and starts the
 * first load. Paging state (page, items, hasNextPage, requestSuccess) lives in the view model, and
 * this class changes it directly before each getListData call. onResume reloads from page 1, so a
 * question submitted in the dialog shows up when the user returns.
 */
package com.velmemex.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.activity.SubmitAskDialogActivity;
import com.velmemex.live.databinding.LiveAskLayoutBinding;
import com.velmemex.live.viewmodel.LiveAskViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @des 直播问答
 */
public class LiveAskFragment extends BaseFragment<LiveAskLayoutBinding, LiveAskViewModel> {
    /**
     * Set only through setSectionId; it must be set before initData because it is copied into the
     * view model there and sent as the sectionId extra.
     */
    private int SectionId;
    private String SectionName;
    /**
     * Set once initData has loaded, so the resume that immediately follows does not fetch the
     * first page again.
     */
    private boolean skipNextResumeReload;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_ask_layout;
    }

    @Override
    public int initVariableId() {
        return BR.liveAskModel;
    }


    @Override
    public void initData() {
        super.initData();
        initWidget();
        viewModel.mSectionId = SectionId;
        viewModel.getListData();
        skipNextResumeReload = true;
        viewModel.mSectionName = SectionName;
        binding.askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SubmitAskDialogActivity.class);
                intent.putExtra("sectionId", SectionId);
                intent.putExtra("sectionName", SectionName);

                // Request code 1234 has no result handling in this class; the refresh after the
                // dialog comes from onResume.
                startActivityForResult(intent, 1234, null);

            }
        });
    }

    private void initWidget() {
        SmartRefreshLayout askSmartRefresh = binding.askSmartRefresh;

        askSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and clears items before fetching, so the refreshed first page
                // replaces the list instead of being appended.
                viewModel.page = 1;
                viewModel.items.clear();
                viewModel.getListData();
                // Passes the view model's requestSuccess value as it stands at this moment as the
                // refresh outcome, with a 1000 ms delay.
                refreshlayout.finishRefresh(1000, viewModel.requestSuccess);


            }
        });

        askSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching, e.g. from page 2 the request asks for page 3;
                // on the last page only a toast is shown.
                if (viewModel.hasNextPage) {
                    viewModel.page++;
                    viewModel.getListData();
                } else {
                    ToastUtils.showShort("没有更多了");
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume except the one right after initData resets to page 1, clears the list and reloads.
        if (skipNextResumeReload) {
            skipNextResumeReload = false;
            return;
        }
        viewModel.page = 1;
        viewModel.items.clear();
        viewModel.getListData();
    }
}
