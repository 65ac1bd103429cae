/*
 * Shows a paged, pull-to-refresh list for one course and passes the course id and title flag into
 * LivePlayEavViewModel. initParam reads both values from the fragment arguments. initData then
 * hands them to the view model, wires refresh to freshList(false) and load-more to
 * freshList(true), and creates the adapter, which it stores on the view model and attaches to the
 * list. The view model holds the list state (mAdapter, isHaveNext, isShowTitle), and this class
 * only triggers its loads.
 */
package com.velmemex.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.adapter.EvaAdapter;
import com.velmemex.live.databinding.LivePlayEavBinding;
import com.velmemex.live.viewmodel.LivePlayEavViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/LiveFragment/Eva")
public class EvaluationFragment extends BaseFragment<LivePlayEavBinding, LivePlayEavViewModel> {

    /**
     * Read from the arguments and passed to the view model once in initData; setShowTitle writes
     * the view model's observable directly and does not update this field.
     */
    private boolean isShowTitle;
    /**
     * Stays true until the first onResume, so the resume that follows initData's load skips a
     * duplicate freshList.
     */
    private boolean isFirst = true;
    /**
     * Comes from the CourseId argument or setmCourseId and must hold its final value before
     * initData, which passes it on to the view model.
     */
    private int mCourseId;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_play_eav;
    }

    public int getmCourseId() {
        return mCourseId;
    }

    public void setmCourseId(int mCourseId) {
        this.mCourseId = mCourseId;
    }

    @Override
    public int initVariableId() {
        return com.velmemex.live.BR.livePlayEavViewModel;
    }

    public void setShowTitle(boolean showTitle) {
        viewModel.isShowTitle.set(showTitle);
    }

    @Override
    public void initParam() {
        super.initParam();

        Bundle argument = this.getArguments();
        // Without arguments, the values given through the setters are kept; if a key is absent,
        // Bundle returns 0 or false.
        if (argument != null) {
            mCourseId = argument.getInt("CourseId");
            isShowTitle = argument.getBoolean("showTitle");


        }
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.initData(mCourseId, isShowTitle);

        binding.fragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.freshList(false);
                // Closes the header after 1000 ms whatever the request outcome.
                refreshLayout.finishRefresh(1000);
            }
        });

        binding.fragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the view model reports no next page, no request is made and only a short
                // toast is shown; the footer still closes after 1000 ms.
                if (!viewModel.isHaveNext) {
                    ToastUtils.showShort("没有更多了");
                } else {
                    viewModel.freshList(true);
                }

                refreshLayout.finishLoadMore(1000);
            }
        });

        // The adapter is kept on the view model so it can feed it data.
        viewModel.mAdapter = new EvaAdapter<>(getActivity());
        viewModel.mAdapter.setHasStableIds(true);
        binding.listview.setAdapter(viewModel.mAdapter);


    }

    public void setIsUnionLive(boolean isUnionLive) {
        if (isUnionLive) ToastUtils.showShort(getString(R.string.union_live_tips));
        // Hides the list in union-live mode after showing the resource tip toast.
        if (null != binding.listview)
            binding.listview.setVisibility(isUnionLive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirst) {
            isFirst = false;
            return;
        }

        if (viewModel != null)
            viewModel.freshList(false);
    }
}
