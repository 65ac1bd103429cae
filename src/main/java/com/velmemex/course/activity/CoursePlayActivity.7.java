package com.velmemex.course.activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.SeekBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import io.reactivex.functions.Function;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 视频播放界面
 *
 */
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
        implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener,
        View.OnTouchListener {

    TXVodPlayer vodPlayer;
    CourseCatalogFragment catalogFragment;

    CourseWareBean.CourseSection currentSection = null;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();

    private int currentProgress = 0;
    private boolean isCanDragProgress = false;
    private boolean isFull = false;
    private boolean isPaused = false;
    private boolean isComplete = false;
    private boolean isCanSubmit = false;
    private boolean isBeatEnterFail = false;
    /**
     * This starts true and is set true again whenever an enter-video response arrives.
     */
    private boolean isBeatEnterCallBack = true;
    private boolean isDealWithLogin = false;
    private int mUserId = 0;

    /**
     * This is reset to -1 after its record is deleted on a successful, unpaused exit.
     */
    private BigInteger lastInsideId;

    private final Handler heartBeatHandler;
    private final Runnable onlineRunnable;
    private final Runnable onlineLocalRunnable;

    /**
     * This is set once multi-login is detected in dealWithLogin.
     */
    private boolean isOnMultiLogin;

    private final SeekBar.OnSeekBarChangeListener mSeekBarListener;


    public int courseId;
    public int chapterId;
    public String courseName;
    public int sectionId;

    private int vodOnlineCheckId;


    private boolean isWatchInOrder;

    private boolean canNotPlayBecauseWatchInOrder;

    private ClassConfigResponse classConfigResponse;

    private final ConfirmHandle confirmHandle;

    private Bundle getBundle(int showType) {
        printE("getBundle: type:" + showType);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_school_id", BuildConfigHelper.getTrainingId());
        bundle.putInt("classId", UserClassInfoUtils.getUserSelectClassId());
        // currentSection and classConfigResponse must be non-null here. The face countdown is
        // added only when a record video config exists.
        bundle.putInt("sectionId", currentSection.getSectionId());
        bundle.putInt("CourseId", courseId);
        bundle.putInt("bundle_key_video_type", showType);
        bundle.putInt("bundle_key_video_record_time", currentProgress);
        bundle.putInt("bundle_key_video_online_check_id", vodOnlineCheckId);
        bundle.putInt("bundle_key_video_id", currentSection.getVideoId());
        if (classConfigResponse.getRecordVideoConfig() != null) {
            bundle.putInt("BUNDLE_KEY_FACE_CONFIRM_COUNT_DOWN", classConfigResponse.getFaceCountDown());
        }
        return bundle;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        printE("从其他界面返回了");
        // Results reach the face-confirm objects 300 ms later through the heartbeat handler.
        // removeCallbacks for the heartbeat runnables does not cancel this lambda.
        heartBeatHandler.postDelayed(() -> {
            for (ConfirmObject confirmObject : confirmHandle.hasFaceConfirmObjectList()) {
                confirmObject.onActivityResult(requestCode, resultCode, data);
            }
        }, 300);
    }

    private String mHeartBeatKeyId;

    private void startOnlineHeartBeat() {
        KLog.e("心跳开启");
        // Removing both runnables first keeps a restart from leaving two copies of either one
        // queued. The local runnable first fires after 5 s and the online one after 20 s.
        heartBeatHandler.removeCallbacks(onlineLocalRunnable);
        heartBeatHandler.removeCallbacks(onlineRunnable);
        heartBeatHandler.postDelayed(onlineLocalRunnable, 5000L);
        heartBeatHandler.postDelayed(onlineRunnable, 20000L);
    }

    private void stopOnlineHeartBeat(boolean isNeedStopLocal) {
        KLog.e("心跳停止");
        // Passing false keeps the local runnable queued while the online heartbeat stops.
        heartBeatHandler.removeCallbacks(onlineRunnable);
        if (isNeedStopLocal) heartBeatHandler.removeCallbacks(onlineLocalRunnable);
    }

    private void dealWithLogin() {
        KLog.e("检测到多端登录");
        ProbeManager.getInstance().insert(3017, mUserId, ProbeHelper.makeJsonString("method", "dealWithLogin", "isPause", isPaused));
        // Flags are set first so that submits stop before playback is paused and the local
        // statistics are closed.
        isOnMultiLogin = true;
        isCanSubmit = false;
        isDealWithLogin = true;
        stopWebSocketService();
        // Pause only if the player exists and is still playing, to avoid a second pause on a
        // paused player.
        if (vodPlayer != null && !isPaused) pause();
        stopLocalStatistics(currentSection, isComplete);
        // Both heartbeats are stopped here, unlike the plain failure path in
        // dealWithEnterVideoRequestResult.
        stopOnlineHeartBeat(true);
        catalogFragment.updateCurrentPlayState();
        viewModel.reLoginDialog(loginCallBack());
    }

    private void dealWithEnterVideoRequestResult(BaseResponse<HeartBeatBean> info) {
        // The flag is set before checking success, so it marks that a response came back, not that
        // it succeeded.
        isBeatEnterCallBack = true;
        if (info.isMsg()) {
            // The probe records the previous key id, because the new one is only assigned on the
            // next line.
            ProbeManager.getInstance().insert(3029, mUserId, ProbeHelper.makeJsonString("method", "dealWithEnterVideoRequestResult", "keyId", mHeartBeatKeyId, "sectionId", currentSection.getSectionId()));
            mHeartBeatKeyId = info.getInfo().getKeyId();
            LocalStatisticsManager.getInstance().updateKeyId(mHeartBeatKeyId, currentSection.getSectionId());
        } else {
            ProbeManager.getInstance().insert(3029, mUserId, ProbeHelper.makeJsonString("method", "dealWithEnterVideoRequestResult", "success", "false"));
            KLog.e("提交进入播放统计接口失败,info.isMsg=" + info.isMsg());
            // Only result code 20007 also stops the local heartbeat and starts multi-login
            // handling. Any other failure stops just the online heartbeat and leaves the local one
            // posted.
            stopOnlineHeartBeat(info.getResultCode() == 20007);
            if (info.getResultCode() == 20007) dealWithLogin();
        }
    }

    private void dealWithOnlineVideoRequestResult(BaseResponse<HeartBeatBean> info) {
        if (info.isMsg()) {
            ProbeManager.getInstance().insert(3041, mUserId, ProbeHelper.makeJsonString("keyId", info.getInfo().getKeyId()));
            mHeartBeatKeyId = info.getInfo().getKeyId();
            LocalStatisticsManager.getInstance().updateKeyId(mHeartBeatKeyId, currentSection.getSectionId());
        } else if (info.getResultCode() == 20007){
            dealWithLogin();
        }
    }

    private void dealWithExitVideoRequestResult(BaseResponse<HeartBeatBean> info, boolean needShowShare, Function<String, Void> shareFunction) {
        if (!info.isMsg()) {
            // Multi-login returns before the failure probe, so dealWithLogin does the cleanup
            // instead.
            if(info.getResultCode() == 20007){
                dealWithLogin();
                return;
            }
            ProbeManager.getInstance().insert(3031, mUserId, ProbeHelper.makeJsonString("method", "dealWithExitVideoRequestResult"));
        } else {
            // Records are deleted only when the exit request succeeds, so a failed exit keeps them
            // for a later submit. When paused the delete uses -1 instead of lastInsideId;
            // otherwise lastInsideId is reset to -1 after use.
            if (isPaused) {
                LocalStatisticsManager.getInstance().deleteRecord(BigInteger.valueOf(-1), isBeatEnterFail);
            } else {
                LocalStatisticsManager.getInstance().deleteRecord(lastInsideId, isBeatEnterFail);
                lastInsideId = BigInteger.valueOf(-1);
            }
            KLog.e("准备同步本地记录");
            // Pending local records are submitted only after the exit has succeeded and the
            // current record has been removed.
            LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(null);
            // Sharing runs only on a successful exit. The function's result is ignored, and any
            // exception it throws is printed and swallowed.
            if (needShowShare && shareFunction != null) {
                try {
                    shareFunction.apply("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 按看完顺序观看：找到第一个不允许跳过的小节，并以它初始化目录
     */

    private void checkOrderInFinishedMode(List<CourseWareBean.WareModel> modelList) {
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "watchInOrderMode", watchInOrderMode, "sectionId", sectionId));
        printE("线程:设置了按照顺序观看: " + watchInOrderMode + " 小节id: " + this.sectionId);
        for (int i = 0; i < this.modelList.size(); i++) {
            for (int j = 0; j < this.modelList.get(i).getCourseSectionList().size(); j++) {
                CourseWareBean.CourseSection courseSection = this.modelList.get(i).getCourseSectionList().get(j);
                // If the requested section is the very first one, it is always allowed and the
                // scan stops at once.
                if (i == 0 && j == 0 && this.sectionId == courseSection.getSectionId()) {
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "chapterPosition", 0, "sectionPosition", 0, "sectionId", this.sectionId));
                    catalogFragment.initCatalog(modelList, this.chapterId, this.sectionId);
                    return;
                }
                //通过了题库测试或者有视频的小节才能放行
                boolean hasPracticeFinished = (UserInfoUtils.getPracticeCorrectRate() > 0 && courseSection.isHasPractice() && courseSection.isPracticePassed()) || courseSection.isHasVideo();
                //情况1,课件小节id和当前小节id一致的课件播放
                if (courseSection.getSectionId() == this.sectionId && hasPracticeFinished) {
                    KLog.e("线程:sectionId: " + courseSection.getSectionId());
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId));
                    catalogFragment.initCatalog(modelList, this.chapterId, this.sectionId);
                    return;
                } else {
                    //情况2,依然还是没有到达该小节,查看是否已经通过测试
                    if (UserInfoUtils.getPracticeCorrectRate() > 0 && courseSection.isHasPractice() && !courseSection.isPracticePassed()) {
                        this.canNotPlayBecauseWatchInOrder = true;
                        this.sectionId = courseSection.getSectionId();
                        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "msg", "practice unfinished", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId, "remainingSeconds", courseSection.getRemainingSeconds()));
                        catalogFragment.initCatalog(modelList, getChapterIdBySectionId(this.sectionId), this.sectionId);
                        return;
                    }
                }

                KLog.e("线程: sectionId:" + courseSection.getSectionId() + " getRemainingSeconds:" + courseSection.getRemainingSeconds() + " finish: " + courseSection.isFinish());

                // Mode 0 blocks at the first video section with seconds still remaining. Mode 1
                // also blocks a video section that is not marked finished, even with 0 seconds
                // left.
                if (watchInOrderMode == 0) {
                    if (courseSection.isHasVideo() && courseSection.getRemainingSeconds() > 0) {
                        this.canNotPlayBecauseWatchInOrder = true;
                        this.sectionId = courseSection.getSectionId();
                        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId, "remainingSeconds", courseSection.getRemainingSeconds()));
                        catalogFragment.initCatalog(modelList, getChapterIdBySectionId(this.sectionId), this.sectionId);
                        return;
                    }
                } else if (watchInOrderMode == 1) {
                    if (courseSection.isHasVideo() && (courseSection.getRemainingSeconds() > 0 || !courseSection.isFinish())) {
                        this.canNotPlayBecauseWatchInOrder = true;
                        this.sectionId = courseSection.getSectionId();
                        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId, "remainingSeconds", courseSection.getRemainingSeconds(), "isFinish", courseSection.isFinish()));
                        catalogFragment.initCatalog(modelList, getChapterIdBySectionId(this.sectionId), this.sectionId);
                        return;
                    }
                }
            }
        }

    }

    /**
     * 按看过顺序观看：找到第一个不允许跳过的小节，并以它初始化目录
     */
    private void checkOrderInWatchedMode(List<CourseWareBean.WareModel> modelList) {
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "sectionId", sectionId));
        printE("线程:设置了按照顺序观看: " + watchInOrderMode + " 小节id: " + this.sectionId);
        for (int i = 0; i < this.modelList.size(); i++) {
            for (int j = 0; j < this.modelList.get(i).getCourseSectionList().size(); j++) {
                CourseWareBean.CourseSection courseSection = this.modelList.get(i).getCourseSectionList().get(j);
                // If no section matches or blocks, the loop ends without calling initCatalog.
                if (i == 0 && j == 0 && this.sectionId == courseSection.getSectionId()) {
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "chapterPosition", 0, "sectionPosition", 0, "sectionId", this.sectionId));
                    catalogFragment.initCatalog(modelList, this.chapterId, this.sectionId);
                    return;
                }
                // Unlike the finished mode, passing the practice here counts without checking the
                // correct rate.
                boolean hasPracticeFinished = (courseSection.isHasPractice() && courseSection.isPracticePassed()) || courseSection.isHasVideo();
                //情况1,课件小节id和当前小节id一致的课件播放
                if (courseSection.getSectionId() == this.sectionId && hasPracticeFinished) {
                    KLog.e("线程:sectionId: " + courseSection.getSectionId());
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId));
                    catalogFragment.initCatalog(modelList, this.chapterId, this.sectionId);
                    return;
                }

                KLog.e("线程: sectionId:" + courseSection.getSectionId() + " getRemainingSeconds:" + courseSection.getRemainingSeconds() + " finish: " + courseSection.isFinish());
                //如果开启了题库模块,当前小节题库设置了判断，并且没有通过，会进入该条件
                if (UserInfoUtils.getPracticeCorrectRate() > 0 && courseSection.isHasPractice() && !courseSection.isPracticePassed()) {
                    this.canNotPlayBecauseWatchInOrder = true;
                    this.sectionId = courseSection.getSectionId();
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "msg", "practice unfinished", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId, "remainingSeconds", courseSection.getRemainingSeconds()));
                    catalogFragment.initCatalog(modelList, getChapterIdBySectionId(this.sectionId), this.sectionId);
                    return;
                }
                //情况2，有视频但还没看过的小节,依然还是没有到达该小节
                if (courseSection.isHasVideo() && !courseSection.isWatched()) {
                    this.canNotPlayBecauseWatchInOrder = true;
                    this.sectionId = courseSection.getSectionId();
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "msg", "order", "chapterPosition", i, "sectionPosition", j, "sectionId", this.sectionId, "remainingSeconds", courseSection.getRemainingSeconds()));
                    catalogFragment.initCatalog(modelList, getChapterIdBySectionId(this.sectionId), this.sectionId);
                    return;
                }
            }
        }
    }

    private void setCatalog(List<CourseWareBean.WareModel> modelList) {
        // The fragment is created once and reused on later calls.
        if (catalogFragment == null) {
            catalogFragment = new CourseCatalogFragment();
        }
        catalogFragment.setDownloadModeVisibility(UserInfoUtils.isShowDownloadVideoMode());
        // When order is enforced, the chosen mode can redirect sectionId and set
        // canNotPlayBecauseWatchInOrder. An order type other than the two checked leaves the
        // catalog uninitialised.
        if (isWatchInOrder) {
            if (UserInfoUtils.getWatchInOrderType() == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                checkOrderInFinishedMode(modelList);
            } else if (UserInfoUtils.getWatchInOrderType() == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
                checkOrderInWatchedMode(modelList);
            }
        } else {
            catalogFragment.initCatalog(modelList, chapterId, sectionId);
        }

    }

    @Override
    public void showBarCommand() {
        autoDisappearControlBar();
    }

    @Override
    public void share() {
        // shareMethod dereferences currentSection, so a null section returns here.
        if (currentSection == null) return;
        //横屏转竖屏
        if (isFull) {
            ProbeManager.getInstance().insert(2005, mUserId);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(this::shareMethod, 1000);
        } else {
            shareMethod();
        }
    }


    private void shareMethod() {

        String shareLink = currentSection.getShareLinkUrl();
        // The id is appended with "&", which assumes the link already has a query. A link that
        // already contains InstitutionId, or is null or empty, is left as it is.
        if (!TextUtils.isEmpty(shareLink) && !shareLink.contains("InstitutionId"))
            shareLink += ("&InstitutionId=" + BuildConfigHelper.getTrainingId());

        Bundle bundle = new Bundle();
        bundle.putString("ShareLink", shareLink);
        bundle.putString("ShareTitle", currentSection.getSectionName());
        bundle.putString("ShareContent", getString(R.string.share_content_3) + getString(R.string.book_title1) + courseName + getString(R.string.book_title2));
        startActivity(ShareActivity.class, bundle);
    }

    @Override
    public void setHalfOrFullScreen() {
        //切换横竖屏
        if (viewModel.halfScreen.get()) {
            ProbeManager.getInstance().insert(2004, mUserId);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ProbeManager.getInstance().insert(2005, mUserId);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public void backCommand() {
        onBackPressed();
    }

    @Override
    public void changeSpeed() {
        if (isCanDragProgress) {
            // Speed cycles through 0.75, 1, 1.25, 1.5 and 2 in steps of 0.25. 1.75 is skipped by
            // jumping to 2, and going past 2 wraps back by 1.5. For example, 2 + 0.25 = 2.25, and
            // 2.25 - 1.5 = 0.75. The comparison with 1.75 is exact because 1.75 is representable
            // as a float.
            playSpeed += 0.25f;
            if (playSpeed > 2) {
                playSpeed -= 1.5f;
            } else if (playSpeed == 1.75) {
                playSpeed = 2f;
            }

            vodPlayer.setRate(playSpeed);
            binding.videoSpeedTv.setText(playSpeed + "X");
            String playSpeedString;
            // A whole speed is shown without decimals in the toast, so 2.0 reads "2" while 1.25
            // stays "1.25".
            if (playSpeed == (int) playSpeed) {
                playSpeedString = String.valueOf((int) playSpeed);
            } else {
                playSpeedString = String.valueOf(playSpeed);
            }
            ToastUtils.showShort("当前正以" + playSpeedString + "倍速度播放");
            UserInfoUtils.saveUserPlaySpeed(playSpeed);
        }
    }

    private float playSpeed;

    private void setTimeShow(int playDuration, int currentProgress) {
        // This returns before formatting if the binding is gone, so no label is updated.
        if (binding == null) return;
        //设置播放时间显示
        setPlayTimeShow(currentProgress);
        setDurationTimeShow(playDuration);

        // The seek bar max and progress use the same seconds values that are formatted for the
        // labels. The listener is attached again on every call.
        binding.videoProgressSeekBar.setMax(playDuration);
        binding.videoProgressSeekBar.setProgress(currentProgress);
        binding.videoProgressSeekBar.setOnSeekBarChangeListener(mSeekBarListener);

    }

    private void setPlayTimeShow(int currentProgress) {
        String playTimeStr;
        // Hours appear only for an hour or more. For example, 3725 s gives 1 h, (3725 % 3600) / 60
        // = 2 min and 3725 % 60 = 5 s, while 125 s gives 2 min and 5 s.
        int hours = currentProgress / 3600;
        if (hours > 0) {
            playTimeStr = String.format(getResources().getString(R.string.date_format_hms), hours, (currentProgress % 3600) / 60, currentProgress % 60);
        } else {
            playTimeStr = String.format(getResources().getString(R.string.date_format_ms), currentProgress / 60, currentProgress % 60);
        }
        viewModel.currentPlayTime.set(playTimeStr);
    }

    private void setDurationTimeShow(int playDuration) {
        String durationTimeStr;
        // This uses the same split as the play time. For example, 7200 s is 2 h, 0 min and 0 s.
        int durationHour = playDuration / 3600;
        if (durationHour > 0) {
            durationTimeStr = String.format(getResources().getString(R.string.date_format_hms), durationHour, (playDuration % 3600) / 60, playDuration % 60);
        } else {
            durationTimeStr = String.format(getResources().getString(R.string.date_format_ms), playDuration / 60, playDuration % 60);
        }
        viewModel.totalTime.set(durationTimeStr);
    }


}
