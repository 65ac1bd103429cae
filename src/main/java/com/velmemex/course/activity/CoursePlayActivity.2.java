package com.velmemex.course.activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.widget.SeekBar;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 播放器界面
 */
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
        implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    public int courseId;
    public int sectionId;
    //所有的章节和小节的列表 包含试卷相关的信息
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private int currentChildPosition;

    private int permissionType = 0;

    //当前播放的小节的对象
    CourseWareBean.CourseSection currentSection = null;
    //当前播放小节的所在的位置 方便更新进度条
    private int currentGroupPosition;

    /**
     * Position saved as the last study time when switching away from a section.
     */
    private int currentProgress = 0;

    /**
     * Set in changeSection for sections with video.
     */
    private double widthPerSecond;

    private boolean isReplay;
    //播放暂停标志位
    private boolean isPaused = false;
    //播放完成标志位,播放完成就不需要进行历史播放时长的存储了
    private boolean isComplete = false;
    private boolean isError = false;
    private int mUserId = 0;
    private final CourseCatalogFragment.ActionListener actionListener = new CourseCatalogFragment.ActionListener() {
        @Override
        public void playPauseVideo() {
            KLog.e("尝试切换播放/暂停状态:" + isError);
            //播放错误之后需要重新请求播放地址
            if (isError) {
                KLog.e("准备重新播放");
                startPlayWithAuth(currentSection);
                return;
            }
            if (!isPrepared) {
                KLog.e("当前小节根本没有开始播放,怎么切换/播放暂停状态,直接返回!");
                return;
            }

            //如果重播标志位存在, 并且已经播放完成了, 那么点击播放按钮, 直接执行重播按钮的逻辑
            if (isReplay && isComplete) {
                onClickButtonReplay();
                return;
            }

            if (!isPaused) {
                pause();

            } else {
                resume();
            }
        }

        @Override
        public boolean playerIsStopPlaying() {
            return isPaused;
        }

        @Override
        public void goCourseEvaluation() {
            ProbeManager.getInstance().insert(2013, mUserId);
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            bundle.putBoolean("showTitle", true);
            // The routed object is used only for its class name, which the container activity then
            // opens with the course id.
            Object service = ARouter.getInstance().build("/LiveFragment/Eva").navigation();
            String fullClassName = service.getClass().getCanonicalName();
            startContainerActivity(fullClassName, bundle);
        }

        @Override
        public void goCourseDownloadMode() {
            ProbeManager.getInstance().insert(2014, mUserId, ProbeHelper.makeJsonString("permissionType", permissionType));
            // Only 1 opens the download page, while 2 and 3 each show a toast. Any other value,
            // including the initial 0, does nothing beyond the probe event.
            switch (permissionType) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putInt("CourseId", courseId);
                    startActivity(CourseDownloadActivity.class, bundle);
                    break;
                case 2:
                    ToastUtils.showShortSafe(R.string.study_account_has_not_opening);
                    break;
                case 3:
                    ToastUtils.showShortSafe(R.string.study_account_out_date);
                    break;
            }
        }

        // Walks the catalog in chapter and section order, up to the target. Every section before
        // the target must pass, and the target itself is accepted without being checked. An empty
        // catalog, or a target id that is not found, returns true when nothing blocks.
        private boolean checkChangeSectionOrderInFinished(int ready2PlaySectionId) {
            //0 未完成视频
            //1 未完成视频,章节练习,全卷练习
            int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
            Integer firstPosition = 0;
            for (int i = 0; i < modelList.size(); i++) {
                for (int j = 0; j < modelList.get(i).getCourseSectionList().size(); j++) {
                    CourseWareBean.CourseSection section = modelList.get(i).getCourseSectionList().get(j);
                    // The first section of the first chapter can always be played.
                    if (i == 0 && j == 0 && (ready2PlaySectionId == section.getSectionId())) {
                        //第一个小节 如果想要切换的小节id是本身的小节id 可以直接走
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInFinished",
                                        "chapterPosition", firstPosition,
                                        "sectionPosition", firstPosition,
                                        "sectionId", sectionId));
                        return true;
                    }
                    if (UserInfoUtils.getPracticeCorrectRate() > 0) {
                        section.isHasPractice();
                    }
                    if (section.getSectionId() == ready2PlaySectionId) {
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString(
                                        "method", "checkChangeSectionOrderInFinished",
                                        "chapterPosition", i,
                                        "sectionPosition", j,
                                        "sectionId", ready2PlaySectionId));
                        return true;
                    }
                    // Mode 0 blocks only on video time still remaining. Mode 1 also blocks a video
                    // section not marked finished, even with zero seconds left. Any other mode
                    // value applies only the practice rule.
                    if (watchInOrderMode == 0) {
                        //模式0: 前序小节的视频还有剩余时长
                        if (section.isHasVideo() && section.getRemainingSeconds() > 0) {
                            ProbeManager.getInstance().insert(3027, mUserId,
                                    ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInFinished",
                                            "chapterPosition", i,
                                            "sectionPosition", j,
                                            "sectionId", sectionId,
                                            "remainingSeconds", section.getRemainingSeconds()));
                            KLog.e("线程: mode0: sectionId: " + section.getSectionId() + " remainTime: " + section.getRemainingSeconds());
                            KLog.e("未看完的小节是:" + section.getSectionName());
                            ToastUtils.showShort("前序小节还未看完,请按小节顺序观看");
                            return false;
                        }

                    } else if (watchInOrderMode == 1) {
                        KLog.e("线程: sectionId:"+section.getSectionId()+" getRemainingSeconds:"+section.getRemainingSeconds()+" finish: "+section.isFinish());
                        if (section.isHasVideo() && (section.getRemainingSeconds() > 0 || !section.isFinish())) {
                            ProbeManager.getInstance().insert(3027, mUserId,
                                    ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInFinished",
                                            "chapterPosition", i,
                                            "sectionPosition", j,
                                            "sectionId", sectionId,
                                            "remainingSeconds", section.getRemainingSeconds(),
                                            "isFinish", section.isFinish()));
                            KLog.e("未看完的小节是:" + section.getSectionName());
                            ToastUtils.showShort("前序小节还未看完,请按小节顺序观看");
                            return false;
                        }
                    }
                    // The practice rule applies only when a correct rate above zero is configured.
                    // A preceding section with practice that has not passed blocks the switch.
                    if (UserInfoUtils.getPracticeCorrectRate() > 0
                            && section.isHasPractice()
                            && !section.isPracticePassed()) {
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInFinished",
                                        "chapterPosition", i,
                                        "sectionPosition", j,
                                        "sectionId", sectionId,
                                        "isPracticePassed", section.isPracticePassed()));
                        ToastUtils.showShort("前序小节练习还未达标,请先将练习达标");
                        return false;
                    }
                }
            }

            return true;
        }

        // Same walk as the finished-mode check, but a preceding video section only needs to have
        // been watched once. There is no remaining-time or mode distinction here.
        private boolean checkChangeSectionOrderInWatched(int ready2PlaySectionId) {
            UserInfoUtils.getWatchInOrderMode();
            Integer firstPosition = 0;
            for (int i = 0; i < modelList.size(); i++) {
                for (int j = 0; j < modelList.get(i).getCourseSectionList().size(); j++) {
                    CourseWareBean.CourseSection section = modelList.get(i).getCourseSectionList().get(j);
                    if (i == 0 && j == 0 && (ready2PlaySectionId == section.getSectionId())) {
                        //第一个小节 如果想要切换的小节id是本身的小节id 可以直接走
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInWatched",
                                        "chapterPosition", firstPosition,
                                        "sectionPosition", firstPosition,
                                        "sectionId", sectionId));
                        return true;
                    }
                    if (UserInfoUtils.getPracticeCorrectRate() > 0) {
                        section.isHasPractice();
                    }
                    if (section.getSectionId() == ready2PlaySectionId) {
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString(
                                        "method", "checkChangeSectionOrderInWatched",
                                        "chapterPosition", i,
                                        "sectionPosition", j,
                                        "sectionId", ready2PlaySectionId));
                        return true;
                    }
                    //前序小节有视频却没看过, 不可以播放
                    if (section.isHasVideo() && !section.isWatched()) {
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInWatched",
                                        "chapterPosition", i,
                                        "sectionPosition", j,
                                        "sectionId", sectionId,
                                        "isWatched", section.isWatched()));
                        KLog.e("未看完的小节是:" + section.getSectionName());
                        ToastUtils.showShort("前序小节还未看过,请按小节顺序观看");
                        return false;
                    }

                    KLog.e("练习限制:rate:"+UserInfoUtils.getPracticeCorrectRate()+" , hasPractice: "+section.isHasPractice()+" , passed:"+section.isPracticePassed()+" , sectionId:"+section.getSectionId());
                    if (UserInfoUtils.getPracticeCorrectRate() > 0
                            && section.isHasPractice()
                            && !section.isPracticePassed()) {
                        // 练习未达标
                        ProbeManager.getInstance().insert(3027, mUserId,
                                ProbeHelper.makeJsonString("method", "checkChangeSectionOrderInFinished",
                                        "chapterPosition", i,
                                        "sectionPosition", j,
                                        "sectionId", sectionId,
                                        "isPracticePassed", section.isPracticePassed()));
                        ToastUtils.showShort("前序小节练习还未达标,请先将练习达标");
                        return false;
                    }
                }
            }

            return true;
        }


        /**
         * @description 执行切换小节的逻辑 同时更新currentSection的值
         */
        @Override
        public boolean changeSection(int groupPosition, int childPosition, boolean isInit) {
            KLog.e("changeSection:groupPosition = " + groupPosition + " , childPosition = " + childPosition + " , isInit = " + isInit);
            ProbeManager.getInstance().insert(3006, mUserId,
                    ProbeHelper.makeJsonString(
                            "childPosition", childPosition,
                            "isInit", isInit
                    ));
            //如果在切换的过程中, 检测到了没有网络链接的情况, 那么不可以播放, 提示用户检查网络
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                KLog.e("未检测到网络连接,请检查网络!");
                ToastUtils.showShort("未检测到网络连接,请检查网络!");
                return false;
            }

            //切换小节之前要先保存当前的播放进度

            if (currentSection != null && !isComplete) {
                currentSection.setLastStudyTime(currentProgress);
                modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(currentProgress);
                // -999 means the view model holds no remaining time for this section. In that case
                // the catalog entry keeps its previous remaining seconds, and only the last study
                // time is updated.
                if (viewModel.getmCurrentSectionRemainSeconds() != -999) {
                    modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                }
            }


            if (null != currentSection) {
                // Any pending confirm object for the section being left is dropped, so it cannot
                // fire after the switch.
                ConfirmObject confirmObject1 = confirmHandle.hasConfirmObject(currentSection.getSectionId(), -999);
                //如果当前播放过, 切换前还是继续播放的状态,那么这个时候切换出去需要首先移除这个confirm 对象;
                if (null != confirmObject1) {
                    confirmHandle.removeConfirmObject(confirmObject1);

                }
            }


            //初始化时直接走正常的切换流程,不会拦截
            if (!isInit) {
                if (isWatchInOrder) {
                    UserInfoUtils.getWatchInOrderMode();
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "changeSection"));

                    //切换的目标小节是否可以播放,如果return true,表示可以播放,如果return false,表示不可以播放
                    boolean validation = true;
                    //用于上报post 表示准备要播放的小节号
                    int ready2PlaySectionId = -1;
                    if (groupPosition >= 0 && childPosition >= 0 && groupPosition < modelList.size() && childPosition < modelList.get(groupPosition).getCourseSectionList().size()) {
                        ready2PlaySectionId = modelList.get(groupPosition).getCourseSectionList().get(childPosition).getSectionId();
                        KLog.e("线程准备要播放的小节id是: " + ready2PlaySectionId);
                    }
                    ProbeManager.getInstance().insert(3027, mUserId,
                            ProbeHelper.makeJsonString("method", "changeSection", "ready2PlaySectionId", ready2PlaySectionId));

                    //模式0 模式1
                    if (UserInfoUtils.getWatchInOrderType() == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                        validation = checkChangeSectionOrderInFinished(ready2PlaySectionId);
                        if (!validation) {
                            return validation;
                        }
                        //模式2
                    } else if (UserInfoUtils.getWatchInOrderType() == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
                        validation = checkChangeSectionOrderInWatched(ready2PlaySectionId);
                        if (!validation) {
                            return validation;
                        }
                    }
                }
            }

            //更新播放的索引
            CoursePlayActivity.this.currentGroupPosition = groupPosition;
            CoursePlayActivity.this.currentChildPosition = childPosition;

            //切换之前先停止当前的播放内容
            //看章节完成即不需要去停止播放,直接到点切换即可;
            if (currentSection != null && !isPaused && !isComplete) {
                stop(true, true);
            }
            //更新状态: 包括播放器显示 和 课程信息
            if (groupPosition >= 0 && childPosition >= 0 && groupPosition < modelList.size() && childPosition < modelList.get(groupPosition).getCourseSectionList().size()) {
                currentSection = modelList.get(groupPosition).getCourseSectionList().get(childPosition);
                //如果当前章节有视频,就记录上报当前小节
                if (currentSection.isHasVideo()) {
                    //上报当前小节
                    submitEnterSection();
                    // Pixels of the player view per second of the section. For example, a 1080 px
                    // view and a 540 s section give 2.0. The division is done in float, so a total
                    // time of zero gives Infinity rather than an exception.
                    widthPerSecond = (float) binding.videoPlayView.getWidth() / currentSection.getTotalTime();
                }
                getSingleSectionInfo();
                return true;
            } else {
                KLog.e("章节的序号或小节的序号不合法:" + groupPosition + " || " + childPosition);
                return false;
            }


        }

        @Override
        public void setCurrentSectionInfo(int groupPosition, int childPosition, boolean firstChange) {

        }
    };
    private final Runnable eventAtPlayStart;
    private BigInteger lastInsideId;
    private final Handler heartBeatHandler;
    private final Runnable onlineRunnable;
    private boolean isOnMultiLogin;
    private int startTrackingTouchProgress;
    private final SeekBar.OnSeekBarChangeListener mSeekBarListener;
    private final MaterialDialog.SingleButtonCallback netWorkDialogCallback;
    private final MaterialDialog.SingleButtonCallback watchInOrderCallback;
    private boolean is4GMode;
    private boolean isPrepared;
    private WebSocketBroadcastReceiver webSocketBroadcastReceiver;
    private boolean isForbidClick;
    private Runnable forbidRunnable;
    private final View.OnClickListener onClickListener;
    private final LocalStatisticsManager.ILocalStatistics iLocalStatistics;
    private final Runnable onlineLocalRunnable;
    private VodLimitManager vodLimitManager;
    private boolean isLimitSwitchOpen;
    private IVodLimitCallback iVodLimitCallback;

    //用来标志课程的信息是否请求过,避免重复请求
    private boolean isRequestingSingleSectionInfo;
    private boolean isRequestSingleSectionInfoSuccess;

    private boolean isWatchInOrder;

    private boolean canNotPlayBecauseWatchInOrder;

    private ClassConfigResponse classConfigResponse;

    private final ConfirmHandle confirmHandle;

    private final IConfirmCallback iConfirmCallback;
    private final CoursePracticeFragment.IPracticeResult iPracticeResult;
    private List<Integer> targetRecordList;
    private int lastPageScrollPixels;
}
