/*
 * Shows chapter-practice content through ChapterPracticeViewModel bound to the layout, with
 * pull-to-refresh reloading the whole list. initData asks the view model to load first, then wires
 * the refresh layout so a pull clears the bound list and requests the chapter data again.
 * Load-more is switched off, so pull-down is the only gesture offered.
 */
package com.velmemex.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.ChapterPracticeFragmentBinding;
import com.velmemex.exam.viewModel.ChapterPracticeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ChapterPracticeFragment extends BaseFragment<ChapterPracticeFragmentBinding, ChapterPracticeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.chapter_practice_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.chapterPracticeViewModel;
    }

    @Override
    public ChapterPracticeViewModel initViewModel() {
        // Built by hand from the hosting activity's application and the activity itself, so
        // getActivity() must be non-null when this runs.
        return new ChapterPracticeViewModel(getActivity().getApplication(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData();
        SmartRefreshLayout fragmentTestOrMockRefreshLayout = binding.fragmentTestOrMockRefreshLayout;
        fragmentTestOrMockRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The bound list is emptied before the new request is made, not when its result
                // arrives.
                viewModel.observableArrayList.clear();
                viewModel.getChapterPractice();
                // The spinner closes after a fixed one-second delay, whether or not the request
                // has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        fragmentTestOrMockRefreshLayout.setEnableLoadMore(false);
    }

}
