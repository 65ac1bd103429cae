package com.velmemex.course.activity;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.timeSlice.TimeSliceConfirm;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
    implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener,
    GestureDetector.OnGestureListener, View.OnTouchListener

{
    TXVodPlayer vodPlayer;
    //当前处于哪个观看模式: 1 mp3, 2 网络视频, 3 本地视频
    private int watchViewType;
    private Animation mp3Animation;
    CourseCatalogFragment catalogFragment;
    private TimeSliceConfirm timeSliceConfirm;
    private ClassConfigResponse classConfigResponse; //班级配置
    private boolean needSeek;
    private int maxProgress;
    private float playSpeed;
    CourseWareBean.CourseSection currentSection = null;
    private boolean isCurrentVideoPlayMode = true; //当前是不是视频播放模式
    private boolean continuePlayWhenMobile = false; //移动网络下是否继续播放
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>(); //所有的课件数据源
    private int currentProgress = 0;
    private boolean isCanDragProgress = false; //是否允许拖动进度
    private ClassConfigResponse.VerifyTime lastTimeRange;//最近一次的时间段信息
    private boolean isPaused = false;
    private boolean isComplete = false;
    private boolean isCanSubmit = false;
    private boolean isError = false;
    private boolean isDealWithLogin = false;//是否已经操作过登录了
    private int mUserId = 0;

    private boolean isSeeking = false;
    private boolean isPrepared;
    private boolean isRequestingSingleSectionInfo;//正在请求某个小节的详细信息
    private boolean isRequestSingleSectionInfoSuccess;//某个小节的详细信息是否请求成功
    private final ConfirmHandle confirmHandle;
    private final IConfirmCallback iConfirmCallback;
    private boolean isReplay;
    private boolean isWatchInOrder;
    private boolean isPausedBeforeOnPause=false;//在onPause方法当中的播放状态

    /**
     * Guard order matters. An unplayable section resets flags and shows the can't-play UI. No
     * network, a pending section-info request or a failed one returns silently. currentSection and
     * the progress fields are only touched once every guard has passed.
     */
    private void startPlayWithAuth(CourseWareBean.CourseSection info) {
        boolean isNetWorkOK = NetworkUtil.isNetworkAvailable(getApplicationContext());
        ProbeManager.getInstance()
                .insert(3036,
                        mUserId,ProbeHelper.makeJsonString(
                                "info", info.toString(),
                        "isCurrentVideoPlayMode", isCurrentVideoPlayMode,
                        "isNetWorkOK", isNetWorkOK,
                        "isRequestingSingleSectionInfo", isRequestingSingleSectionInfo,
                        "isRequestSingleSectionInfoSuccess", isRequestSingleSectionInfoSuccess
                        ));

        if (!isSectionCanPlay(info)) {
            resetPlayerDataAndUI();
            showCanNotPlayUI();
            return;
        }
        if (!isNetWorkOK) return;
        if (isRequestingSingleSectionInfo) return;

        if (!isRequestSingleSectionInfoSuccess) return;

        currentSection = info;
        //非回看时,从上次学习的位置开始
        if (!isReplay) currentProgress = info.getLastStudyTime();
        maxProgress = info.getMaxStudyTime();
        // jump2LastPosition reads this flag and seeks to the section's last study time, not to
        // currentProgress.
        needSeek = currentProgress > 0;
        playSpeed = UserInfoUtils.getUserPlaySpeed();
        // Without drag permission the saved user speed is ignored, so playback always runs at
        // normal speed.
        if (!isCanDragProgress) playSpeed = 1.0F;
        // A float speed is shown as is: 1.5F gives "1.5X" and 1.0F gives "1.0X".
        binding.videoSpeedTv.setText(String.format("%sX", playSpeed));
        runOnUiThread(() -> {
            vodPlayer.setRate(playSpeed);
            binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_pause);
        });
        // The audio toggle is offered only while in video mode and only when the section has an
        // MP3 path.
        viewModel.setAudioVisibility(isCurrentVideoPlayMode && !StringUtils.isEmpty(info.getMP3Path()));
        if(classConfigResponse.getRecordVideoConfig()!=null&&classConfigResponse.getRecordVideoConfig().isEnable()){
            initLanZhouRecordInCurrentSection();
        }
        if(classConfigResponse.isTianJinPlatform()){
            printI("天津平台:小节id是: "+currentSection.getSectionId()+" , 当前小节成功验证次数是: "+currentSection.getTriggerValue());
            initTianJinConfirm();
        }else{
            //兼容老的逻辑
            if (!isInTimeRandomMode() && classConfigResponse.getPopWindowStyle()!=0) {
                // The remaining time is the total minus the stored last study time, e.g. 600 - 150
                // = 450 seconds. It uses the section's stored value, not currentProgress.
                initSectionRandomConfirm(
                        currentSection.getTotalTime(),
                        currentSection.getTotalTime() - currentSection.getLastStudyTime(),
                        confirmHandle.getOldNeedRandomConfirmTimes(classConfigResponse.getPopWindowStyle()),
                        currentSection.getLastStudyTime(),
                        classConfigResponse.getPopWindowStyle(),
                        currentSection.getSectionId());
            } else if (isInTimeRandomMode()&&classConfigResponse.getCheckWay()!=0) {
                // This instance is built only to read the range type. A type of 1 clears all
                // random time sections before the full instance below is built.
                timeSliceConfirm = new TimeSliceConfirm(lastTimeRange);
                if(timeSliceConfirm.getTimeRange()==1){
                    clearAllRandomTimeSection();
                }
                    new TimeSliceConfirm(lastTimeRange,
                        classConfigResponse,
                        modelList,
                        currentSection,
                        confirmHandle, iConfirmCallback);
            }
        }

        if (isWatchInOrder){
            viewModel.resetProgress(currentSection.getRemainingSeconds());
        }

        // Source priority is MP3, then local file, then network. tryPlayNetVideo always returns
        // true, so it is the final fallback.
        runOnUiThread(() -> {
            //隐藏试听提示
            binding.auditionTips.setVisibility(View.GONE);
            if (tryPlayMp3(info)) return;
            if (tryPlayLocalVideo(info)) return;
            if (tryPlayNetVideo(info)) return;
        });
    }

    /**
     * Only audition sections play without authorization. Other sections are still stored as
     * currentSection so later actions know the selection. Null info changes nothing.
     */
    private void startPlayWithNoAuth(CourseWareBean.CourseSection info) {
        if (info == null) return;
        if (info.isAudition()) {
            showAuditionUI();
            startPlayWithAuth(info);
        } else {
            currentSection = info;
            showNoAuthUI();
        }
    }

    /**
     * MP3 is chosen only in audio mode, and only when a non-empty MP3 path exists.
     */
    private boolean tryPlayMp3(CourseWareBean.CourseSection info) {
        //首先判断mp3是存在,且是选择的Mp3模式,那么优先播放mp3
        if (!isCurrentVideoPlayMode
                && info != null
                && !StringUtils.isEmpty(info.getMP3Path())) {
            ProbeManager.getInstance().insert(1002, mUserId);
            KLog.e("准备开始播放MP3音频");
            resetMp3Play();
            vodPlayer.startPlay(info.getMP3Path());
            return true;
        }
        return false;
    }

    private boolean tryPlayLocalVideo(CourseWareBean.CourseSection info) {
        if (info == null) return false;
        String localPath = getLocalPath(info);
        //没有本地视频,那么需要播放网络视频
        if (localPath == null) return false;
        ProbeManager.getInstance().insert(1003, mUserId);
        KLog.e("准备开始播放本地视频");
        resetLocalVideoPlay();
        vodPlayer.startPlay("file://" + localPath);
        return true;
    }

    private boolean tryPlayNetVideo(CourseWareBean.CourseSection info){
        if (info == null) return false;
        String videoUrl = null;
        KLog.e("准备开始播放网络视频");
        ProbeManager.getInstance().insert(1001, mUserId);
        // The first entry whose definition name equals the user's chosen definition ends the
        // search, even when its URL is empty. In that case, or with no match, videoUrl stays null.
        for (CourseWareBean.VideoUrl url : info.getVideoList()) {
            if (url.getDefinitionName().equals(UserInfoUtils.getDefinition())) {
                if (!StringUtils.isEmpty(url.getURL())) {
                    videoUrl = url.getURL();
                } else {
                    videoUrl = null;
                }
                break;
            }
        }
        printPlayInfo("播放", info);
        resetNetPlay();
        vodPlayer.startPlay(videoUrl);
        return true;
    }

    /**
     * Does nothing while the player is null or not yet prepared. isPaused is set only after the
     * player has really been paused.
     */
    private void pause() {
        ProbeManager.getInstance().insert(1004, mUserId,
                ProbeHelper.makeJsonString(
                        "vodPlayer", vodPlayer == null,
                        "isPrepared", isPrepared));
        if (vodPlayer == null) {
            KLog.e("播放器为空,无法暂停");
            return;
        }
        if (!isPrepared) {
            KLog.e("播放器都没有准备好播放,所以不能暂停");
            return;
        }
        printE("暂停播放");
        vodPlayer.pause();
        if(isWatchInOrder){
            ProbeManager.getInstance()
                    .insert(3027, mUserId,
                            ProbeHelper.makeJsonString("remainingSeconds", viewModel.getmCurrentSectionRemainSeconds(),
                            "sectionId",currentSection.getSectionId()));
        }
        isPaused = true;
        showPauseUI();
        // The exit request for the section is sent here on pause. This is why stop skips it when
        // already paused.
        exitVideoRequest(currentSection, false, null);
        pauseLimit();
    }

    /**
     * Checks run in the numbered order, and any failing check leaves the player paused. Network
     * and mobile-data checks come before the prepared check, so the 4G dialog can appear before
     * preparation.
     */
    private void resume() {
        ProbeManager.getInstance().insert(1005, mUserId,
                ProbeHelper.makeJsonString("method", "resume",
                        "network", NetworkUtil.isNetworkAvailable(this),
                        "continuePlayWhenMobile", continuePlayWhenMobile,
                        "isNetworkMobile", isNetworkMobile(),
                        "isPrepared", isPrepared,
                        "progress", currentProgress,
                        "isInTimeRandomMode", isInTimeRandomMode(),
                        "isRequestingSingleSectionInfo", isRequestingSingleSectionInfo,
                        "isRequestSingleSectionInfoSuccess", isRequestSingleSectionInfoSuccess));
        //1.首先无网络的话不能恢复播放
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort("未检测到网络连接,请检查网络!");
            return;
        }
        //2.如果移动网络下没有选择继续播放,且当前是移动网络,则弹出是否继续播放的对话框,然后return
        if (!continuePlayWhenMobile && isNetworkMobile()) {
            show4GDialog();
            return;
        }
        //3.如果没有准备好播放,不能恢复播放
        if (!isPrepared) {
            KLog.e("播放器都没有准备好,不能恢复播放");
            return;
        }
        //4.如果当前小节为空，则不能进行播放
        if (currentSection == null) return;
        //5.如果正在请求小节信息，则不能进行播放
        if (isRequestingSingleSectionInfo) {
            KLog.e("正在请求单个小节信息中,不能进行播放");
            return;
        }
        //6.如果请求小节信息失败,则不能进行播放
        if(!isRequestSingleSectionInfoSuccess){
            KLog.e("单个小节信息请求失败,不能进行播放");
            // A failed section-info request is retried here. The user has to resume again once it
            // succeeds.
            getSingleSectionInfo();
            return;
        }
        //7.如果有每日小节数上限并且当前小节今天不能再观看,就不能恢复播放
        if (classConfigResponse.getDailySectionCount()>0&&!(currentSection.isCanTodayView())) {
            stopLimit();
            viewModel.showLimitSectionCountDialog(classConfigResponse, currentSection,modelList);
            return;
        }
        //8.如果是首次进入播放器的人脸识别
        if (firstConfirm(currentSection.getSectionId(), currentSection.isPopFaceAtStart(), currentSection.isPopWindowAtStart())) {
            KLog.e("需要首次人脸识别,不能执行播放逻辑");
            return;
        }
        //9.需要触发验证时,不能恢复播放
        if (isInTimeRandomMode()) {
            timeSliceConfirm = new TimeSliceConfirm(lastTimeRange);
            int type = timeSliceConfirm.getTimeRange();
            // Range type 0 only checks for a due verification. Type 1 first clears the random time
            // sections and rebuilds the slices.
            if (type == 0) {
                MPrinter.printE("播放器当前播放进度是: "+currentProgress);
                // A true result means a verification is now pending, so resuming is abandoned.
                if(currentSection!=null&&confirmHandle.trigger(currentSection.getSectionId(),currentProgress,getBundle(2))){
                    return;
                }
            } else if (type == 1) {
                clearAllRandomTimeSection();
                // The labelled break stops both loops at the first section with the same id.
                outer:
                for(CourseWareBean.WareModel wareModel:modelList){
                    for(CourseWareBean.CourseSection courseSection:wareModel.getCourseSectionList()){
                        if(courseSection.getSectionId()==currentSection.getSectionId()){
                            // currentProgress is written into currentSection and into the matching
                            // entry in modelList before the TimeSliceConfirm is rebuilt, so the
                            // new instance gets the current position from both.
                            currentSection.setLastStudyTime(currentProgress);
                            courseSection.setLastStudyTime(currentProgress);
                            break outer;
                        }
                    }
                }
                new TimeSliceConfirm(lastTimeRange,
                        classConfigResponse,
                        modelList,
                        currentSection,
                        confirmHandle,iConfirmCallback);
                MPrinter.printE("播放器当前播放进度是: "+currentProgress);
                if(currentSection!=null&&confirmHandle.trigger(currentSection.getSectionId(),currentProgress,getBundle(2))){
                    return;
                }
            }
        } else {
            // Outside time-slice mode, a verification is triggered only when isNeedTrigger allows
            // it.
            if (isNeedTrigger()&&confirmHandle.trigger(currentSection.getSectionId(),currentProgress,getBundle(2))){
                MPrinter.printE("存在未完成的随机验证,不能恢复播放");
                return;
            }
        }

        //10.如果视频播放器为空，不能进行恢复播放
        if (vodPlayer == null){
            KLog.e("播放器为空,无法恢复播放");
            return;
        }
        //11.恢复播放
        printI("播放器恢复播放");
        vodPlayer.resume();
        isPaused = false;
        showPlayingUI();
        enterVideoRequest();
        tryLimit(false);
        resumeLimit();
    }

    /**
     * While isSeeking stays true, every later seek request is dropped.
     */
    private void trySeek(int second) {
        ProbeManager.getInstance().insert(1009, mUserId,
                ProbeHelper.makeJsonString("method", "trySeek",
                "isSeeking", isSeeking,
                "targetPosition", second));
        KLog.e("seek:  " + second + "  " + isSeeking);
        if (isSeeking) return;
        vodPlayer.seek(second);
        isSeeking = true;
    }

    private void stop(boolean isClearFrame, boolean needFinishRequest) {
        ProbeManager.getInstance().insert(1006, mUserId,
                ProbeHelper.makeJsonString(
                        "method", "stop",
                        "vodPlayer", vodPlayer == null,
                        "isPaused", isPaused,
                        "isComplete", isComplete,
                        "isPrepared", isPrepared,
                        "needFinishRequest", needFinishRequest));
        if (vodPlayer == null) {
            KLog.e("播放器为空,无法停止播放");
            return;
        }
        //只有播放中的时候才能去做页面退出时的请求
        if (!isPaused&&!isComplete&&isPrepared&&needFinishRequest) exitVideoRequest(currentSection, false, null);
        vodPlayer.stopPlay(isClearFrame);
        if(isWatchInOrder){
            if(currentSection!=null){
                ProbeManager.getInstance()
                        .insert(3027, mUserId,
                                ProbeHelper.makeJsonString("remainingSeconds", viewModel.getmCurrentSectionRemainSeconds(),
                                        "sectionId",currentSection.getSectionId()));
            }else{
                ProbeManager.getInstance()
                        .insert(3027, mUserId,
                                ProbeHelper.makeJsonString("remainingSeconds", viewModel.getmCurrentSectionRemainSeconds(),
                                        "sectionId","null"));
            }
        }
        stopLimit();
        // This also clears isReplay. currentProgress, needSeek and currentSection are left as they
        // are.
        resetPlayerDataAndUI();
    }

    /**
     * Seeks at most once per start. needSeek is cleared after seeking, and a last study time of 0
     * never seeks.
     */
    private void jump2LastPosition() {
        ProbeManager.getInstance().insert(1009, mUserId,
                ProbeHelper.makeJsonString("method", "jump2LastPosition",
                        "needSeek", needSeek,
                        "lastStudyTime", currentSection.getLastStudyTime()));
        KLog.e("seek:jump2LastPosition");
        if (vodPlayer == null) {
            KLog.e("播放器为空,无法seek");
            return;
        }
        KLog.e("seek:播放器不为空");
        if (currentSection == null) return;
        KLog.e("seek:播放器不为空" + " " + needSeek + "  " + currentSection.getLastStudyTime());
        if (needSeek && currentSection.getLastStudyTime() > 0) {
            KLog.e("seek:播放器不为空");
            trySeek(currentSection.getLastStudyTime());
            needSeek = false;
        }
    }

    private void dealWithOnPause() {
        // When finishing, playback is stopped with the frame cleared and the exit request sent,
        // instead of being paused.
        if(this.isFinishing()){
            stop(true,true);
            return;
        }
        // The earlier paused state is kept so onResume resumes only what was playing before.
        isPausedBeforeOnPause = isPaused;
        //视频模式下,正在播放且未播放完成时暂停
        if (isCurrentVideoPlayMode && !isPausedBeforeOnPause &&!isComplete) pause();
        else if (!isCurrentVideoPlayMode) {
            binding.videoAudioModeCourseImage.clearAnimation();
        }
    }

    private void dealWithOnResume() {
        // A user who had paused stays paused. Only the re-login dialog may appear.
        if (isPausedBeforeOnPause) {
            if (isDealWithLogin) viewModel.reLoginDialog(loginCallBack());
        }else{
            //onPause之前在播放中的,视频模式下未播放完成时恢复播放
            if (isCurrentVideoPlayMode) {
                // A completed video is not resumed.
                if(isComplete) return;
                resume();
            }
            else {
                showPlayingUI();
            }
        }
    }

    @Override
    public void changeVideoPlayMode(boolean isChange2VideoMode) {
        boolean isNetWorkOK = NetworkUtil.isNetworkAvailable(getApplicationContext());
        ProbeManager.getInstance()
                .insert(2015, mUserId,
                        ProbeHelper.makeJsonString(
                                "method", "changeVideoPlayMode",
                                "isChange2VideoMode", isChange2VideoMode,
                                "isReplay", isReplay,
                                "isNetWorkOK", isNetWorkOK,
                                "isRequestingSingleSectionInfo", isRequestingSingleSectionInfo,
                                "isRequestSingleSectionInfoSuccess", isRequestSingleSectionInfoSuccess));
        // Switching is ignored during replay, without network, or while section info is pending or
        // failed.
        if(isReplay) return;
        if (!isNetWorkOK) return;
        if (isRequestingSingleSectionInfo) return;

        if(!isRequestSingleSectionInfoSuccess) return;

        isCurrentVideoPlayMode = isChange2VideoMode;
        // The preference is saved even when no section is selected.
        UserInfoUtils.setUserVideoPlayMode(isChange2VideoMode);
        if (currentSection != null) {
            showVideoOrAudioUI(isChange2VideoMode);
            // Progress, and in watch-in-order mode the remaining seconds, are copied into the
            // section before stopping. The restart then continues from this point, because
            // startPlayWithAuth reloads currentProgress from the last study time when not
            // replaying.
            currentSection.setLastStudyTime(currentProgress);
            if(isWatchInOrder){
                currentSection.setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
            }
            stop(true, true);
            startPlayWithDifferentAuth(currentSection);
        }
    }


    private boolean isSectionCanPlay(CourseWareBean.CourseSection info) {
        if (info == null) return false;
        return info.isHasVideo();
    }

    /**
     * This clears only the state flags. Position and section fields are kept.
     */
    private void resetPlayerDataAndUI() {
        isPaused = false;
        isPrepared = false;
        isComplete = false;
        isCanSubmit = false;
        isReplay = false;
        isError = false;
    }

    private void resetMp3Play() {
        watchViewType = 1;
        binding.videoCourseLogo.setVisibility(View.INVISIBLE);
        binding.audioModeView.setVisibility(View.VISIBLE);
        binding.audioModeBackgroundIv.setVisibility(View.VISIBLE);
        binding.videoAudioModeCourseImage.startAnimation(mp3Animation);
        resetPlayerDataAndUI();
    }

    private void resetLocalVideoPlay(){
        watchViewType = 3;
        binding.audioModeBackgroundIv.setVisibility(View.GONE);
        binding.videoCourseLogo.setVisibility(View.VISIBLE);
        resetPlayerDataAndUI();
    }

    private void resetNetPlay(){
        watchViewType = 2;
        binding.audioModeBackgroundIv.setVisibility(View.GONE);
        binding.videoCourseLogo.setVisibility(View.VISIBLE);
        resetPlayerDataAndUI();
    }

    private void showLoading(boolean isShow){
        runOnUiThread(() -> {
            // The posted block may run after the screen has closed, so it is skipped once the
            // activity is destroyed or finishing.
            if(isDestroyed()||isFinishing()) return;
            if(isShow){
                binding.playTip.setText(getString(R.string.video_layout_loading));
                binding.playTip.setVisibility(View.VISIBLE);
            }else{
                binding.playTip.setVisibility(View.GONE);
            }
        });
    }

    private void showPauseUI(){
        runOnUiThread(()->{
            showLoading(false);
            binding.videoReplayImage.setImageResource(R.mipmap.live_state_to_play);
            binding.videoReplayImage.setVisibility(View.VISIBLE);
            binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_play);
            // The catalog receives the current isPaused value, so it must be set before this UI
            // update.
            if(catalogFragment!=null) catalogFragment.updatePlayStateByManual(isPaused);
            if (!isCurrentVideoPlayMode) binding.videoAudioModeCourseImage.clearAnimation();
            showOrHideControlBar(true);
        });
    }
}
