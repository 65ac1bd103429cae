/*
 * Holds the course shown on the detail screen, and hides the bound layout's teacher block when the
 * course has neither a teacher photo URL nor a teacher name.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.course.bean.CourseInfoBean;
import com.velmemex.course.databinding.CourseDetailFragmentBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CourseDetailViewModel extends BaseViewModel {

    public ObservableField<CourseInfoBean> courseInfo = new ObservableField<>();

    private CourseDetailFragmentBinding mBinding;

    public CourseDetailViewModel(@NonNull Application application, CourseDetailFragmentBinding binding) {
        super(application);
        mBinding = binding;
    }

    public void setCourseInfo(CourseInfoBean courseInfo){
        this.courseInfo.set(courseInfo);
        // courseInfo must be non-null, since its getters are called. The layout is only ever set
        // to GONE here, so once hidden it stays hidden for later calls.
        if(TextUtils.isEmpty(courseInfo.getTeacherHeadUrl()) &&
                TextUtils.isEmpty(courseInfo.getTeacherName())){
            mBinding.teacherLayout.setVisibility(View.GONE);
        }

    }



}
