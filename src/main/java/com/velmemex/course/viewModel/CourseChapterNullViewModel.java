/*
 * A section item that passes every argument unchanged to CourseSectionViewModel;
 * CourseChapterViewModel.freshView puts one, typed NULL_ITEM, in place of each section of a
 * collapsed chapter.
 */
package com.velmemex.course.viewModel;

import android.content.Context;

import com.velmemex.course.bean.AppIndexChapterListBean;

public class CourseChapterNullViewModel extends CourseSectionViewModel {


    public CourseChapterNullViewModel(CourseBaseViewModel viewModel, Context context,
                                      AppIndexChapterListBean.CSectionList chapterInfo,
                                      int courseId, int chapterId,int capterIndex,String mCourseName) {
        super(viewModel,context,chapterInfo,courseId,chapterId,capterIndex,mCourseName);
    }

}
