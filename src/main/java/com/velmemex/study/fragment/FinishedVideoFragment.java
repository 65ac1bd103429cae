/*
 * Lists the downloaded videos of one download category. initParam reads the category bean from the
 * arguments; initData then queries storage through StorageUtils and passes both results to the
 * view model, which this fragment builds itself from the activity and its application. A scroll
 * listener closes any open swipe menu.
 */
package com.velmemex.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.databinding.FinishedVideoFragmentBinding;
import com.velmemex.study.utils.StorageUtils;
import com.velmemex.study.viewmodel.FinishedVideoViewModel;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 已下载视频列表
 */
public class FinishedVideoFragment extends BaseFragment<FinishedVideoFragmentBinding, FinishedVideoViewModel> {

    /**
     * Stays null when the fragment has no arguments or the "KEY_SHOW_VIDEO_DETAIL" entry is
     * absent, and that null is passed on to the view model.
     */
    private DownloadCategoryInfoBean mDownloadInfo;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.finished_video_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.finishedVideoViewModel;
    }

    @Override
    public FinishedVideoViewModel initViewModel() {
        // Needs an attached activity, since both the application and the activity come from
        // getActivity().
        return new FinishedVideoViewModel(getActivity().getApplication(), getActivity());
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDownloadInfo = (DownloadCategoryInfoBean) arguments.getSerializable("KEY_SHOW_VIDEO_DETAIL");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Storage is queried each time initData runs, so the view model gets the map as it is at
        // that moment.
        Map<Integer, String> resMap = StorageUtils.queryWithStorageManager(getContext());
        viewModel.initData(resMap, mDownloadInfo);
        binding.downloadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                viewModel.downloadAdapter.setScrollingMenu(null);
                viewModel.downloadAdapter.closeOpenMenu();
            }
        });
    }

}
