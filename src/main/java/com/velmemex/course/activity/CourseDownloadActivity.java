/*
 * Shows the course_download_activity layout bound to a CourseDownloadViewModel and passes it the
 * course id from the launch intent. Before the activity is destroyed, it calls release on each
 * item in the view model's chapter list.
 */
package com.velmemex.course.activity;

import android.os.Bundle;

import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.databinding.CourseDownloadActivityBinding;
import com.velmemex.course.viewModel.CourseDownloadViewModel;
import com.velmemex.course.viewModel.DownloadItemViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Offline download of a course: chapters and sections with their download state.
 * Extra "CourseId" names the course.
 */
public class CourseDownloadActivity extends BaseActivity<CourseDownloadActivityBinding, CourseDownloadViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.course_download_activity;
    }

    @Override
    public int initVariableId() {
        return BR.courseDownloadViewModel;
    }

    @Override
    public CourseDownloadViewModel initViewModel() {
        // The view model is built directly and given this activity as well as the application.
        return new CourseDownloadViewModel(getApplication(), this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Missing extras give 0, and getInt also returns 0 when "CourseId" is absent, so the view
        // model always receives an int.
        viewModel.initData(extras == null ? 0 : extras.getInt("CourseId"));
    }

    @Override
    protected void onDestroy() {
        // Guards against a destroy that happens before a view model exists.
        if (viewModel != null) {
            // Items are released before super.onDestroy runs, while the list is still reachable
            // through viewModel.
            for (DownloadItemViewModel item : viewModel.observableChapterList) {
                item.release();
            }
        }
        super.onDestroy();
    }
}
