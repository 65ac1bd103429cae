/*
 * Holds the handout page state for the play screen. initData(String) either hides the page when
 * the URL is empty or shows it and publishes the URL through webUrl. The chapter-tree overload
 * does nothing.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velmemex.base.bean.CourseWareBean;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 讲义页
 */
public class CoursePlayLectureItemViewModel extends CoursePlayBaseViewModel {

    public ObservableField<String> webUrl = new ObservableField<>("");
    public ObservableBoolean visible = new ObservableBoolean(true);

    public CoursePlayLectureItemViewModel(Application application, int courseId, int chapterId, int sectionId, Context context, String courseName) {
        super(application, courseId, chapterId, sectionId, context, courseName);
    }

    @Override
    public void initData(CourseWareBean allChapters, CoursePlayViewModel courseViewModel) {

    }

    @Override
    public void initData(String webUrl) {
        // On an empty URL, webUrl keeps whatever value it already had and only the visibility
        // changes.
        if (StringUtils.isEmpty(webUrl)) {
            visible.set(false);
            return;
        } else {
            visible.set(true);
        }
        this.webUrl.set(webUrl);
    }
}
