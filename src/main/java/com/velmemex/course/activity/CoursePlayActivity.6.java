package com.velmemex.course.activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.SettingUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel> implements ITXVodPlayListener,
        CoursePlayActivityViewModel.VideoActionListener,
        GestureDetector.OnGestureListener, View.OnTouchListener {

    private final ConfirmHandle confirmHandle;


    public int pageIndex;

    private IVodLimitCallback iVodLimitCallback;

    CustomViewPager viewPager;
    CourseCatalogFragment catalogFragment;

    private ClassConfigResponse classConfigResponse;
    TXVodPlayer vodPlayer;

    CourseWareBean.CourseSection currentSection = null;

    private MaterialDialogUtils dialogUtils;
    private Animation mp3Animation;

    private boolean isPrepared;
    private boolean isCurrentVideoPlayMode = true;
    private boolean continuePlayWhenMobile = false;
    private boolean isWatchInOrder;
    private boolean canNotPlayBecauseWatchInOrder;
    private boolean isOnMultiLogin;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();

    private int permissionType = 0;
    private int currentProgress = 0;
    private boolean onTouch = false;
    private boolean isPaused = false;
    private long mTrackingTouchTS = 0;

    private int videoTotalTime;
    private boolean isComplete = false;
    private boolean isCanSubmit = false;
    private boolean isError = false;
    private boolean isReplay;


    private int mUserId = 0;

    private int currentChildPosition;
    private int currentGroupPosition;
    private int maxProgress;
    private boolean isSeeking = false;
    private boolean playerIsPlaying;

    private final Runnable eventAtPlayStart;
    private final Handler heartBeatHandler;

    private final MaterialDialog.SingleButtonCallback netWorkDialogCallback;

    private final MaterialDialog.SingleButtonCallback watchInOrderCallback;

    private void showPlayingUI() {
        // Returns early when binding is null. The UI work is posted to the UI thread so this can
        // be called from any thread.
        if (binding == null) {
            return;
        }
        runOnUiThread(() -> {
            binding.playTip.setVisibility(View.GONE);
            binding.videoReplayImage.setVisibility(View.GONE);
            binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_pause);
            if (catalogFragment != null) {
                catalogFragment.updatePlayStateByManual(isPaused);
            }
            // In audio mode the cover animation restarts with playback.
            if (!isCurrentVideoPlayMode) {
                binding.videoAudioModeCourseImage.startAnimation(mp3Animation);
            }
            autoDisappearControlBar();
        });
    }

    private void showCanNotPlayUI() {
        setVideoTip(false);
        showOrHideControlBar(false);
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        playerIsPlaying = false;
        // Negates page index 2 or 3 (2 becomes -2). The pageIndex == 1 || pageIndex == 2 check in
        // dealEventAtPlayStart then no longer matches it.
        if (pageIndex == 2 || pageIndex == 3) {
            pageIndex = -pageIndex;
            binding.videoReplayImage.setVisibility(View.GONE);
        }
        binding.audioModeBackgroundIv.setVisibility(View.GONE);
        binding.audioModeView.setVisibility(View.GONE);
    }

    private void showNoAuthUI() {
        runOnUiThread(() -> {
            binding.videoReplayImage.setVisibility(View.GONE);
            binding.auditionTips.setVisibility(View.GONE);
            binding.changeAudio.setVisibility(View.GONE);
            binding.playTip.setVisibility(View.VISIBLE);
            // permissionType 2 shows the not-opened text. Every other value shows the expired
            // text.
            binding.playTip.setText(permissionType == 2 ? R.string.study_account_has_not_opening
                    : R.string.study_account_out_date);
            if (catalogFragment != null) {
                catalogFragment.updatePlayStateByManual(true);
            }
        });
    }

    private void showAuditionUI() {
        runOnUiThread(() -> {
            binding.auditionTips.setVisibility(View.VISIBLE);
            binding.auditionTips.setText(R.string.study_account_can_audition);
        });
    }

    private void showNetworkExceptionPlayUI() {
        binding.playTip.setVisibility(View.VISIBLE);
        binding.playTip.setText(R.string.please_check_u_network);
        if (catalogFragment != null) {
            catalogFragment.updatePlayStateByManual(true);
        }
    }

    private void showReplayUI() {
        // Marks replay state. The play icon and replay image are shown and the catalog is set to
        // paused.
        isReplay = true;
        binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_play);
        binding.videoReplayImage.setImageResource(R.mipmap.video_replay);
        binding.videoReplayImage.setVisibility(View.VISIBLE);
        if (catalogFragment != null) {
            catalogFragment.updatePlayStateByManual(true);
        }
        // Stops the audio-mode cover animation when playback ends.
        if (!isCurrentVideoPlayMode) {
            binding.videoAudioModeCourseImage.clearAnimation();
        }
    }

    private void showVideoOrAudioUI(boolean videoMode) {
        runOnUiThread(() -> {
            if (videoMode) {
                binding.audioModeView.setVisibility(View.GONE);
                binding.videoAudioModeCourseImage.clearAnimation();
                binding.changeAudio.setVisibility(View.VISIBLE);
            } else {
                binding.audioModeView.setVisibility(View.VISIBLE);
                binding.videoAudioModeCourseImage.startAnimation(mp3Animation);
                binding.changeAudio.setVisibility(View.GONE);
            }
        });
    }

    private void dealEventAtPlayStart() {
        // Hides the status bar as playback starts.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        // 判断观看时长自动暂停
        if (viewModel.isNeedLimitDialog(currentSection, iVodLimitCallback)) {
            KLog.e("限制观看触发");
            pause();
            return;
        } else {
            tryLimit(true);
        }

        // 判断当前是否可以播放
        if (isWatchInOrder) {
            viewModel.resetProgress(currentSection.getRemainingSeconds());
            ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("remainingSeconds", viewModel.getmCurrentSectionRemainSeconds(), "sectionId", currentSection.getSectionId()));

            KLog.e("第一个未完成的小节id是:" + getFirstUnfinishedSectionId() + " , " + canNotPlayBecauseWatchInOrder);
            // Blocks the section when it is not the first unfinished one, or when a pending
            // watch-in-order block is flagged, unless this section is already finished. The flag
            // is cleared once it has blocked one start.
            if ((getFirstUnfinishedSectionId() != currentSection.getSectionId() || canNotPlayBecauseWatchInOrder)
                    && !isSectionIdPlayFinished(currentSection.getSectionId())) {
                ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "dealEventAtPlayStart", "firstUnFinishSectionId", getFirstUnfinishedSectionId(), "canNotPlayBecauseWatchInOrder", canNotPlayBecauseWatchInOrder));
                canNotPlayBecauseWatchInOrder = false;
                KLog.e("顺序播放", "前序小节还未看完,请按小节顺序观看");
                if (UserInfoUtils.getPracticeCorrectRate() < 0) {
                    ToastUtils.showShort("前序小节还未看完,请按小节顺序观看");
                } else {
                    ToastUtils.showShort("前序小节还有未完成内容");
                }
                pause();
                // Submitting is allowed even though playback is blocked here.
                isCanSubmit = true;
                return;
            }
        }

        // 判断是否可以播放
        if (!continuePlayWhenMobile && isNetworkMobile()) {
            // Stays paused on a mobile network until the user agrees in the dialog.
            pause();
            show4GDialog();
            return;
        }


        if (currentSection != null && firstConfirm(currentSection.getSectionId(), currentSection.isPopFaceAtStart(),
                currentSection.isPopWindowAtStart())) {
            pause();
            return;
        }

        if (pageIndex == 1 || pageIndex == 2) {
            KLog.e("当前不是在章节页面");
            pause();
            isCanSubmit = true;
            return;
        }

        // Multi-login pauses but does not return, so isCanSubmit is still set below.
        if (isOnMultiLogin) {
            pause();
        }

        //  视频真实开始播放后，才允许调用保存学习进度接口提交
        isCanSubmit = true;

        // When paused, the resume position and enter request are skipped. Submitting stays
        // allowed.
        if (isPaused) {
            return;
        }

        // Resumes from the stored study time only when it is positive. Otherwise the current
        // progress is kept.
        if (null != currentSection && currentSection.getLastStudyTime() > 0) {
            currentProgress = currentSection.getLastStudyTime();
        }

        enterVideoRequest();

        // Limit handling runs once before the checks and again after the enter request.
        tryLimit(false);
    }

    private void show4GDialog() {
        ProbeManager.getInstance().insert(2011, mUserId);
        dialogUtils.showNewWorkDialog(netWorkDialogCallback, netWorkDialogCallback);
    }

    private void showWatchInOrderDialog() {
        ProbeManager.getInstance().insert(2018, mUserId);
        dialogUtils.showWatchInOrderDialog(watchInOrderCallback);
    }


    private void dealWithPlayComplete() {

        ProbeManager.getInstance().insert(1010, mUserId, ProbeHelper.makeJsonString("method", "dealWithPlayComplete",
                "currentProgressNotAddYet", currentProgress, "isPrepared", isPrepared, "isWatchInOrder", isWatchInOrder, "currentPage", viewPager.getCurrentItem(), "autoPlayNext", SettingUtils.getIsAutoPlay()));

        // Treats playback as really finished only when the last reported progress is within 2 of
        // the player's duration. Otherwise the else branch saves the position and restarts the
        // section. For example, progress 598 against a duration of 600 counts as complete.
        if (Math.abs(currentProgress - vodPlayer.getDuration()) <= 2) {
            isComplete = true;
            viewModel.currentPlayTime.set(viewModel.totalTime.get());
            // Rounds the saved progress up to the end, capped at the last reported total. For
            // example, 599 becomes 601 and is then capped to 600.
            currentProgress += 2;
            if (currentProgress > videoTotalTime) {
                currentProgress = videoTotalTime;
            }
            KLog.e("播放完成时的进度:" + currentProgress);
            submitPlayCompleteRequest(new Function<String, Void>() {
                @Override
                public Void apply(String s) throws Exception {

                    if (isPrepared) {
                        // Updates both the catalog list and currentSection, so the catalog shows
                        // the section as finished.
                        currentSection.setLastStudyTime(0);
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(0);
                        currentSection.setFinish(true);
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setFinish(true);
                    }

                    if (isWatchInOrder) {
                        currentSection.setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                        if (UserInfoUtils.getPracticeCorrectRate() != -1 && currentSection.isHasPractice()) {
                            int mWatchInOrderMode = UserInfoUtils.getWatchInOrderMode();
                            int mWatchInOrderType = UserInfoUtils.getWatchInOrderType();
                            // 是否有视频 true = 有，false = 无
                            boolean hasVideo = currentSection.isHasVideo();
                            // A section without video is marked finished and watched here, so only
                            // its practice can remain.
                            if (!hasVideo) {
                                currentSection.setRemainingSeconds(0);
                                currentSection.setFinish(true);
                                currentSection.setWatched(true);
                            }

                            if (mWatchInOrderType == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                                if (mWatchInOrderMode == 0) {
                                    if (currentSection.getRemainingSeconds() == 0 && !currentSection.isPracticePassed() && hasVideo) {
                                        ToastUtils.showShort("视频已看完，请进行章节练习");
                                        showReplayUI();
                                    }
                                } else if (mWatchInOrderMode == 1) {
                                    if (currentSection.getRemainingSeconds() == 0 && currentSection.isFinish() && !currentSection.isPracticePassed() && hasVideo) {
                                        ToastUtils.showShort("视频已看完，请进行章节练习");
                                        showReplayUI();
                                    }
                                }
                            }
                        }
                    }

                    // On page 2 the exam prompt replaces auto-play of the next section.
                    if (viewPager.getCurrentItem() != 2) {
                        if (SettingUtils.getIsAutoPlay()) {
                            getCurrentSectionInfo(new Function<String, Void>() {
                                @Override
                                public Void apply(String s) throws Exception {
                                    // With watch-in-order type 1, the next section auto-plays only
                                    // when the reply parses to 0. A non-numeric reply makes
                                    // Integer.parseInt throw out of apply.
                                    if (classConfigResponse.getWatchInOrderType() == 1) {
                                        if (Integer.parseInt(s) == 0) {
                                            autoPlayNextVideo(currentGroupPosition, currentChildPosition);
                                        } else {
                                            showReplayUI();
                                            showWatchInOrderDialog();
                                        }
                                    } else {
                                        autoPlayNextVideo(currentGroupPosition, currentChildPosition);
                                    }
                                    return null;
                                }
                            });
                        } else {
                            showReplayUI();
                        }
                    } else {
                        showReplayUI();
                        showGoOnExamDialog();
                    }
                    return null;
                }
            });
        } else {
            KLog.e("PlayComplete:并不是真的播放完成:" + currentProgress);
            // Writes the same value to both the catalog entry and currentSection, so the list and
            // the playing section agree on where to resume.
            modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(currentProgress);
            currentSection.setLastStudyTime(currentProgress);
            // Copies remaining seconds only when the view model value is not -999, so that value
            // is never written into the section.
            if (isWatchInOrder && viewModel.getmCurrentSectionRemainSeconds() != -999) {
                modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                currentSection.setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
            }

            // Closes the current study record before playback is restarted from the saved
            // position.
            exitVideoRequest(currentSection, false, null);

            stopLimit();
            startPlayWithAuth(currentSection);
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                // PREPARED can arrive more than once. Only the first one seeks to the last
                // position and schedules eventAtPlayStart.
                if (isPrepared) {
                    break;
                }
                KLog.e("播放事件准备播放");
                ProbeManager.getInstance().insert(1011, mUserId);
                isPrepared = true;
                jump2LastPosition();

                // Runs eventAtPlayStart 300 ms later on heartBeatHandler instead of inline in the
                // player callback.
                heartBeatHandler.postDelayed(eventAtPlayStart, 300);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                KLog.e("播放事件播放开始");
                // Clears the seek flag so that progress events update the position again.
                isSeeking = false;
                showPlayingUI();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                KLog.e("播放事件播放完成");
                dealWithPlayComplete();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                KLog.e("播放事件加载开始");
                showLoading(true);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                setVideoPlayEventProgress(bundle);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                KLog.e("播放事件加载结束");
                showLoading(false);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                KLog.e("播放事件连接失败");
                // Stores the position before stop(), while isPrepared and currentProgress still
                // describe this section.
                recordThisSectionLastStudyTime();
                stop(true, true);
                isError = true;
                showNetworkExceptionPlayUI();
                break;
            default:
                break;
        }
    }

    private void recordThisSectionLastStudyTime() {
        // Does nothing before the first PREPARED or without a section. The index checks keep a
        // shrunk list from throwing.
        if (isPrepared && currentSection != null && modelList != null) {
            if (currentGroupPosition >= modelList.size()) {
                return;
            }
            if (currentChildPosition >= modelList.get(currentGroupPosition).getCourseSectionList().size()) {
                return;
            }
            modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(currentProgress);
        }
    }

    private void setVideoPlayEventProgress(Bundle bundle) {
        // Ignores player progress while seeking or dragging, so the user's slider position is not
        // overwritten.
        if (isSeeking || onTouch) {
            return;
        }
        int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
        int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
        // Keeps the last non-negative duration as the total used to cap completion progress.
        if (duration >= 0) {
            videoTotalTime = duration;
        }

        // Clamps the displayed duration so the time shown never has progress past the total.
        if (progress >= duration) {
            duration = progress;
        }

        currentProgress = progress;
        if (isWatchInOrder) {
            viewModel.onProgress(currentProgress);
        }

        // Playing means the progress has not yet reached the duration.
        playerIsPlaying = progress != duration;

        // maxProgress only grows and records the furthest point reached.
        if (progress > maxProgress) {
            maxProgress = progress;
        }
        long curTS = System.currentTimeMillis();
        // 进度显示最多每秒刷新一次
        if (Math.abs(curTS - mTrackingTouchTS) < 1000) {
            return;
        }
        mTrackingTouchTS = curTS;
        setTimeShow(duration, progress);

        if (isFinishing()) {
            return;
        }
        // Popup triggers fire only while the player is actually playing and the user is not
        // touching the controls.
        if (!vodPlayer.isPlaying() || onTouch) {
            return;
        }
        if (isNeedTrigger() && confirmHandle.trigger(currentSection.getSectionId(), progress, getBundle(2))) {
            pause();
        }
    }

}
