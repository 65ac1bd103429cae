/*
 * The play-section counterpart of the null item: it passes every argument unchanged to
 * CoursePlaySectionViewModel, and freshView puts one, typed NULL_ITEM, in place of each play
 * section of a collapsed chapter.
 */
package com.velmemex.course.viewModel;

import android.content.Context;

import com.velmemex.base.bean.CourseWareBean;

public class CourseChapterPlayNullViewModel extends CoursePlaySectionViewModel {

    public CourseChapterPlayNullViewModel(CourseBaseViewModel viewModel, Context context,
                                          CourseWareBean.CourseSection chapterInfo,
                                          int courseId, int chapterId,int capterIndex,boolean isPlay) {
        super(viewModel,context,chapterInfo,courseId,chapterId,capterIndex,isPlay);
    }

}
