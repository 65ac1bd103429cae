/*
 * Shows the teacher list with pull-to-refresh and load-more. The first load and every refresh call
 * requestTeacherList(true, false); every load-more calls requestTeacherList(false, true). Both
 * gestures close their indicator after a fixed delay rather than when the reply arrives.
 */
package com.velmemex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.TeacherListFragmentBinding;
import com.velmemex.home.viewModel.TeacherListFragmentViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TeacherListFragment extends BaseFragment<TeacherListFragmentBinding, TeacherListFragmentViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.teacher_list_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.teacherListViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses the same flags as a refresh.
        viewModel.requestTeacherList(true,false);

        //刷新
        binding.homeSmartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.requestTeacherList(true,false);
                // The header closes after 1000 ms, whether or not the reload has finished.
                refreshlayout.finishRefresh(1000);
            }
        });

        //加载更多
        binding.homeSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flags are the reverse of the refresh call: this pair is used only for paging
                // further.
                viewModel.requestTeacherList(false,true);
                // The footer closes after 1000 ms, independent of the request.
                refreshLayout.finishLoadMore(1000);
            }
        });

    }


}
