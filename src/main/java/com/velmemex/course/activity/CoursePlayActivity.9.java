package com.velmemex.course.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.network.NetworkManager;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.TimeClockLimit;
import com.velmemex.course.limit.TimeDurationLimit;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.course.request.GetSingleSectionInfoRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.service.CourseWebSocketService;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel> implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * 课程ID
     **/
    public int courseId;

    /**
     * 课程名称
     **/
    public String courseName;

    private GestureDetector gestureDetector;

    CoursePracticeFragment practiceFragment;
    CustomViewPager viewPager;
    TXVodPlayer vodPlayer;

    private boolean isFull = false;

    private boolean isPaused = false;

    private boolean isCanSubmit = false;

    private AudioManager audioManager;
    private int maxVolume, currentVolume;

    /**
     * 是否存在错误
     **/
    private boolean isError = false;

    private boolean is4GMode;

    private MaterialDialogUtils dialogUtils;

    private int userSelectedClassId; //用户选中的班级ID

    private int currentProgress = 0;

    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();

    private final Handler heartBeatHandler;
    private final Runnable eventAtPlayStart;

    private final View.OnClickListener onClickListener;

    /**
     * Starts the socket service with this process id, the phone number and the training id, then
     * listens for its pop-up broadcasts.
     */
    private void startWebSocketService() {
        Intent intent = new Intent();
        intent.putExtra("MainId", android.os.Process.myPid());
        intent.setClass(CoursePlayActivity.this, CourseWebSocketService.class);
        intent.putExtra("key_phone", UserInfoUtils.getPhone());
        intent.putExtra("KEY_CURRENT_TRAINING_ID", BuildConfigHelper.getTrainingId());
        // From Android O, apps are limited in starting background services. startForegroundService
        // requires the service to call startForeground soon after.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        registerWebSocketBroadcastReceiver();
    }

    /**
     * Stopping is sent as another start intent carrying KEY_STOP_WEB_SOCKET, so the service
     * handles it in its start command. On Android O and later it goes through
     * startForegroundService, the same as starting.
     */
    private void stopWebSocketService() {
        Intent intent = new Intent();
        intent.putExtra("MainId", android.os.Process.myPid());
        intent.setClass(CoursePlayActivity.this, CourseWebSocketService.class);
        intent.putExtra("key_phone", UserInfoUtils.getPhone());
        intent.putExtra("KEY_CURRENT_TRAINING_ID", BuildConfigHelper.getTrainingId());
        intent.putExtra("KEY_STOP_WEB_SOCKET", true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * 注册广播
     */
    private void registerWebSocketBroadcastReceiver() {
        // Registers only once, so a repeated startWebSocketService does not register the receiver
        // twice.
        if (webSocketBroadcastReceiver == null) {
            webSocketBroadcastReceiver = new WebSocketBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("WEB_SOCKET_BROADCAST_POP_WINDOW");
            registerReceiver(webSocketBroadcastReceiver, intentFilter);
        }

    }

    private void unRegisterWebSocketBroadcastReceiver() {
        if (webSocketBroadcastReceiver != null)
            unregisterReceiver(webSocketBroadcastReceiver);
    }

    private WebSocketBroadcastReceiver webSocketBroadcastReceiver;

    /**
     * 判断栈顶界面是否为播放界面
     */
    private boolean isTopApp() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks only for the top task. The method returns true only when that
        // task's top class name equals this exact string, and false for an empty or null list.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        String topClassName = "";
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topClassName = topActivity.getClassName();
        }
        if ("com.velmemex.course.activity.NewCoursePlayActivity".equals(topClassName)) {
            return true;
        } else {
            return false;
        }
    }

    CourseWareBean.CourseSection currentSection = null;
    private boolean isCurrentVideoPlayMode = true; //是否是视频播放器播放

    private void printPlayInfo(String text, CourseWareBean.CourseSection section) {
        if (section != null) {
            KLog.e("===============" + text + "打印开始===============");
            KLog.e(text + "小节名称是:" + section.getSectionName());
            KLog.e(text + "小节ID是:" + section.getSectionId());
            KLog.e(text + "小节是否需要进行首次人脸识别:" + section.isPopFaceAtStart());
            KLog.e(text + "小节最大学习位置:" + section.getMaxStudyTime());
            KLog.e(text + "小节最近学习位置:" + section.getLastStudyTime());
            KLog.e("===============" + text + "打印结束===============");
        }
    }

    private Animation mp3Animation;

    private void initLocalData() {
        // Injection fills courseId and courseName, so it has to come before they are saved.
        ARouter.getInstance().inject(this);
        CourseUtils.saveUserSelecCourseID(courseId);
        CourseUtils.saveUserSelecCourseName(courseName);

        userSelectedClassId = UserClassInfoUtils.getUserSelectClassId();
        // audioManager is set in initTools, which must run before this method.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        isCurrentVideoPlayMode = UserInfoUtils.userVideoPlayMode();

        initFragment();
        viewPager = binding.test;
        // With this behavior, only the fragment currently shown reaches the resumed state.
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));

        mp3Animation = AnimationUtils.loadAnimation(this, R.anim.rotate_circle);
        LinearInterpolator lin = new LinearInterpolator();
        mp3Animation.setInterpolator(lin);
    }

    private void initTools() {
        dialogUtils = MaterialDialogUtils.getInstance(this);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(this, this);
        gestureDetector.setIsLongpressEnabled(true);
    }

    private boolean isReplay; //是否是重播

    /**
     * Pages come from the fragments list, so the page count always equals its size.
     */
    class MyFragmentPageAdapter extends FragmentPagerAdapter {

        MyFragmentPageAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void bindInitListeners() {
        binding.videoPlayView.setOnTouchListener(this);
        initMessenger();//消息订阅者的初始化

        binding.videoReplayImage.setOnClickListener(onClickListener);
        binding.videoPlayPauseImage.setOnClickListener(onClickListener);
        viewModel.setVideoActionListener(this);

        NetworkManager.getInstance().init(this.getApplication());
        NetworkManager.getInstance().registerObserver(this);

    }

    /**
     * 当前是否为移动网络
     */
    private boolean isNetworkMobile() {
        // Mobile is checked first. If the network is neither mobile nor Wi-Fi, is4GMode keeps its
        // previous value.
        if (Internet.getInstance().isMobile(this)) {
            is4GMode = true;
            return true;
        }
        if (Internet.getInstance().isWIFI(this)) {
            is4GMode = false;
        }
        return false;
    }

    private void onClickButtonReplay() {
        // Replay restarts the section from progress 0. When it is not a replay, the same button
        // resumes a paused video, and it does nothing while the video is playing.
        if (isReplay) {
            KLog.e("点击了重播按钮");
            currentProgress = 0;
            startPlayWithDifferentAuth(currentSection);
        } else if (isPaused) {
            resume();
        }
    }

    private void onClickButtonPlayPause() {
        if (!isPaused) {
            pause();
        } else {
            resume();
        }
    }

    private void initWebSocket() {
        startWebSocketService();
    }

    private int mUserId = 0;
    private String mUserPhone = "";


    @Override
    protected void onDestroy() {
        KLog.e("====================================onDestroy============================");
        super.onDestroy();
        // Removes the pending heartbeat task so it cannot run after the activity is gone.
        heartBeatHandler.removeCallbacks(eventAtPlayStart);
        LocalStatisticsManager.getInstance().onDestroy(isError);
        stopWebSocketService();
        // The listener is cleared before stop, so player events raised while stopping no longer
        // reach this activity.
        if (vodPlayer != null) vodPlayer.setVodListener(null);
        stop(true, true);
        isCanSubmit = false;
        stopOnlineHeartBeat(true);
        unRegisterWebSocketBroadcastReceiver();
        if (binding != null) binding.videoPlayView.onDestroy();
        clearLimit();
        NetworkManager.getInstance().unRegisterObserver(this);
        audioManager = null;
        ProbeManager.getInstance().insert(2002, mUserId, mUserPhone);
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullTransaction();
    }


    @Override
    public void onBackPressed() {
        // In full screen, back only returns to portrait. onConfigurationChanged then calls
        // setFullTransaction, and the activity stays open.
        if (isFull) {
            ProbeManager.getInstance().insert(2005, mUserId);
            autoDisappearControlBar();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Stops the heartbeat, asks the list screens to refresh and submits the practice test
            // before super.onBackPressed finishes the activity.
            stopOnlineHeartBeat(true);
            if (currentSection != null)
                Messenger.getDefault().send(getChapterIdBySectionId(currentSection.getSectionId()), "course_current_chapter_refresh");
            Messenger.getDefault().sendNoMsg("fresh_recent_study");
            Messenger.getDefault().sendNoMsg("course_list_refresh");
            if (null != practiceFragment) {
                practiceFragment.submitTest();
            }
            super.onBackPressed();
        }
    }

    private int watchViewType;

    /**
     * Requires currentSection to be non-null. Returns the local record index, which is also sent
     * with the 3038 probe.
     */
    private BigInteger insertLocalStatisticsEnter() {
        KLog.e("心跳,提交本地学习统计");
        BigInteger index = LocalStatisticsManager.getInstance().insertRecords(
                currentSection.getSectionId(), currentProgress, false,
                courseName, currentSection.getSectionName(),
                watchViewType, currentSection.getVideoId(), this);
        //探针
        ProbeManager.getInstance().insert(3038, mUserId, ProbeHelper.makeJsonString(
                "sectionId", currentSection.getSectionId(),
                "currentProgress", currentProgress,
                "watchViewType", watchViewType,
                "localId", index
        ));
        return index;
    }

    private void stopLocalStatistics(CourseWareBean.CourseSection section, boolean isComplete) {
        //探针
        ProbeManager.getInstance().insert(3039, mUserId, ProbeHelper.makeJsonString(
                "currentProgress", currentProgress,
                "isComplete", isComplete
        ));
        // Updates the open local record with the currentProgress field. The section argument does
        // not change what is written.
        LocalStatisticsManager.getInstance().updateRecords(currentProgress, isComplete);
    }

    private void initLocalStatistics() {
        LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(iLocalStatistics);
    }

    /**
     * 本地学习记录提交回调
     */
    private final LocalStatisticsManager.ILocalStatistics iLocalStatistics;

    /**
     * Every entry is followed by "##", including the last one. For example, two entries give
     * "a##b##", and an empty list gives "".
     */
    private String makeList2String(List<StatisticsBean> compareList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (StatisticsBean o : compareList) {
            stringBuffer.append(o.toString());
            stringBuffer.append("##");
        }
        return stringBuffer.toString();
    }

    private VodLimitManager vodLimitManager; //播放时间和时钟 限制管理
    private boolean isLimitSwitchOpen; //是否打开时间和时钟点限制开关
    private IVodLimitCallback iVodLimitCallback;

    /**
     * 设置播放限制
     **/
    private void tryLimit(boolean isBeforeEnterHeartBeat) {
        if (currentSection == null) return;
        // -1 for duration together with an empty start time means neither limit applies, and no
        // clock is created.
        if (currentSection.getLimitDuration() == -1 && currentSection.getLimitStartTimeStr().isEmpty()) {
            KLog.e("限制:不需要设置限制");
            return;
        }
        // A duration of 0 means the budget is used up. This reports reason 1, the same id used for
        // the duration limit below, and nothing is started.
        if (currentSection.getLimitDuration() == 0) {
            iVodLimitCallback.canNotContinue(1);
            return;
        }

        // The clock window is checked only when a start time is set. Outside the window this
        // reports reason 2, the clock limit's id, before any limit is added.
        if (!currentSection.getLimitStartTimeStr().isEmpty()) {
            boolean inLimitDuration = VodLimitManager.isNowInLimitDuration(currentSection.getLimitStartDateStr(), currentSection.getLimitEndDateStr(),
                    currentSection.getLimitStartTimeStr(), currentSection.getLimitEndTimeStr());
            if (!inLimitDuration) {
                iVodLimitCallback.canNotContinue(2);
                return;
            }
        }
        KLog.e("限制:准备设置限制");
        if (isLimitSwitchOpen && !currentSection.isFinish() && currentSection.getLimitDuration() > 0) {
            KLog.e("限制:开关打开,并且小节没有播放完成,并且剩余时间大于0");
            if (!vodLimitManager.hasLimit(1)) {
                KLog.e("限制:没有曾经设置过计时器");
                // A duration limit is created only on a call made after the heartbeat starts. The
                // clock limit below is still set up on the earlier call.
                if (!isBeforeEnterHeartBeat) {
                    KLog.e("限制:没有设置过计时器");
                    TimeDurationLimit limit = new TimeDurationLimit(iVodLimitCallback, currentSection.getLimitDuration(), 1);
                    vodLimitManager.addLimit(limit);
                }
            }
        } else if (!isLimitSwitchOpen && currentSection.getLimitDuration() > 0) {
            KLog.e("限制:开关关闭 并且 小节剩余时间大于0");

            if (!vodLimitManager.hasLimit(1)) {
                if (!isBeforeEnterHeartBeat) {
                    KLog.e("限制:没有设置过计时器");
                    TimeDurationLimit limit = new TimeDurationLimit(iVodLimitCallback, currentSection.getLimitDuration(), 1);
                    vodLimitManager.addLimit(limit);
                }
            }
        }
        // Each call recomputes the time left in today's allowed window, so an existing clock limit
        // gets the current value and not the one from when it was created.
        if (!currentSection.getLimitStartTimeStr().isEmpty()) {
            if (!vodLimitManager.hasLimit(2)) {
                TimeClockLimit limit = new TimeClockLimit(iVodLimitCallback, VodLimitManager.getLeftTime(currentSection.getLimitStartTimeStr(), currentSection.getLimitEndTimeStr()), 2);
                vodLimitManager.addLimit(limit);
            } else {
                vodLimitManager.getLimit(2).setClock(iVodLimitCallback, VodLimitManager.getLeftTime(currentSection.getLimitStartTimeStr(), currentSection.getLimitEndTimeStr()), 2);
            }
        }
        // Both clocks start together. If the switch is open and the section is already finished,
        // they are paused right away, so replaying a finished section does not count against the
        // limit.
        if (vodLimitManager.hasLimit()) {
            vodLimitManager.startClock();
            vodLimitManager.resumeClock();
            if (isLimitSwitchOpen && currentSection.isFinish()) //当时间限制开关打开,并且小节播放完毕
                pauseLimit();
        }
    }

    private void stopLimit() {
        if (currentSection == null) return;
        // Copies the duration timer's remaining time into every section in modelList, so all
        // sections share one duration budget. This must run before clearLimit, which destroys the
        // timers this value is read from.
        if (vodLimitManager != null && vodLimitManager.hasLimit(1)) {
            for (CourseWareBean.WareModel wareModel : modelList) {
                for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                    section.setLimitDuration(vodLimitManager.getTimeDurationLeftTime());
                }
            }
        }
        clearLimit();
    }

    private void pauseLimit() {
        if (currentSection == null) return;
        vodLimitManager.pauseClock();
    }

    private void resumeLimit() {
        if (currentSection == null) return;
        vodLimitManager.resumeClock();
    }

    private void clearLimit() {

        if (vodLimitManager.hasLimit()) vodLimitManager.destroy();
    }

    /**
     * 获取到当前小节信息
     */
    private void getCurrentSectionInfo(Function<String, Void> function) {
        // The loading dialog is dismissed on both success and error. currentSection must be
        // non-null.
        showLoadingDialog();
        GetSingleSectionInfoRequest sectionInfoRequest = new GetSingleSectionInfoRequest();
        sectionInfoRequest.setToken(UserInfoUtils.getToken());
        sectionInfoRequest.setClassId(UserClassInfoUtils.getUserSelectClassId());
        sectionInfoRequest.setCourseId(courseId);
        sectionInfoRequest.setSectionId(currentSection.getSectionId());
        KLog.e("获取单个小节信息:GetSingleSectionInfo:" + sectionInfoRequest.toString());
        RetrofitClient.getInstance().create(CourseService.class).GetCourseWareInfo(sectionInfoRequest).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<BaseResponse<CourseWareBean.CourseSection>>() {
            @Override
            public void accept(BaseResponse<CourseWareBean.CourseSection> courseSectionBaseResponse) throws Exception {
                dismissLoadingDialog();
                CourseWareBean.CourseSection courseSection = courseSectionBaseResponse.getInfo();
                // Remaining seconds are passed as text, for example 90 becomes "90".
                function.apply(courseSection.getRemainingSeconds() + "");
            }
        }, throwable -> dismissLoadingDialog());
    }


}
