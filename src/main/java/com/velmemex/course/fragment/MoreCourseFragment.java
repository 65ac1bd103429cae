/*
 * Lists more courses for the user to pick from. initParam takes the course list from a
 * serializable CoursesNameBean argument and keeps its names, and initData passes that list to the
 * view model. A "more_course_change_refresh" message through Messenger finishes the host activity.
 */
package com.velmemex.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.bean.ClassCourseInfoBean;
import com.velmemex.course.bean.CoursesNameBean;
import com.velmemex.course.databinding.MoreCourseFragmentBinding;
import com.velmemex.course.viewModel.MoreCourseViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

@SuppressLint("ValidFragment")
public class MoreCourseFragment extends BaseFragment<MoreCourseFragmentBinding, MoreCourseViewModel> {


    /**
     * Stays null when there are no arguments, and is then passed to the view model as null.
     */
    List<ClassCourseInfoBean> mCourseInfos;


    @SuppressLint("ValidFragment")
    public MoreCourseFragment() {
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.more_course_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.moreCourseViewModel;
    }


    @Override
    public void initParam() {
        super.initParam();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist the key must hold a CoursesNameBean; a missing key yields null
            // and getNames then throws.
            CoursesNameBean courseList = (CoursesNameBean) arguments.getSerializable("KEY_COURSE_INFO");
            mCourseInfos = courseList.getNames();
        }

    }


    @Override
    public void initData() {
        super.initData();
        viewModel.initData(mCourseInfos);


        // The Integer payload is ignored; any message under this token closes the host activity,
        // provided the fragment is still attached.
        Messenger.getDefault().register(this, "more_course_change_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer args) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });


    }


}
