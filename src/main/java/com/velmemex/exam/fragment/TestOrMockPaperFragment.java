/*
 * Paper-list screen for either mock or past exam papers, chosen by the "paperType" argument, with
 * paged loading through TestOrMockPaperViewModel. initData copies paperType and classId from the
 * arguments, sets the title, starts the first load and then wires the refresh layout. Refresh
 * resets paging to page 1 with 6 per page and refetches, while load-more advances the page only
 * when the view model reports a next page.
 */
package com.velmemex.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.FragmentTestOrMockPaperBinding;
import com.velmemex.exam.viewModel.TestOrMockPaperViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TestOrMockPaperFragment extends BaseFragment<FragmentTestOrMockPaperBinding, TestOrMockPaperViewModel> {

    public static final String TEXT_COURSE_CHANGE_REFRESH = "TEXT_COURSE_CHANGE_REFRESH";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_test_or_mock_paper;
    }

    @Override
    public int initVariableId() {
        return BR.paperListViewModel;
    }

    @Override
    public TestOrMockPaperViewModel initViewModel() {
        // Built by hand from the hosting activity's application and the activity itself, so
        // getActivity() must be non-null here.
        return new TestOrMockPaperViewModel(getActivity().getApplication(), getActivity());
    }
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if(bundle != null){
            // getInt returns 0 for a missing key, so a bundle without "paperType" leads to the
            // real-exam title below.
            viewModel.paperType = bundle.getInt("paperType");
            viewModel.classId = bundle.getInt("classId");
        }
        // Only 1 selects the mock-exam title; any other value, 0 included, shows the real-exam
        // title.
        if(viewModel.paperType ==1) {
            binding.customTitle.setTitleName(getString(R.string.module_exam_bank_title_mock_exam));
        }else{
            binding.customTitle.setTitleName(getString(R.string.module_exam_bank_title_real_exam));
        }
        viewModel.getData();
        initWidget();
    }
    /**
     * 初始化控件
     */
    private void initWidget() {
        SmartRefreshLayout fragmentTestOrMockRefreshLayout = binding.fragmentTestOrMockRefreshLayout;
        fragmentTestOrMockRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging at page 1 with size 6 and empties the list before
                // refetching, so the first page is not added after the old items.
                viewModel.page = 1;
                viewModel.pageSize = 6;
                viewModel.items.clear();
                viewModel.getTestPaper();
                refreshlayout.finishRefresh(1000,viewModel.requestSuccess); //传入false表示刷新失败
            }
        });
        fragmentTestOrMockRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no next page the counter stays where it is, e.g. at 3, and only the "没有更多了"
                // (no more) toast shows.
                if(viewModel.hasNextPage){
                    viewModel.page++;
                    viewModel.getTestPaper();
                }else{
                    ToastUtils.showShort("没有更多了");
                }
                // The load-more spinner closes after one second on both branches.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private boolean isResumed;
    @Override
    public void onResume() {
        super.onResume();
    }

}
