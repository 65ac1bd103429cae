/*
 * Chain link that blocks opening a section while an earlier section in the list fails the
 * watch-in-order setting. runSelf scans the rows in list order and stops at the clicked section
 * id. At the first earlier section that fails, it shows a toast and returns false; otherwise it
 * hands on to super.runSelf(). The type and mode are read from UserInfoUtils once per call.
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
 * Watch-in-order rule of the course list: every section before the clicked one must be finished
 * (WatchInOrderType FINISHED_VIDEO, per mode) or watched once (WATCHED_VIDEO).
 */
public class ChainWatchOrder extends AbChainV1 {
    /**
     * When false, the whole check is skipped regardless of the user's settings.
     */
    private final boolean watchInOrder;
    private final int clickSectionId;
    private final ObservableList<MultiItemViewModel> rows;
    private final boolean isClickPractice;

    public ChainWatchOrder(boolean watchInOrder, int clickSectionId, ObservableList<MultiItemViewModel> rows, boolean isClickPractice) {
        this.watchInOrder = watchInOrder;
        this.clickSectionId = clickSectionId;
        this.rows = rows;
        this.isClickPractice = isClickPractice;
    }

    @Override
    protected boolean runSelf() {
        if (!watchInOrder || rows == null) {
            return super.runSelf();
        }
        int type = UserInfoUtils.getWatchInOrderType();
        int mode = UserInfoUtils.getWatchInOrderMode();
        for (MultiItemViewModel row : rows) {
            if (!(row instanceof CourseSectionViewModel)) continue;
            Object info = ((CourseSectionViewModel) row).chapterInfo.get();
            if (!(info instanceof AppIndexChapterListBean.CSectionList)) continue;
            AppIndexChapterListBean.CSectionList section = (AppIndexChapterListBean.CSectionList) info;
            // The clicked section itself is not checked; if its id never appears, every section
            // row is.
            if (section.getSectionId() == clickSectionId) {
                break;
            }
            if (type == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                // Mode 1 also needs the finish flag; for example, 0 remaining seconds but not
                // finished blocks in mode 1 and passes in any other mode.
                boolean unfinished = mode == 1
                        ? section.getRemainingSeconds() > 0 || !section.isFinish()
                        : section.getRemainingSeconds() > 0;
                if (unfinished) {
                    ToastUtils.showShort("前序小节还未看完,请按小节顺序观看");
                    return false;
                }
            } else if (type == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
                if (!section.isWatched()) {
                    ToastUtils.showShort("前序小节还未看过,请按小节顺序观看");
                    return false;
                }
            }
        }
        return super.runSelf();
    }
}
