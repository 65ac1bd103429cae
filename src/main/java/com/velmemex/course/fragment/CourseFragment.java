/*
 * Course home page, reachable through its router path. On initData it asks the view model for the
 * video definition and loads both course lists. The two pull-to-refresh layouts each reload the
 * current course data, end their refresh animation after a fixed delay, and have load-more turned
 * off.
 */
package com.velmemex.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.databinding.FragmentCourseBinding;
import com.velmemex.course.viewModel.CourseViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/CourseFragment/Course")
public class CourseFragment extends BaseFragment<FragmentCourseBinding, CourseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course;
    }

    @Override
    public int initVariableId() {
        return BR.courseViewModel;
    }

    /**
     * The view model is handed the activity and the binding; getActivity must not be null here.
     */
    @Override
    public CourseViewModel initViewModel() {
        return  new CourseViewModel(
                getActivity().getApplication(),
                getActivity(),
                binding
        );
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.getVideoDefinition();


        //刷新我的课程和全部课程
        viewModel.freshCourseData();
        binding.courseFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.freshCurrentCourseData();

                // Ends the refresh animation after 1000 ms whether or not the reload has finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        binding.courseFresh.setEnableLoadMore(false);
        // Same behaviour as courseFresh: both layouts reload through freshCurrentCourseData.
        binding.allRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.freshCurrentCourseData();

                refreshLayout.finishRefresh(1000);
            }
        });
        binding.allRefresh.setEnableLoadMore(false);


    }

}
