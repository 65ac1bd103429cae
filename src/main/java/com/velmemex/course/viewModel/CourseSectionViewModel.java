/*
 * Backs one section row in a course chapter list, holding the section data, bindable flags and
 * click commands. The chapter, lecture, practice and start-play commands first call
 * isCanJump2Play, which chains a learning-duration limit, a watch-order rule and a practice limit
 * over this section and the parent view model's chapter list. When that check passes, they route a
 * bundle to the play screen. The bundle carries the course, chapter and section ids, the course
 * name and a page index: 0 from chapterCommand and startPlayCommand, 1 from lectureCommand, 2 from
 * practiceCommand. The knowledge command opens a web page instead, and the remaining methods
 * format learning-time windows and choose a progress style for the layout.
 */
package com.velmemex.course.viewModel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.limit.chain.ChainLimitDuration;
import com.velmemex.course.limit.chain.ChainPracticeLimit;
import com.velmemex.course.limit.chain.ChainWatchOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.v1.ChainV1Tools;

/**
 * The parent view model is kept twice: as the base class's viewModel, used by knowledgeCommand to
 * start an activity, and as mViewModel, whose observableCapterList feeds the order and practice
 * checks.
 */
public class CourseSectionViewModel<VM extends CourseBaseViewModel> extends MultiItemViewModel {

    //该小课是否处于维护状态
    public ObservableBoolean isMaintain = new ObservableBoolean(false);
    //是否以小节进行播放页顺序切换
    private  final boolean watchInOrder;
    /**
     * Set once in the constructor, and every command reads the section id and name from it at
     * click time.
     */
    public ObservableField<AppIndexChapterListBean.CSectionList> chapterInfo = new ObservableField<>();
    private int capterPosition;
    private int mCourseId;
    private int mChapterId;
    private String mCourseName;
    /**
     * Shared with the rule chain, so each row checks against the same chapter list the parent
     * shows.
     */
    public CourseBaseViewModel mViewModel;
    private Context context;
    /**
     * Kept for the daily and dated learn-time strings; the first placeholder gets the start, the
     * second the end.
     */
    private static final String FORMAT_LIMIT_LEARN_TIME = "学习时间：%s至%s";

    public CourseSectionViewModel(VM viewModel, Context context, AppIndexChapterListBean.CSectionList item, int mCourseId, int mChapterId, int capterIndex, String courseName) {
        super(viewModel);
        chapterInfo.set(item);
        this.context = context;
        // Maintenance is detected only by the total-learn-hour text equalling the localized
        // maintain string. When set, startPlayCommand does nothing and both progress-style getters
        // return false.
        if (TextUtils.equals(item.getTotalLearnHour(), context.getString(R.string.course_video_maintain))) {
            isMaintain.set(true);
        }
        capterPosition = capterIndex;
        this.mCourseId = mCourseId;
        this.mChapterId = mChapterId;
        mViewModel = viewModel;
        mCourseName = courseName;
        // Read once per row, so a later change to this user setting reaches only rows built
        // afterwards.
        watchInOrder = UserInfoUtils.isWatchInOrder();
    }

    public int getCapterPosition() {
        return capterPosition;
    }

    public int getmCourseId() {
        return mCourseId;
    }

    public void setmCourseId(int mCourseId) {
        this.mCourseId = mCourseId;
    }

    public int getmChapterId() {
        return mChapterId;
    }

    public void setmChapterId(int mChapterId) {
        this.mChapterId = mChapterId;
    }

