/*
 * Abstract base for the play page's tab view models. It stores the course, chapter and section
 * ids, a context and the course name passed to the constructor. Subclasses fill in one of two
 * initData overloads: one builds from the full chapter tree, the other from a page URL.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;

import com.velmemex.base.bean.CourseWareBean;

/**
 * 播放页基类
 */
public abstract class CoursePlayBaseViewModel extends CourseBaseViewModel {

    protected int mCourseId, mChapterId, mSectionId;

    protected String mCourseName;

    protected Context mContext;

    public CoursePlayBaseViewModel(Application application, int courseId, int chapterId, int sectionId, Context context, String courseName) {
        super(application);
        mCourseId = courseId;
        mChapterId = chapterId;
        mSectionId = sectionId;
        mContext = context;
        mCourseName = courseName;
    }

    public abstract void initData(CourseWareBean allChapters, CoursePlayViewModel courseViewModel);

    public abstract void initData(String webUrl);
}
