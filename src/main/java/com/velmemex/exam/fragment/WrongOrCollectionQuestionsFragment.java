/*
 * Shows a tabbed pager of question lists inside a pull-to-refresh layout and asks the view model
 * to load the list for the selected tab. Tab 0 loads through getPractice(3), and any other tab
 * passes its own position to getTestOrMockPaper. mCurrentPosition is set when a tab is selected
 * and is read by the refresh listener, the resume handler and a Messenger callback, so each of
 * them reloads whichever tab is current.
 */
package com.velmemex.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.FragmentWrongOrCollectionQuestionsBinding;
import com.velmemex.exam.viewModel.WrongOrCollectionQuestionsViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/ExamFragment/wrongOrCollection")
public class WrongOrCollectionQuestionsFragment extends BaseFragment<FragmentWrongOrCollectionQuestionsBinding, WrongOrCollectionQuestionsViewModel> {
    /**
     * False until the first onResume, which lets that first resume pass without a reload.
     */
    private boolean isResumed;
    /**
     * Index of the last selected tab; it stays 0 until a tab selection is reported.
     */
    private int mCurrentPosition;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wrong_or_collection_questions;
    }

    @Override
    public int initVariableId() {
        return BR.wrongOrCollectionQuestionsViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "Type" argument sets the view model's layoutType and defaults to 0 when the key
            // is absent; with no arguments at all, layoutType keeps its own initial value.
            viewModel.layoutType = bundle.getInt("Type", 0);
        }
        initWidget();
        // The view model is registered as subscriber under this token, so a message sent with it
        // reloads the current tab the same way a pull-down refresh does.
        Messenger.getDefault().register(viewModel, "RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                // 重新请求网络数据
                if (mCurrentPosition == 0) {
                    viewModel.getPractice(3);
                } else {
                    viewModel.getTestOrMockPaper(mCurrentPosition);
                }
            }
        });
    }

    private void initWidget() {
        final TabLayout tabLayout = binding.tabLayout;
        ViewPager viewPager = binding.viewPager;
        // Linking the tabs to the pager and adding the page listener keeps the selected tab and
        // the swiped page in step in both directions.
        tabLayout.setupWithViewPager(binding.viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentPosition = tab.getPosition();
                if (mCurrentPosition > 0) {
                    // The tag marks a tab as already loaded, so only its first selection fetches
                    // data; refresh, resume and the Messenger callback still refetch regardless of
                    // the tag.
                    if (tab.getTag() == null) {
                        viewModel.getTestOrMockPaper(mCurrentPosition);
                        tab.setTag(mCurrentPosition);
                    }
                }else {
                    if (tab.getTag() == null) {
                        viewModel.getPractice(3);
                        tab.setTag(mCurrentPosition);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        SmartRefreshLayout refreshLayout = binding.fragmentWrongQuesRefreshView;
        // Only pull-down refresh is used here.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mCurrentPosition == 0) {
                    viewModel.getPractice(3);
                } else {
                    viewModel.getTestOrMockPaper(mCurrentPosition);
                }
                // The header closes after 1000 ms, whatever the outcome of the request.
                refreshlayout.finishRefresh(1000);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later resume, such as returning from another
        // screen, reloads the current tab.
        if (!isResumed) {
            isResumed = true;
        } else {
            if (mCurrentPosition == 0) {
                viewModel.getPractice(3);
            } else {
                viewModel.getTestOrMockPaper(mCurrentPosition);
            }
        }

    }
}