    public BindingCommand chapterCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the same bundle as startPlayCommand, but without the maintenance check.
            if (!isCanJump2Play(chapterInfo.get().getSectionId(), false)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_COURSE_ID", mCourseId);
            bundle.putInt("KEY_CHAPTER_ID", mChapterId);
            bundle.putInt("KEY_SECTION_ID", chapterInfo.get().getSectionId());
            bundle.putString("KEY_COURSE_NAME", mCourseName);
            bundle.putInt("KEY_COURSE_PAGE_INDEX", 0);

            ARouter.getInstance().build("/courseActivity/coursePlay").with(bundle).navigation();

        }
    });

    public BindingCommand lectureCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isCanJump2Play(chapterInfo.get().getSectionId(), false)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_COURSE_ID", mCourseId);
            bundle.putInt("KEY_CHAPTER_ID", mChapterId);
            bundle.putInt("KEY_SECTION_ID", chapterInfo.get().getSectionId());
            bundle.putString("KEY_COURSE_NAME", mCourseName);
            bundle.putInt("KEY_COURSE_PAGE_INDEX", 1);

            ARouter.getInstance().build("/courseActivity/coursePlay").with(bundle).navigation();
        }
    });
    //练习
    public BindingCommand practiceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passes true so the watch-order and practice-limit links know the practice tab was
            // the target.
            if (!isCanJump2Play(chapterInfo.get().getSectionId(), true)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_COURSE_ID", mCourseId);
            bundle.putInt("KEY_CHAPTER_ID", mChapterId);
            bundle.putInt("KEY_SECTION_ID", chapterInfo.get().getSectionId());
            bundle.putString("KEY_COURSE_NAME", mCourseName);
            bundle.putInt("KEY_COURSE_PAGE_INDEX", 2);

            ARouter.getInstance().build("/courseActivity/coursePlay").with(bundle).navigation();
        }
    });
    //知识点
    public BindingCommand knowledgeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The training id and application name go into the query so the page can tell which
            // training and app it was opened from; the name stays empty when context is null.
            int trainingId = BuildConfigHelper.getTrainingId();
            String applicationName = "";
            if (context != null) {
                applicationName = context.getResources().getString(R.string.application_name);
            }
            // Only the section name is URI-encoded, because it may hold spaces or non-ASCII text;
            // the other values are inserted as they are.
            String url = String.format("%s?sectionId=%s&title=%s&instId=%s&fromApp=%s&noNavbar=1", BuildConfigHelper.getKnowledgeUrl(), chapterInfo.get().getSectionId(), Uri.encode(chapterInfo.get().getSectionName()), trainingId, applicationName);
            Bundle bundle = new Bundle();
            bundle.putString("H5Url", url);
            viewModel.startActivity(H5Activity.class, bundle);
        }
    });
    //播放视频
    public BindingCommand startPlayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Maintenance is checked before the rule chain, so a maintained section never reaches
            // the chain from this command.
            if (isMaintain.get()) return;
            if (!isCanJump2Play(chapterInfo.get().getSectionId(), false)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_COURSE_ID", mCourseId);
            bundle.putInt("KEY_CHAPTER_ID", mChapterId);
            bundle.putInt("KEY_SECTION_ID", chapterInfo.get().getSectionId());
            bundle.putString("KEY_COURSE_NAME", mCourseName);
            bundle.putInt("KEY_COURSE_PAGE_INDEX", 0);

            ARouter.getInstance().build("/courseActivity/coursePlay").with(bundle).navigation();
        }
    });

    /**
     * 判断是否可以跳转至播放页
     *
     * @param clickSectionId  点击的小节id
     * @param isClickPractice 是否点击的练习
     * @return true可以跳转至播放页 false 不能跳转
     */
    private boolean isCanJump2Play(int clickSectionId, boolean isClickPractice) {
        KLog.e("isCanJump2Play", "点击的小节id是:" + clickSectionId);
        KLog.e("isCanJump2Play", "是否按照顺序播放:" + watchInOrder);
        KLog.e("isCanJump2Play", "要求的正确率:" + UserInfoUtils.getPracticeCorrectRate());
        // The chain is built fresh on each click in a fixed order: duration limit, then watch
        // order, then practice limit. Its run() result alone decides whether navigation happens.
        return new ChainV1Tools().addChain(new ChainLimitDuration(chapterInfo == null ? null : chapterInfo.get())).addChain(new ChainWatchOrder(watchInOrder, clickSectionId, mViewModel.observableCapterList, isClickPractice)).addChain(new ChainPracticeLimit(mViewModel.observableCapterList, clickSectionId, isClickPractice)).run();
    }


    /**
     * With an empty startDate and times 08:00 and 22:00, this returns "学习时间：每天08:00至22:00". With
     * dates, the result is the label, both dates, and the time range joined by "~".
     */
    public String getLimitTimeString(String startDate, String endDate, String startLearnTime, String endLearnTime) {
        KLog.e("getLimitTimeString=> startDate:" + startDate + " , endDate:" + endDate + " , startTime:" + startLearnTime + " , endTime:" + endLearnTime);
        // An empty start time means no window, so nothing is shown. startLearnTime must not be
        // null.
        if (startLearnTime.isEmpty()) return "";

        StringBuilder result = new StringBuilder();
        result.append("学习时间：");

        if (startDate == null || startDate.isEmpty()) {
            result.append("每天");
            result.append(startLearnTime);
            result.append("至");
            result.append(endLearnTime);
            return result.toString();
        }

        String startDateTemp;
        String endDateTemp;

        // The year check reads the section's own limit date strings, not the parameters. Those
        // strings must start with a four-digit year, or parseInt throws.
        if (chapterInfo.get().getLimitStartDateStr().trim().length() == 0 || chapterInfo.get().getLimitEndDateStr().trim().length() == 0) {
            return "";
        }
        int yearStart = Integer.parseInt(chapterInfo.get().getLimitStartDateStr().substring(0, 4));
        int yearEnd = Integer.parseInt(chapterInfo.get().getLimitEndDateStr().substring(0, 4));

        // Within one year, dates are shortened to MM.dd and everything stays on one line.
        if (yearStart == yearEnd) {
            startDateTemp = DateUtils.transDatePattern(startDate, "yyyy-MM-dd", "MM.dd");
            endDateTemp = DateUtils.transDatePattern(endDate, "yyyy-MM-dd", "MM.dd");
            result.append(startDateTemp);
            result.append("至");
            result.append(endDateTemp);
            result.append(" ");
            result.append(startLearnTime);
            result.append("~");
            result.append(endLearnTime);
        } else {
            startDateTemp = DateUtils.transDatePattern(startDate, "yyyy-MM-dd", "yyyy.MM.dd");
            endDateTemp = DateUtils.transDatePattern(endDate, "yyyy-MM-dd", "yyyy.MM.dd");
            result.append(startDateTemp);
            result.append("至");
            result.append(endDateTemp);
            // Across years, full yyyy.MM.dd dates are kept and the time range moves to a new line,
            // padded with full-width spaces so it sits under the text after the label.
            result.append("\n　　　　　");
            result.append(startLearnTime);
            result.append("~");
            result.append(endLearnTime);
        }

        return result.toString();
    }

    /**
     * True only when both dates are non-empty. Both arguments must be non-null.
     */
    public boolean isShowLimit(String limitStartDate, String limitEndDate) {
        if (!limitStartDate.isEmpty() && !limitEndDate.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Takes Unix seconds and multiplies them by 1000L into milliseconds for Date. Formatting uses
     * the device's default time zone.
     */
    public String getLimitLearnTime(int learnTimeStart, int learnTimeEnd, String showType) {
        // Zero for either bound, or a start after the end, means no window, and an empty string is
        // returned.
        if (learnTimeStart == 0 || learnTimeEnd == 0 || learnTimeStart > learnTimeEnd) return "";
        String result = "";
        // An empty showType means a daily window, so only HH:mm is shown, with the "每天" prefix on
        // the start.
        if (TextUtils.isEmpty(showType)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String startTime = "每天" + sdf.format(new Date(learnTimeStart * 1000l));
            String endTime = sdf.format(new Date(learnTimeEnd * 1000l));
            result = String.format(FORMAT_LIMIT_LEARN_TIME, startTime, endTime);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String startTime = sdf.format(new Date(learnTimeStart * 1000l));
            String endTime = sdf.format(new Date(learnTimeEnd * 1000l));
            // The first four characters are the year. When both years match, substring(5) drops
            // the "yyyy." prefix, leaving "MM.dd HH:mm" for each side.
            if (startTime.substring(0, 4).equals(endTime.substring(0, 4))) {
                result = String.format(FORMAT_LIMIT_LEARN_TIME, startTime.substring(5), endTime.substring(5));
                result = result.replace("\n　　　　　", "");
            } else {
                if (startTime.contains("每天")) {
                    result = result.replace("\n　　　　　", "");
                } else {
                    result = String.format(FORMAT_LIMIT_LEARN_TIME, startTime, endTime);
                    if (UserInfoUtils.getProgressStyle() == 0) {
                        result = result.replace("\n　　　　　", "");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Style 0 and style 1 exclude each other. Any other style value, or maintenance, makes both
     * getters false.
     */
    public boolean showProgressStyle0() {
        return !isMaintain.get() && UserInfoUtils.getProgressStyle() == 0;
    }

    public boolean showProgressStyle1() {
        return !isMaintain.get() && UserInfoUtils.getProgressStyle() == 1;
    }

}
