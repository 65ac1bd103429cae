/*
 * One link of an AbChainV1 check chain, run before a section of the course list is opened. runSelf
 * walks the rows in list order up to the clicked section and either shows a toast and returns
 * false or defers to super.runSelf(). The practice correct rate and the watch-in-order settings
 * are read from UserInfoUtils on every call, so the outcome follows the current stored values.
 * Rows that are not CourseSectionViewModel, or that hold no CSectionList, are skipped.
 */
package com.velmemex.course.limit.chain;

import androidx.databinding.ObservableList;

import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.viewModel.CourseSectionViewModel;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.v1.AbChainV1;

/**
 * Practice rule of the course list: with a required correct rate (> 0) every earlier section's
 * practice must have passed; a practice click also needs the clicked section's video done first
 * (as CoursePlayActivity.isCanChangePracticePage).
 */
public class ChainPracticeLimit extends AbChainV1 {
    /**
     * The course screen's row list; when it is null, the check passes straight to super.runSelf().
     */
    private final ObservableList<MultiItemViewModel> rows;
    private final int clickSectionId;
    private final boolean isClickPractice;

    public ChainPracticeLimit(ObservableList<MultiItemViewModel> rows, int clickSectionId, boolean isClickPractice) {
        this.rows = rows;
        this.clickSectionId = clickSectionId;
        this.isClickPractice = isClickPractice;
    }

    @Override
    protected boolean runSelf() {
        if (rows == null) {
            return super.runSelf();
        }
        // A rate of -1 disables the clicked-section video check, and only a rate above 0 enforces
        // earlier practices.
        double rate = UserInfoUtils.getPracticeCorrectRate();
        for (MultiItemViewModel row : rows) {
            if (!(row instanceof CourseSectionViewModel)) continue;
            Object info = ((CourseSectionViewModel) row).chapterInfo.get();
            if (!(info instanceof AppIndexChapterListBean.CSectionList)) continue;
            AppIndexChapterListBean.CSectionList section = (AppIndexChapterListBean.CSectionList) info;
            // Reaching the clicked section ends the scan, so sections after it are never
            // inspected.
            if (section.getSectionId() == clickSectionId) {
                // For example, with rate 0.6, a practice click on a section with 120 remaining
                // seconds under FINISHED_VIDEO is blocked here.
                if (isClickPractice && rate != -1 && !isVideoDone(section)) {
                    ToastUtils.showShort("视频未看完,无法进行章节练习");
                    return false;
                }
                break;
            }
            // Sections without practice are passed over; if the clicked id is absent, every
            // section row in the list is checked against this rule.
            if (rate > 0 && section.isHasPractice() && !section.isPracticePassed()) {
                ToastUtils.showShort("前序小节练习还未达标,请先将练习达标");
                return false;
            }
        }
        return super.runSelf();
    }

    /**
     * FINISHED_VIDEO needs no remaining seconds, plus the finish flag in mode 1; WATCHED_VIDEO
     * needs the watched flag; any other type counts as done.
     */
    private boolean isVideoDone(AppIndexChapterListBean.CSectionList section) {
        int type = UserInfoUtils.getWatchInOrderType();
        if (type == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
            if (UserInfoUtils.getWatchInOrderMode() == 1) {
                return section.getRemainingSeconds() <= 0 && section.isFinish();
            }
            return section.getRemainingSeconds() <= 0;
        } else if (type == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
            return section.isWatched();
        }
        return true;
    }
}
