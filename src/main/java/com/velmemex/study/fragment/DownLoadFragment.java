/*
 * Shows the course download list: the layout and the binding variable go to the base fragment, and
 * initData hands the activity to the view model and hooks the list's scrolling. Any change in
 * scroll state closes the open swipe menu in the view model's adapter.
 */
package com.velmemex.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.DownloadFragmentBinding;
import com.velmemex.study.viewmodel.DownLoadViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 课程下载列表
 */
public class DownLoadFragment extends BaseFragment<DownloadFragmentBinding, DownLoadViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.download_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.downLoadViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(getActivity());
        // The scrolling-menu reference is cleared before closeOpenMenu, so no row stays tracked as
        // mid-swipe once the list moves; this runs on every state change, idle included.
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
