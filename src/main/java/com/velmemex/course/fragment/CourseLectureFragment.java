/*
 * Shows a lecture page whose URL the host pushes in through setWebViewUrl, which stores it in the
 * view model's lectureUrl for the layout binding to show.
 */
package com.velmemex.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.databinding.FragmentCourseLectureBinding;
import com.velmemex.course.viewModel.course.CourseLectureViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;

public class CourseLectureFragment extends BaseFragment<FragmentCourseLectureBinding, CourseLectureViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.fragment_course_lecture;
    }

    @Override
    public int initVariableId() {
        return BR.lectureViewModel;
    }

    /**
     * Before the view model exists the URL is logged and dropped, so callers must call again once
     * the fragment is set up.
     */
    public void setWebViewUrl(String webViewUrl) {
        if (viewModel == null) {
            KLog.e("viewModel是空");
        } else {
            viewModel.lectureUrl.set(webViewUrl);
        }
    }
}
