/*
 * Shows one teacher: the name, avatar and introduction are copied from the fragment arguments into
 * the view model's observable fields, and the teacher id from the same arguments starts a course
 * request.
 */
package com.velmemex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.TeacherDetailFragmentBinding;
import com.velmemex.home.viewModel.TeacherDetailFragmentViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TeacherDetailFragment extends BaseFragment<TeacherDetailFragmentBinding, TeacherDetailFragmentViewModel> {

    /**
     * Holds -1 until the arguments supply an id.
     */
    private int teacherId = -1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.teacher_detail_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.teacherDetailViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null){
            viewModel.name.set(getArguments().getString("name"));
            viewModel.avatar.set(getArguments().getString("avatar"));
            viewModel.introduce.set(getArguments().getString("introduce"));

            // Bundle.getInt returns 0 for a missing key, so arguments without teacherId skip the
            // course request below.
            teacherId = getArguments().getInt("teacherId");
        }

        if (teacherId != 0){
            viewModel.requestTeacherCourses(true,false,teacherId);
        }

        // Keeps up to 20 off-screen rows and turns nested scrolling off, so the list scrolls with
        // its parent.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }
}
