/*
 * Plays a locally stored course video with a TXVodPlayer and adds touch gestures, a progress bar,
 * playback speed, study-record heartbeats, timed confirmation pop-ups and viewing limits.
 * initParam copies the intent extras into fields, and initData pushes them into the view model,
 * builds the audio and gesture tools, the UI, the listeners and the player. The view model calls
 * back through PlayActionListener, and its initConfirm starts playback. Player events then drive
 * the progress display, the seek to the last study time and, after the first frame, the limit and
 * confirmation checks that enable statistics. pause, resume and stop keep isPaused, the limit
 * clocks and the enter/exit statistics in step, while one Handler schedules bar auto-hide, the 20
 * s online heartbeat and the 5 s local heartbeat.
 */
package com.velmemex.study.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.confirm.BaseConfirmAction;
import com.velmemex.course.confirm.ConfirmManager;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.TimeClockLimit;
import com.velmemex.course.limit.TimeDurationLimit;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.ActivityLocalPlayBinding;
import com.velmemex.study.viewmodel.PlayLocalVideoViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 本地视频播放界面
 */
public class LocalPlayActivity extends BaseActivity<ActivityLocalPlayBinding, PlayLocalVideoViewModel> implements
        GestureDetector.OnGestureListener,
        View.OnTouchListener,
        ITXVodPlayListener,
        PlayLocalVideoViewModel.PlayActionListener {

    private static final String TAG = "LocalPlayActivity";
    /**
     * 音量手势
     */
    private static final int GESTURE_MODIFY_VOLUME = 1;
    /**
     * 亮度手势
     */
    private static final int GESTURE_MODIFY_BRIGHT = 2;
    /**
     * 改变进度
     */
    private static final int GESTURE_MODIFY_PROGRESS = 3;
    /**
     * 当前声音
     */
    private int currentVolume;
    /**
     * 最大声音
     */
    private int maxVolume;
    /**
     * 音量变化量
     */
    private static final float STEP_VOLUME = 2f;
    // 当前亮度
    private float mBrightness = -1f;
    // 声音管理器
    private AudioManager audiomanager;
    /**
     * Set true in onDown and cleared at the end of every onScroll, so the gesture mode is decided
     * only by the first scroll event of a touch and cannot switch midway.
     */
    private boolean firstScroll = false;//每次触摸屏幕后,第一次scroll的标志
    /**
     * Reset to 0 on ACTION_UP in onTouch; while it stays 0 (for example a vertical swipe that
     * starts in the middle fifth of the view), onScroll changes nothing.
     */
    private int GESTURE_FLAG = 0;// 1,调节音量,2,调节亮度,3,快进快退,0 ：初始状态
    private GestureDetector gestureDetector;//手势类
    /**
     * Seconds reached, taken from the latest progress event and forced to videoTotalTime on
     * completion; every enter, exit and heartbeat request and every confirmation bundle sends this
     * value.
     */
    private int mProgress;//视频进度
    /**
     * Copied from mProgress in onDown, moved by horizontal scrolls, and sought to on ACTION_UP, so
     * the player only seeks once per gesture.
     */
    private float playingTime;//用于拖动时与手指离开屏幕时获取数据(已播放时长,用于获取秒数,由于进度条变化太小,无法精确)
    private static final float STEP_PROGRESS = 2f;//手势快进值
    /**
     * Only when this is true does ACTION_UP issue a seek; it is cleared again after every release.
     */
    private boolean isSeekFromView = false;//是否是拖动来改变进度
    /**
     * Stays 0 until the first progress event, and the progress gesture returns early while it is 0
     * because each step is derived from it.
     */
    private int videoTotalTime;//视频总时长
    private boolean showCourseYear;//课程列表是否显示了年份
    private int classId;//选课Id
    private int sectionId;//课节Id
    private int courseId;//课程Id
    /**
     * Refreshed when a SeekBar drag ends and on every displayed progress refresh; progress events
     * arriving within 500 ms of it leave the display alone.
     */
    private long mTrackingTouchTS = 0; // 滑动SeekBar的时间戳
    private String mPath;//视频本地播放路径
    private String title;//分享名称
    private String shareUrl;//分享地址
    /**
     * Initialised in initConfirm with the view model's pop-up style and the callback below;
     * resume, dealWithOnResume and the progress checks all consult it.
     */
    private ConfirmManager confirmManager = new ConfirmManager();
    /**
     * Passed whenever cached local statistics are submitted from initData or playPause, so a
     * finished submission is followed by a fresh permission check in the view model.
     */
    LocalStatisticsManager.ILocalStatistics iLocalStatistics = new LocalStatisticsManager.ILocalStatistics() {
        @Override
        public void onSubmitFinish() {
            //提交完成后,重新验证权限
            viewModel.checkPermission();//验证权限
        }

        @Override
        public void onBeforeSubmit(List<StatisticsBean> list) {

        }
    };

    /**
     * Bar position at the start of a drag, used to snap the bar back while paused and to detect
     * leftward drags when dragging is restricted.
     */
    private int startTrackingTouchProgress = 0;
    //视频进度条拖动监听
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Runs for both user drags and programmatic setProgress calls, so the left time label
        // follows the thumb while it is being dragged.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setPlayTimeShow(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startTrackingTouchProgress = seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // While paused the thumb snaps back, no seek happens and mTrackingTouchTS is not
            // stamped.
            if (isPaused) {
                seekBar.setProgress(startTrackingTouchProgress);
                return;
            } else if (mVodPlayer != null) {
                // Restricted dragging: seek only to a point no later than the max study time and
                // to the right of where the drag started. Example: start 100, max 300; dropping at
                // 250 seeks, dropping at 350 or at 80 does not.
                if (!viewModel.isCanDragProgress()) {
                    KLog.e("最大学习记录是:" + viewModel.getCurrentSection().getMaxStudyTime());
                    KLog.e("seekbar的记录是:" + seekBar.getProgress());
                    if (seekBar.getProgress() <= viewModel.getCurrentSection().getMaxStudyTime()) {
                        if (startTrackingTouchProgress - seekBar.getProgress() >= 0) {//限制向左拖动
                            KLog.e("禁止向左拖动");
                        } else
                            mVodPlayer.seek(seekBar.getProgress());
                    }
                } else {
                    KLog.e("发生了跳转:" + seekBar.getProgress());
                    mVodPlayer.seek(seekBar.getProgress());
                }
            }
            // Stamping the time makes setPlayEventProgress skip display refreshes for the next 500
            // ms, so progress events still carrying the old position do not pull the thumb back
            // right after the drop.
            mTrackingTouchTS = System.currentTimeMillis();
        }
    };


    //region 与播放状态相关的几个标志之
    private boolean isPaused = false;//是否暂停
    /**
     * Set on PLAY_EVT_VOD_PLAY_PREPARED; dealWithOnResume resumes only after this, so returning to
     * the screen before the video is ready does not call resume.
     */
    private boolean isPrepared = false;//是否准备好
    /**
     * Set in dealEventAtPlayComplete before the exit statistics run, so the exit request and the
     * local record both carry the completed state.
     */
    private boolean isComplete = false;//是否播放完毕
    /**
     * Set by showReplayUI and cleared at play start; while set, setBarVisibility refuses to show
     * the bars over the replay image.
     */
    private boolean isWaitReplay = false;//是否等待重播
    /**
     * Set when there is no network at startup; playPause then retries submitting local statistics
     * instead of toggling playback.
     */
    private boolean isError = false;//是否错误
    //endregion

    //播放中bar的自隐藏
    private static final long AUTO_HIDE_BAR_TIME_INTERVAL = 5 * 1000;

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so the bar,
     * heartbeat, delayed start and activity-result runnables all run on the UI thread and share
     * one queue.
     */
    private Handler heartBeatHandler = new Handler();

    /**
     * Posted by autoHideBar; hides both bars once it fires.
     */
    private Runnable uiRunnable = () -> setBarVisibility(false);

    // 视频播放类
    private TXVodPlayer mVodPlayer;
    private static final int SPACE_TIME = 20000;
    // 播放倍速
    private float playSpeed;

    //记录在activity的onPause生命周期前是否在播放中
    private boolean isPausedBeforeOnPause = false;

    /**
     * Period of onlineRunnable, both for its first run after startOnlineStatistics and for each
     * reschedule.
     */
    private static final long ONLINE_STATISTICS_TIME_INTERVAL = 20 * 1000;

    private static final int MESSAGE_BAR_VISIBLE = 3;//显示播放选项
    private static final int MESSAGE_BAR_INVISIBLE = 4;//隐藏播放选项
    private static final int MESSAGE_ONLINE = 1;//提交心跳

    //在线统计状态机
    private Runnable onlineRunnable = new Runnable() {
        @Override
        public void run() {
            // Always reschedules itself, even when submitting is not allowed, so the loop only
            // ends through stopOnlineStatistics removing it; canSubmit just decides whether this
            // tick sends a request.
            if (viewModel.isCanSubmit()) {
                KLog.e("心跳:提交更新");
                viewModel.onlineVideoRequest(mProgress);
            } else {
                KLog.e("目前不能提交心跳更新");
            }
            heartBeatHandler.postDelayed(onlineRunnable, ONLINE_STATISTICS_TIME_INTERVAL);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_play;
    }

    @Override
    public int initVariableId() {
        return BR.playLocalVideoViewModel;
    }

    @Override
    public PlayLocalVideoViewModel initViewModel() {
        // Hands this activity to the view model together with the application.
        return new PlayLocalVideoViewModel(getApplication(),this);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Fills the fields that initViewModelParams later copies into the view model, so it has to
        // run before initData.
        initParams();
    }

    @Override
    public void initData() {
        super.initData();
        KLog.e("进入本地播放界面");
        // Runs first so the view model has the class, course and section ids before anything can
        // call back into it.
        initViewModelParams();
        // Must precede initUI, which calls setIsLongpressEnabled on the gestureDetector created
        // here.
        initToolClass();//加载工具类,该对象后面三个方法会使用
        initUI();//加载不含数据的UI对象
        initListener();//加载监听器
        initMessenger();//加载通信器
        // Only configures the player; the first startPlay happens later when the view model calls
        // initConfirm.
        initVideoPlayer();//初始化视频播放类
        // Without a network the message stays visible and the error flag reroutes the play button;
        // with a network, cached local statistics are submitted and the permission check follows
        // in iLocalStatistics.
        if (!Internet.getInstance().isConnectingToInternet(this)) {//没网,显示提示
            isError = true;
            binding.tvMessage.setVisibility(View.VISIBLE);
        } else {
            //有网,提交本地统计
            LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(iLocalStatistics);
        }
    }

    //更新播放到的时间数据显示
    private void setPlayTimeShow(int progress) {
        String r;
        // Seconds split into hours, minutes and seconds. Example: 3725 gives h=1, 3725 % 3600 / 60
        // = 2 and 3725 % 60 = 5, using the h:m:s format; 125 gives 2 and 5 with the m:s format.
        int h = progress / 3600;
        if (h > 0) {
            r = String.format(getResources().getString(R.string.date_format_hms), h,
                    progress % 3600 / 60, (progress % 60));
        } else {
            r = String.format(getResources().getString(R.string.date_format_ms),
                    progress / 60, (progress % 60));
        }
        if (binding.playControlLeftPlayTime != null) {
            binding.playControlLeftPlayTime.setText(r);
        }
    }

    //更新视频总时长数据显示
    private void setDurationTimeShow(int duration) {
        String r;
        // Same split as setPlayTimeShow; the leading plus signs on duration have no effect.
        int h = duration / 3600;
        if (h > 0) {
            r = String.format(getResources().getString(R.string.date_format_hms), h,
                    +duration % 3600 / 60, (duration % 60));
        } else {
            r = String.format(getResources().getString(R.string.date_format_ms), +duration / 60,
                    (duration % 60));
        }
        binding.playControlRightAllTime.setText(r);
    }

    //初始化时间的显示
    private void setTimeShow(int duration, int progress) {
        setPlayTimeShow(progress);
        setDurationTimeShow(duration);
        // Max is set before progress so the new progress is not clamped by an older, smaller max.
        binding.playControlSeekBar.setMax(duration);
        // Setting the progress can fire onProgressChanged, which writes the left time label again
        // with the same value.
        binding.playControlSeekBar.setProgress(progress);
        binding.playControlSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    //更新分享链接
    @Override
    public void share() {
        // Nothing is shared when no URL was passed in.
        if (!TextUtils.isEmpty(shareUrl)) {
            // The parameter is appended to the stored field itself, and the contains check stops
            // repeated shares from appending it twice.
            if (!shareUrl.contains("InstitutionId")) {
                this.shareUrl += "&InstitutionId=" + UserInfoUtils.getCurrentTrainingId();
            }
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", shareUrl);
            bundle.putString("ShareTitle", getString(R.string.application_name));
            bundle.putString("ShareContent", getString(R.string.application_name) + getString(R.string.book_title1) + title + getString(R.string.book_title2));
            startActivity(ShareActivity.class, bundle);
        }
    }

    @Override
    public void finishPlay() {
        finish();
    }

    /**
     * 设置播放速度 0.75,1,1.25,1.5,2 变速
     */
    @Override
    public void changeSpeed() {
        //如果可以拖动进度,任意变速,否则,变成原速
        if (viewModel.isCanDragProgress()) {//如果可以拖动进度,任意变速
            // Cycles in quarter steps: 1 → 1.25 → 1.5 → 2 (1.75 is skipped) → 2.25, which is above
            // 2 and drops by 1.5 to 0.75 → 1. Quarter steps are exact in binary floating point, so
            // the == 1.75 test matches when starting from such a value.
            playSpeed += 0.25;
            if (playSpeed > 2) {
                playSpeed -= 1.5;
            } else if (playSpeed == 1.75) {//跳过1.75倍速
                playSpeed = 2f;
            }
            mVodPlayer.setRate(playSpeed);
            binding.playControlRightSpeed.setText(String.format("%sX", playSpeed));
            // Whole speeds are shown without a fraction, so 2.0 reads as 2 while 1.25 stays 1.25.
            ToastUtils.showShort("当前正以" + (playSpeed == (int) playSpeed ?
                    String.valueOf((int) playSpeed) : String.valueOf(playSpeed)) + "倍速度播放");
            UserInfoUtils.saveUserPlaySpeed(playSpeed);
        } else {
            // When dragging is restricted any speed other than 1 is reset to 1 and saved; at speed
            // 1 the tap does nothing.
            if (playSpeed != 1.0) {//不是原速则恢复原速
                playSpeed = 1;
                mVodPlayer.setRate(playSpeed);
                binding.playControlRightSpeed.setText(String.format("%sX", playSpeed));
                ToastUtils.showShort("当前正以" + (playSpeed == (int) playSpeed ?
                        String.valueOf((int) playSpeed) : String.valueOf(playSpeed)) + "倍速度播放");
                UserInfoUtils.saveUserPlaySpeed(playSpeed);
            }
        }
    }

    //初始化弹窗回调,开始播放视频
    @Override
    public void initConfirm() {
        // The manager gets its style and callback before startPlay, so the confirmation checks
        // made once the first frame arrives have them.
        confirmManager.init(this, viewModel.getPopWindowStyle(), callback);
        startPlay();
    }

    //离线提交无权限回调
    @Override
    public void noPermission(String msg) {
        // Pausing only when playing avoids running the pause statistics twice.
        if (!isPaused) {//无权限的时候,如果是播放状态,必须先停止
            pause();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onMultiLoginOccur() {
        //多端登录,播放界面需要立马停止
        if (!isPaused) {//如果是播放状态,必须先停止
            pause();
        }
    }

    /**************以下是公用方法用于处理播放的生命周期****************/
    @Override
    public void trySynRecords() {
        // Submits with no callback, so no permission check follows this submission.
        LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(null);
    }

    @Override
    public void submitEnterStatisticsFailed(boolean isNeedStopLocal) {
        // The online heartbeat always stops; the local heartbeat loop stops only when the view
        // model asks for it.
        stopOnlineStatistics();
        if (isNeedStopLocal) {
            stopLocalOnlineStatistics();
        }
    }

    @Override
    public void submitExitStatisticsFailed() {
        stopOnlineStatistics();
        // Writes the final local record with the current progress and completion state as well as
        // stopping the online heartbeat.
        stopLocalStatistics(viewModel.getCurrentSection(), isComplete);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing here makes the following onPause take the isFinishing branch that stops the
        // player.
        finish();
    }

    //处理播放事件的视频进度
    private void setPlayEventProgress(Bundle param) {
        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
        int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
        // Random offsets are computed once, from the duration reported by the first progress
        // event.
        if (randomT == null) {//随机参数
            randomT = confirmManager.getRandomT(duration);
        }
        // Kept before the throttle below so the gesture code always has the latest duration.
        videoTotalTime = duration;//更新视频总时长

        // Raising duration to the progress keeps the bar max from falling below the current
        // position.
        if (progress >= duration) {
            duration = progress;
        }
        // Recorded before the throttle, so statistics use the newest position even when the
        // display is not refreshed.
        mProgress = progress;

        long curTS = System.currentTimeMillis();
        // 拖动进度条后500ms内不刷新进度显示
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        // Stamping each refresh limits display updates to about one per 500 ms.
        mTrackingTouchTS = curTS;

        setTimeShow(duration, progress);

        // Styles 0, 4 and 7 never get the timed pop-ups.
        if (viewModel.getPopWindowStyle() != 0 && viewModel.getPopWindowStyle() != 4 && viewModel.getPopWindowStyle() != 7) {//必须需要弹窗才去走时间弹窗
            if (!isFinishing()) {
                // Videos up to 600 s (ten minutes) pass half their length and use the single-check
                // mode; longer videos pass the full length.
                if (duration <= 600) {
                    popWindowInProgress(progress, duration / 2, true);
                } else {
                    popWindowInProgress(progress, duration, false);
                }
            }
        }
    }

    //随机数列表
    private int[] randomT = null;

    //随机验证的方法
    private void popWindowInProgress(int progress, int duration, boolean isSmallerThanTen) {
        if (randomT == null) return;
        int ab1Progress = -1;
        int ab2Progress = -1;
        // Example, short mode: duration 400 is passed as 200, randomT = [30] gives ab1 = 230. Long
        // mode: duration 1800 with randomT = [60, 90] gives ab1 = 900 − 60 = 840 and ab2 = 900 +
        // 90 = 990.
        if (randomT.length == 1) {
            ab1Progress = duration + randomT[0];
            KLog.e("随机验证1次,验证时间是:" + ab1Progress);
        } else if (randomT.length == 2) {
            ab1Progress = duration / 2 - randomT[0];
            ab2Progress = duration / 2 + randomT[1];
            KLog.e("随机验证2次,验证时间是:" + ab1Progress + " || " + ab2Progress);
        }
        if (isSmallerThanTen) {
            // Matching is by exact second equality, and the player is paused only if
            // tryStartConfirm actually started a confirmation (it returns false for an already
            // confirmed point).
            if (progress == ab1Progress) {
                KLog.e("随机验证,小于10分钟的视频检测到匹配");
                if (tryStartConfirm(1, 2, false)) {
                    pause();
                }
            }
        } else {
            //10分钟以上的随机验证
            if (progress == ab1Progress && ab1Progress != -1) {
                KLog.e("随机验证,大于10分钟的视频检测到第一次匹配");
                if (tryStartConfirm(2, 2, false)) {
                    pause();
                    // Returning after the first match keeps both points from firing on the same
                    // event.
                    return;
                }
            }
            if (progress == ab2Progress && ab2Progress != -1) {
                KLog.e("随机验证,大于10分钟的视频检测到第二次匹配");
                if (tryStartConfirm(3, 2, false)) {
                    pause();
                }
            }
        }

    }

    //根据暂停和播放来设置底部底栏的播放/暂停按钮
    private void setPlayImgShow(final boolean isPlay) {
        // Callers pass isPaused, so a paused player shows the video_click_play image and a playing
        // one shows video_click_pause.
        if (isPlay) {
            binding.playControlLeftButton.setImageResource(R.drawable.video_click_play);
        } else {
            binding.playControlLeftButton.setImageResource(R.drawable.video_click_pause);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All lifecycle playback handling lives in dealWithOnResume.
        dealWithOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing or stopping on the way out lives in dealWithOnPause.
        dealWithOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the pending bar auto-hide.
        heartBeatHandler.removeCallbacks(uiRunnable);
    }

    //region 与触摸手势所需要的实现的接口

    //按下时得到当次触摸屏幕后,第一次scroll的标志
    //获取当前视频的播放进度
    @Override
    public boolean onDown(MotionEvent arg0) {
        firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
        // Seeds the gesture position from the last reported progress, so every horizontal drag
        // starts from where playback is.
        playingTime = mProgress;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Shows the bars and restarts the five-second hide timer on each tap.
        autoHideBar();
        return false;
    }

    //手势操作实现
    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Gestures are ignored while paused but still consumed.
        if (isPaused) return true;
        float mOldX = e1.getX();
        if (firstScroll) {
            // On the first scroll a mostly horizontal move selects progress anywhere on the view;
            // otherwise the start x picks the zone. Example: width 1000 gives volume for x > 600,
            // brightness for x < 400, and nothing in between.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {// 滑动幅度水平大于垂直
                GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
            } else if (mOldX > binding.videoPlayView.getWidth() * 3.0 / 5) {//滑动到右侧
                binding.gestureVolumeLayout.setVisibility(View.VISIBLE);
                binding.gestureBrightLayout.setVisibility(View.GONE);
                GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
            } else if (mOldX < binding.videoPlayView.getWidth() * 2.0 / 5) {//滑动到左侧
                binding.gestureBrightLayout.setVisibility(View.VISIBLE);
                binding.gestureVolumeLayout.setVisibility(View.GONE);
                GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
            }
        }
        if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {//修改了video的进度
            if (videoTotalTime == 0) return false;
            // A progress gesture brings hidden bars back so the time labels can be seen.
            if (binding.playTitleLayout.getVisibility() == View.INVISIBLE) {
                autoHideBar();
            }
            isSeekFromView = true;//是从view中进行的拖动操作
            // distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
            float percent = videoTotalTime / 50f;//每次滑动改变百分比
            if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向的距离变化大则调整进度，纵向的变化大则调整音量
                // Moves smaller than 2 dp in one event leave the position unchanged.
                if (distanceX >= DensityUtil.dip2px(this, 2)) {// 每2dp改变一次,防止改变太频繁,用户体验不好
                    // Rewinding is refused outright when dragging is restricted, and clearing the
                    // flag stops a seek on release.
                    if (!viewModel.isCanDragProgress()) {
                        isSeekFromView = false;
                        return false;
                    } else {
                        if (playingTime > percent)
                            playingTime -= percent;// 快退
                        else
                            playingTime = 0;//最小进度为0
                    }
                } else if (distanceX <= -DensityUtil.dip2px(this, 2)) {// 每2dp改变一次,防止改变太频繁
                    // Moves forward only when a whole step still fits before the end, so the
                    // preview never passes the total.
                    if (playingTime < videoTotalTime - percent)
                        playingTime += percent;//快进
                }
                // Under restriction, forward drags stop at the max study time.
                if (!viewModel.isCanDragProgress() && playingTime >= viewModel.getCurrentSection().getMaxStudyTime()) {
                    playingTime = viewModel.getCurrentSection().getMaxStudyTime();
                }
                if (playingTime < 0) {
                    playingTime = 0;
                }
            }
            // Only the labels and bar move here; the actual seek waits for ACTION_UP.
            setTimeShow(videoTotalTime, (int) playingTime);
        } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {// 音量调节
            // Read again on every event, so volume changes made elsewhere are picked up.
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
            // distanceY=lastScrollPositionY-currentScrollPositionY，因此为正时是增大音量
            if (Math.abs(distanceY) > Math.abs(distanceX)) {// 横向的距离变化大则调整进度，纵向的变化大则调整音量
                // At most one volume unit per event, and only for moves of at least 2 dp.
                if (distanceY >= DensityUtil.dip2px(this, STEP_VOLUME)) {// 音量调大,每2dp改变一次
                    if (currentVolume < maxVolume) {
                        currentVolume++;
                    }
                    binding.gestureIvPlayerVolume.setImageResource(R.drawable.player_volume);
                } else if (distanceY <= -DensityUtil.dip2px(this, STEP_VOLUME)) { // 音量调小
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {// 静音
                            // 图片替换
                            binding.gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_silence);
                        }
                    }
                }
                // Integer percentage of the stream maximum, for example 7 of 15 gives 46.
                int percentage = (currentVolume * 100) / maxVolume;
                binding.getureTvVolumePercentage.setText(percentage + "%");
                // Flag 0 sets the volume without the system volume UI.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 亮度调节
            binding.gestureIvPlayerBright.setImageResource(R.drawable.player_bright);
            // 判断是否第一次滑动，是的话赋值
            if (mBrightness < 0) {
                // The first brightness gesture starts from the system setting (0–255) scaled to
                // 0–1, and uses 0.5 when that reads as 0 or could not be read.
                mBrightness = getSystemBrightness() / 255f;
                if (mBrightness <= 0) {
                    mBrightness = 0.5f;
                }
                if (mBrightness < 0.01f) {
                    mBrightness = 0.01f;
                }
            }
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 设定1像素改变的亮度
            mBrightness += distanceY / binding.videoPlayView.getHeight();
            // Clamped to 0.01–1, so the window never goes fully dark; only this window's
            // brightness is changed, not the system setting.
            if (mBrightness > 1) {
                mBrightness = 1;
            } else if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }
            layoutParams.screenBrightness = mBrightness;
            getWindow().setAttributes(layoutParams);
            binding.getureTvBrightPercentage.setText((int) (mBrightness * 100) + "%");
        }
        // From here on, scrolls in this touch keep the mode chosen above.
        firstScroll = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Release ends the gesture: the mode is reset, the overlays are hidden, and a pending
        // progress drag becomes one seek.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            GESTURE_FLAG = 0;// 手指离开屏幕后，重置调节音量或进度的标志
            binding.gestureBrightLayout.setVisibility(View.GONE);
            binding.gestureVolumeLayout.setVisibility(View.GONE);
            if (isSeekFromView) {//从view执行的进度拖动
                mVodPlayer.seek(playingTime);
            }
            isSeekFromView = false;
        }
        // Every event, including ACTION_UP, still reaches the detector so tap and scroll
        // recognition keep working.
        return gestureDetector.onTouchEvent(event);
    }
    //endregion


    //播放器的回调方法
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        // Events that arrive while the activity is closing are dropped.
        if (isDestroyed() || isFinishing()) return;
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // While paused, progress events neither move the display nor update mProgress.
            if (!isPaused) {//暂停后,不改变进度
                setPlayEventProgress(bundle);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            KLog.e("播放事件播放开始");
            showPlayingUI();//显示播放时的UI视频
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            //网络断开不处理
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            KLog.e("播放事件准备播放");
            isPrepared = true;
            // Seeking here, once the player is prepared, restores the last study position.
            trySeekAtPlayStart();//视频恢复上一次播放的学习记录
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {//视频加载开始
            KLog.e("播放事件加载开始");
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {//视频加载结束
            KLog.e("播放事件加载结束");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//视频播放完毕
            KLog.e("播放事件播放完成");
            dealEventAtPlayComplete();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {//收到第一帧数据
            KLog.e("收到第一帧的数据");
            // The start handling runs 500 ms after the first frame, on the shared handler.
            heartBeatHandler.postDelayed(this::dealEventAtPlayStart, 500);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    //获取系统亮度
    private float getSystemBrightness() {
        // Stays 0 when the setting is missing, which the brightness gesture treats as "use 0.5".
        float mBrightness = 0;
        try {
            mBrightness = android.provider.Settings.System.getFloat(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mBrightness;
    }

    //获取传递过来的参数以及初始化一些简单变量
    private void initParams() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default; with extras, missing keys fall back to
        // empty strings, 0 or false.
        if (null != bundle) {
            mPath = bundle.getString("KEY_PLAY_LOCAL_VIDEO_PATH", "");
            showCourseYear = bundle.getBoolean("KEY_PLAY_LOCAL_VIDEO_YEAR", false);
            title = bundle.getString("KEY_PLAY_LOCAL_VIDEO_TITLE", "");
            shareUrl = bundle.getString("KEY_PLAY_LOCAL_VIDEO_SHARE_URL", "");
            sectionId = bundle.getInt("KEY_PLAY_LOCAL_VIDEO_SECTIONID", 0);
            classId = bundle.getInt("KEY_PLAY_LOCAL_VIDEO_CLASSID", 0);
            courseId = bundle.getInt("KEY_PLAY_LOCAL_VIDEO_COURSEID", 0);
        }
    }

    //初始化ViewModel中的关键变量参数
    private void initViewModelParams() {
        // Copies the values read by initParams so the view model's requests use the same ids.
        viewModel.isShowYear.set(showCourseYear);
        viewModel.mClassId = classId;
        viewModel.mCourseId = courseId;
        viewModel.mSectionId = sectionId;
    }

    //播放界面所需要的所有初始化工具类
    private void initToolClass() {
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The maximum is read once; the current level is read again during each volume gesture.
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //创建手势类
        gestureDetector = new GestureDetector(this, this);
    }

    //初始化界面UI显示
    private void initUI() {
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏
        //设置长按启用,用于拖动和滑动
        binding.videoPlayView.setLongClickable(true);
        //setLongpressEnabled方法：长按屏幕是否可以进行拖动，默认值为false。
        gestureDetector.setIsLongpressEnabled(true);
        //设置view可点击
        binding.videoPlayView.setClickable(true);
        //全屏标志
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Makes the video view fill its parent.
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,// 设置宽全屏
                RelativeLayout.LayoutParams.MATCH_PARENT);// 设置高全屏
        binding.videoPlayView.setLayoutParams(lp5);
        //缩小logo的宽度
        int maxWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.2);
        // Caps the logo at a fifth of the screen width, for example 216 px on a 1080 px wide
        // screen.
        binding.activityDemandLocalLogo.setMaxWidth(maxWidth);
    }

    //初始化监听器
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //添加视频播放类的触摸事件
        binding.videoPlayView.setOnTouchListener(this);
        //添加本地播放界面的按钮监听点击监听器
        viewModel.setActionListener(this);
        //设置视频重播监听器
        binding.videoReplayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the last study time stops trySeekAtPlayStart from jumping back to the
                // old position on replay.
                viewModel.getCurrentSection().setLastStudyTime(0);//重置最后一次进度
                startPlay();
            }
        });
    }

    //初始化通信器
    private void initMessenger() {
        //账号失效监听
        Messenger.getDefault().register(this.viewModel, "ACCOUNT_INVALIDATION_KEY",
                () -> {
                    // The flag makes every later startPlay refuse to play; the current playback is
                    // paused at once.
                    viewModel.accountInvalidation = true;
                    pause();
                });
    }

    //播放器初始化,配置
    private void initVideoPlayer() {
        // The player is created once and reused by each startPlay.
        if (mVodPlayer == null) mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(binding.videoPlayView);
        mVodPlayer.setVodListener(this);
        // Restores the user's saved speed for both the player and the speed label.
        playSpeed = UserInfoUtils.getUserPlaySpeed();
        mVodPlayer.setRate(playSpeed);
        binding.playControlRightSpeed.setText(String.format("%sX", playSpeed));
    }

    //界面的上栏和底栏的隐藏和显示
    private void setBarVisibility(final boolean isVisible) {
        // While waiting for replay the bars cannot be shown, but they can still be hidden.
        if (isWaitReplay && isVisible) return;
        binding.playTitleLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        binding.playControlLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    //显示bar,并在一定时间后自动隐藏
    private void autoHideBar() {
        setBarVisibility(true);
        // Removing the pending hide first means each call restarts the full five seconds.
        heartBeatHandler.removeCallbacks(uiRunnable);
        heartBeatHandler.postDelayed(uiRunnable, AUTO_HIDE_BAR_TIME_INTERVAL);
    }

    //视频播放相关
    private void startPlay() {
        if (isDestroyed() || isFinishing()) return;
        if (viewModel.accountInvalidation) {
            //账号失效，阻断播放！
            KLog.e("账号失效");
            ToastUtils.showShort("账号失效");
            return;
        }
        // All state flags are cleared before playing, so a replay after completion or an error
        // starts from a clean state.
        isPaused = isComplete = isPrepared = isWaitReplay = isError = false;//重置播放状态
        KLog.e("本地:准备播放的视频地址是:" + mPath);
        mVodPlayer.startPlay(mPath);
    }

    //播放中的UI设置（onPlayEvent中播放开始时调用）
    private void showPlayingUI() {
        // Also hides the replay image and the no-network message once playback has begun.
        setPlayImgShow(isPaused);
        autoHideBar();
        binding.videoReplayImage.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.GONE);
    }

    //暂停UI设置
    private void showPauseUI() {
        setPlayImgShow(isPaused);
        // Cancelling the auto-hide keeps the bars on screen for as long as playback is paused.
        heartBeatHandler.removeCallbacks(uiRunnable);
        setBarVisibility(true);
        binding.videoReplayImage.setVisibility(View.GONE);
    }

    //重播视频UI设置
    private void showReplayUI() {
        // Set before hiding the bars, so no later tap can bring them back over the replay image.
        isWaitReplay = true;
        setBarVisibility(false);
        binding.videoReplayImage.setVisibility(View.VISIBLE);
    }

    //暂停播放
    private void pause() {
        if (mVodPlayer == null) {
            KLog.e("播放器为空,无法暂停");
            return;
        }
        KLog.e("暂停播放");
        // Order: player, limit clocks, flag, UI, then exit statistics; stopStatistics does nothing
        // when submitting is not allowed.
        mVodPlayer.pause();
        pauseLimit();
        isPaused = true;
        showPauseUI();
        stopStatistics();
    }

    //开始继续播放
    private void resume() {
        // A confirmation required at start takes priority: it is started and playback stays
        // paused.
        if (viewModel.getCurrentSection() != null && confirmManager.isNeedFirstAtStart(viewModel.getCurrentSection().isPopFaceAtStart(), viewModel.getCurrentSection().isPopWindowAtStart())) {
            tryStartConfirm(0, 2, false);
            return;
        }
        // A pending confirmation is reopened instead of resuming; only when none is pending is the
        // flag cleared and playback continued.
        if (isNeedConfirm() && tryStartConfirm(-1, -1, true)) return;
        confirmManager.setNeedConfirm(false);
        if (mVodPlayer == null) {
            KLog.e("播放器为空,无法恢复播放");
            return;
        }
        KLog.e("恢复播放");
        // The limit clocks resume together with the player, and enter statistics start again after
        // the UI changes.
        mVodPlayer.resume();
        resumeLimit();
        isPaused = false;
        showPlayingUI();
        startStatistics();
    }

    //离开界面，停止播放
    private void stop() {
        if (mVodPlayer == null) {
            KLog.e("播放器为空,不需要停止");
            return;
        }
        KLog.e("停止播放");
        // stopLimit stores the remaining allowed duration in the section before the limits are
        // destroyed.
        mVodPlayer.stopPlay(true);
        stopLimit();
        // Exit statistics were already sent by pause when paused, so they are sent here only if
        // still playing.
        if (!isPaused) stopStatistics();
    }

    @Override
    public void playPause() {
        // In the no-network state the button only retries submitting local statistics.
        if (isError) {
            //网络恢复,进行数据提交
            LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(iLocalStatistics);
            return;
        }
        if (mVodPlayer == null) {
            KLog.e("播放器为空,无法切换暂停/播放");
            return;
        }

        // pause() and resume() set isPaused themselves.
        if (!isPaused) {
            pause();
        } else {
            resume();
        }
    }

    //播放开始需要处理的问题，不只是UI设置
    private void dealEventAtPlayStart() {
        // Order matters: the limit check first (it may show a dialog), then the limit clocks, then
        // a start confirmation, and only then statistics.
        if (viewModel.getCurrentSection() != null && isNeedLimitDialog()) {
            pause();
            return;
        }
        tryLimit();
        if (viewModel.getCurrentSection() != null && confirmManager.isNeedFirstAtStart(viewModel.getCurrentSection().isPopFaceAtStart(), viewModel.getCurrentSection().isPopWindowAtStart())) {
            pause();
            tryStartConfirm(0, 2, false);
            return;
        }
        // canSubmit has to be true before startStatistics, which otherwise returns without sending
        // anything.
        viewModel.setCanSubmit(true);
        isWaitReplay = false;
        startStatistics();
    }

    //播完需要显示重播按钮，屏蔽播控栏
    private void dealEventAtPlayComplete() {
        // isComplete is set and mProgress forced to the end before stopStatistics, so the exit
        // request and the local record show completion; canSubmit is cleared after it, or
        // stopStatistics would skip its work.
        isComplete = true;
        mProgress = videoTotalTime;
        stopStatistics();
        viewModel.setCanSubmit(false);
        stopLimit();
        showReplayUI();
        // Marks the section finished, which tryLimit reads when the duration limit depends on
        // finished sections.
        viewModel.getCurrentSection().setFinish(true);
    }

    //界面pause时处理一些播放相关的问题
    private void dealWithOnPause() {
        // When leaving, the player is always stopped; the extra local-statistics teardown runs
        // only when playback was already paused.
        if (isFinishing()) {
            KLog.e("界面正在退出");
            stop();
            if (isPaused) {
                LocalStatisticsManager.getInstance().onDestroy(true);
            }
        } else if (!(isPausedBeforeOnPause = isPaused)) {
            pause();
        }
    }

    //界面再次resume时处理一些播放相关的问题
    private void dealWithOnResume() {
        // Playback resumes only when no confirmation is pending, the user had not paused it, and
        // the player has been prepared.
        if (isNeedConfirm()) return;
        if (isPausedBeforeOnPause) return;
        if (isPrepared && isPaused) {
            resume();
        }
    }

    //如果之前有播放记录，继续上一次的播放(要放在onPlayEvent的PLAY_EVT_VOD_PLAY_PREPARED中)
    private void trySeekAtPlayStart() {
        // Nothing to restore without a section, with a zero last time, or without a player.
        if (viewModel.getCurrentSection() == null) return;
        if (viewModel.getCurrentSection().getLastStudyTime() == 0) return;
        if (mVodPlayer == null) return;
        mVodPlayer.seek(viewModel.getCurrentSection().getLastStudyTime());
    }

    //播放统计，包括本地与线上
    private void startStatistics() {
        if (!viewModel.isCanSubmit()) {
            KLog.e("目前不能提交心跳进入");
            return;
        }
        KLog.e("心跳:提交进入");
        // The key id is cleared before each enter request.
        viewModel.setmKeyId("");
        // Enter is reported online and locally at the current progress, then the online heartbeat
        // starts.
        viewModel.enterVideoRequest(mProgress);
        //本地统计开始
        startLocalStatisticsEnter();
        //开始线上统计
        startOnlineStatistics();
    }

    /**
     * Mirror of startStatistics: heartbeat off, local record updated, exit request sent; it is
     * skipped whenever submitting is not allowed.
     */
    private void stopStatistics() {
        if (!viewModel.isCanSubmit()) {
            KLog.e("目前不能提交心跳退出");
            return;
        }
        KLog.e("心跳:提交退出");
        //停止线上统计
        stopOnlineStatistics();
        //停止本地统计
        stopLocalStatistics(viewModel.getCurrentSection(), isComplete);
        //退出网络请求
        viewModel.exitVideoRequest(mProgress, isComplete, isFinishing());
    }

    private void startOnlineStatistics() {
        KLog.e("心跳:启动在线统计");
        // Removing first keeps at most one pending heartbeat.
        heartBeatHandler.removeCallbacks(onlineRunnable);
        heartBeatHandler.postDelayed(onlineRunnable, ONLINE_STATISTICS_TIME_INTERVAL);
    }

    private void stopOnlineStatistics() {
        KLog.e("心跳:停止在线统计");
        // Only the online loop stops; the local loop has its own stop methods.
        heartBeatHandler.removeCallbacks(onlineRunnable);
    }

    /**
     * Returns true when a confirmation UI was opened, which makes callers stay paused;
     * re-confirmation always returns true, and an already confirmed point returns false so
     * playback continues.
     */
    private boolean tryStartConfirm(int point, int videoPopWindowFrequentType, boolean needReConfirm) {
        if (needReConfirm) {
            confirmManager.reConfirm();
            return true;
        }

        if (confirmManager.isConfirmSuccess(point)) return false;
        confirmManager.startConfirm(point, getBundle(videoPopWindowFrequentType));
        return true;
    }

    //请求参数在该处添加
    private Bundle getBundle(int type) {
        // Request parameters for a confirmation; the callers here always pass type 2, and the
        // current progress is recorded with it.
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_school_id", UserInfoUtils.getTrainingInstitutionId());
        bundle.putInt("classId", UserClassInfoUtils.getUserSelectClassId());
        bundle.putInt("sectionId", viewModel.getCurrentSection().getSectionId());
        bundle.putInt("CourseId", courseId);
        bundle.putInt("bundle_key_video_type", type);
        bundle.putInt("bundle_key_video_record_time", mProgress);
        bundle.putInt("bundle_key_video_online_check_id", vodOnlineCheckId);
        return bundle;
    }

    /**
     * Sent as the online check id in every confirmation bundle.
     */
    private int vodOnlineCheckId = 0;//验证Id，验证信息用

    private BaseConfirmAction.IConfirmAction callback = new BaseConfirmAction.IConfirmAction() {
        @Override
        public void onConfirmSuccess(int point) {
            // A passed confirmation allows statistics again, and a failed one blocks them, which
            // also makes the heartbeat skip submissions.
            viewModel.setCanSubmit(true);
        }

        @Override
        public void onConfirmFailed(int point) {
            viewModel.setCanSubmit(false);
        }
    };

    private boolean isNeedConfirm() {
        // Also false while the manager has not been created.
        return confirmManager != null && confirmManager.isNeedConfirm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches confirmManager 300 ms later through the shared handler.
        heartBeatHandler.postDelayed(() -> confirmManager.onActivityResult(requestCode, resultCode, data), 300);
    }

    //本地统计的入队统计
    private void startLocalStatisticsEnter() {
        KLog.e("心跳:本地:进入");
        // Opens a local record for the current section at the current progress, then starts the 5
        // s local heartbeat.
        LocalStatisticsManager.getInstance().insertRecords(viewModel.getCurrentSection().getSectionId(), mProgress, false,
                viewModel.getCurrentSection().getCourseName(), viewModel.getCurrentSection().getSectionName(), 3, viewModel.getCurrentSection().getVideoId(), this);
        startLocalHeartBeatStatistics();
    }

    //停止本地心跳统计,并更新缓存中的学习时间
    private void stopLocalStatistics(CourseWareBean.CourseSection section, boolean isComplete) {
        KLog.e("心跳:本地:停止");
        // The local loop is stopped before the final update, so no timed update can follow it.
        heartBeatHandler.removeCallbacks(onlineLocalRunnable);
        LocalStatisticsManager.getInstance().updateRecords(mProgress, isComplete);
    }

    private void stopLocalOnlineStatistics() {
        // Stops the local loop without writing a final update.
        heartBeatHandler.removeCallbacks(onlineLocalRunnable);
    }

    //本地心跳统计状态机
    private Runnable onlineLocalRunnable = new Runnable() {
        @Override
        public void run() {
            // Every 5 s the current progress and completion state are written to the local record
            // whenever a section is loaded; the task keeps rescheduling until it is removed.
            if (viewModel.getCurrentSection() != null) {
                KLog.e("心跳:本地:更新");
                LocalStatisticsManager.getInstance().updateRecords(mProgress, isComplete);
            }
            heartBeatHandler.postDelayed(onlineLocalRunnable, 5 * 1000L);
        }
    };

    //本地播放心跳开始
    private void startLocalHeartBeatStatistics() {
        KLog.e("心跳:本地:启动");
        // Removing first keeps at most one pending local update.
        heartBeatHandler.removeCallbacks(onlineLocalRunnable);
        heartBeatHandler.postDelayed(onlineLocalRunnable, 5 * 1000);
    }

    //region 播放限制部分
    /**
     * 播放限制:
     * 1.如果播放时间为0,直接回调提示窗
     * 2.如果播放时间大于0,开启限播管理器,进行播放时间管理
     * 3.停止播放时,记录剩余的播放时长
     */

    private VodLimitManager vodLimitManager = new VodLimitManager();

    private void tryLimit() {
        if (viewModel.getCurrentSection() == null) {
            return;
        }
        // A duration of −1 with no clock window means no limit at all.
        if (viewModel.getCurrentSection().getLimitDuration() == -1 && viewModel.getCurrentSection().getLimitStartTimeStr().isEmpty()) {
            //-1代表不限制
            return;
        }
        // A duration of 0 means no viewing time is left, so the limit dialog is shown right away.
        if (viewModel.getCurrentSection().getLimitDuration() == 0) {
            iVodLimitCallback.canNotContinue(LIMIT_TYPE_DURATION);
            return;
        }
        // A clock window that does not contain the current time ends playback through the
        // time-window dialog.
        if (!viewModel.getCurrentSection().getLimitStartTimeStr().isEmpty()) {
            if (!VodLimitManager.isNowInLimitDuration(viewModel.getCurrentSection().getLimitStartDateStr(),
                    viewModel.getCurrentSection().getLimitEndDateStr(),
                    viewModel.getCurrentSection().getLimitStartTimeStr(),
                    viewModel.getCurrentSection().getLimitEndTimeStr())) {
                iVodLimitCallback.canNotContinue(LIMIT_TYPE_CLOCK);
                return;
            }
        }
        //开启时间限制相关
        boolean isRepeat = UserInfoUtils.isRemoveRepeatByIsFinished();
        // When the finished-section setting is on, only unfinished sections get a duration limit;
        // otherwise any positive duration does. Each limit type is added only once.
        if (isRepeat && !viewModel.getCurrentSection().isFinish() && viewModel.getCurrentSection().getLimitDuration() > 0) {
            if (!vodLimitManager.hasLimit(LIMIT_TYPE_DURATION)) {
                vodLimitManager.addLimit(new TimeDurationLimit(iVodLimitCallback, viewModel.getCurrentSection().getLimitDuration(), LIMIT_TYPE_DURATION));
            }
        } else if (!isRepeat && viewModel.getCurrentSection().getLimitDuration() > 0 && !vodLimitManager.hasLimit(LIMIT_TYPE_DURATION)) {
            vodLimitManager.addLimit(new TimeDurationLimit(iVodLimitCallback, viewModel.getCurrentSection().getLimitDuration(), LIMIT_TYPE_DURATION));
        }
        // The clock limit is added once and afterwards re-armed with the time left in today's
        // window.
        if (!viewModel.getCurrentSection().getLimitStartTimeStr().isEmpty()) {
            if (!vodLimitManager.hasLimit(LIMIT_TYPE_CLOCK)) {
                vodLimitManager.addLimit(new TimeClockLimit(iVodLimitCallback, VodLimitManager.getLeftTime(
                        viewModel.getCurrentSection().getLimitStartTimeStr(), viewModel.getCurrentSection().getLimitEndTimeStr()), LIMIT_TYPE_CLOCK));
            } else {
                vodLimitManager.getLimit(LIMIT_TYPE_CLOCK).setClock(iVodLimitCallback, VodLimitManager.getLeftTime(
                        viewModel.getCurrentSection().getLimitStartTimeStr(), viewModel.getCurrentSection().getLimitEndTimeStr()), LIMIT_TYPE_CLOCK);
            }
        }
        // Clocks start only when at least one limit was added.
        if (vodLimitManager.hasLimit()) {
            vodLimitManager.startClock();
        }
    }

    private void stopLimit() {
        if (viewModel.getCurrentSection() == null) {
            return;
        }
        // Stores what getTimeDurationLeftTime returns as the section's limit duration, so a later
        // tryLimit starts from that value.
        viewModel.getCurrentSection().setLimitDuration(vodLimitManager.getTimeDurationLeftTime());
        clearLimit();
    }

    private void pauseLimit() {
        if (viewModel.getCurrentSection() == null) {
            return;
        }
        // Pause and resume keep the limit clocks in step with the player.
        vodLimitManager.pauseClock();
    }

    private void resumeLimit() {
        if (viewModel.getCurrentSection() == null) {
            return;
        }
        vodLimitManager.resumeClock();
    }

    private void clearLimit() {
        // Destroys the limits only when some exist.
        if (vodLimitManager.hasLimit()) {
            vodLimitManager.destroy();
        }
    }

    /**
     * Keys that identify the two limit kinds in vodLimitManager and in canNotContinue.
     */
    private static final int LIMIT_TYPE_DURATION = 1;//播放时间数量
    private static final int LIMIT_TYPE_CLOCK = 2;//时间段

    private IVodLimitCallback iVodLimitCallback = new IVodLimitCallback() {
        @Override
        public void canNotContinue(int limitType) {
            // A duration limit uses the generic dialog; a clock limit uses the window dialog built
            // from the section's dates and times.
            if (limitType == LIMIT_TYPE_DURATION) {
                showLimitDialog(LIMIT_TYPE_DURATION, "");
            } else if (limitType == LIMIT_TYPE_CLOCK) {
                if (viewModel.getCurrentSection() == null) return;
                showTimeLimitDialog(viewModel.getCurrentSection().getLimitStartDateStr(),
                        viewModel.getCurrentSection().getLimitEndDateStr(),
                        viewModel.getCurrentSection().getLimitStartTimeStr(),
                        viewModel.getCurrentSection().getLimitEndTimeStr());
            }
        }
    };

    /**
     * 显示校验时间限制的提示窗
     *
     * @param startDate Date:yyyy-MM-dd
     * @param endDate   Date:yyyy-MM-dd
     * @param startTime Date:HH:mm
     * @param endTime   Date:HH:mm
     */
    private void showTimeLimitDialog(String startDate, String endDate, String startTime, String endTime) {
        String date;
        String startD;
        String endD;
        // Different start and end dates use the full year format; with no start date the text says
        // every day; equal dates use the short month-day format.
        if (startDate != null && !startDate.isEmpty() && !startDate.equals(endDate)) {
            startD = DateUtils.transDatePattern(startDate, "yyyy-MM-dd", "yyyy年MM月dd日");
            endD = DateUtils.transDatePattern(endDate, "yyyy-MM-dd", "yyyy年MM月dd日");
            date = String.format(getString(com.velmemex.course.R.string.time_limit_toast_tips), startD, endD, startTime, endTime);
        } else {
            if (startDate == null || startDate.isEmpty()) {
                date = String.format(getString(com.velmemex.course.R.string.time_limit_toast_tips_everyday), startTime, endTime);
            } else {
                startD = DateUtils.transDatePattern(startDate, "yyyy-MM-dd", "MM月dd日");
                endD = DateUtils.transDatePattern(endDate, "yyyy-MM-dd", "MM月dd日");
                date = String.format(getString(com.velmemex.course.R.string.time_limit_toast_tips), startD, endD, startTime, endTime);
            }
        }

        // The dialog cannot be cancelled, and any button both dismisses it and closes the player
        // screen.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(com.velmemex.course.R.string.limit_dialog_title)
                .content(date)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(getResources().getColor(com.velmemex.course.R.color.main_theme_color))
                .neutralText(com.velmemex.course.R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny((dialog1, which) -> {
                    switch (which) {
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            dialog1.dismiss();
                            finish();
                            break;
                    }
                }).build();

        // No dialog is shown while the activity is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void showLimitDialog(int type, String time) {
        // Playback is stopped before the message is shown.
        stop();
        String content;
        if (type == LIMIT_TYPE_DURATION) {
            content = getResources().getString(com.velmemex.course.R.string.limit_time_duration_dialog_title);
        } else {
            // The clock branch expects time as two parts joined by "##"; the callers here use only
            // the duration branch with an empty string.
            String[] times = time.split("##");
            content = String.format(getResources().getString(com.velmemex.course.R.string.limit_time_clock_dialog_title), times[0], times[1]);

        }

        // Same closing dialog as the time-window one, differing only in its text.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(com.velmemex.course.R.string.limit_dialog_title)
                .content(content)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(getResources().getColor(com.velmemex.course.R.color.main_theme_color))
                .neutralText(com.velmemex.course.R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny((dialog1, which) -> {
                    switch (which) {
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            dialog1.dismiss();
                            finish();
                            break;
                    }
                }).build();

        if (!isFinishing()) {
            dialog.show();
        }
    }

    //是否需要消费时间限制
    private boolean isNeedLimitDialog() {
        if (viewModel.getCurrentSection() == null) return false;
        // Repeats the first checks of tryLimit; returning true after showing a dialog makes
        // dealEventAtPlayStart pause instead of starting statistics.
        if (viewModel.getCurrentSection().getLimitDuration() == 0) {
            //直接弹窗，不能继续播放
            iVodLimitCallback.canNotContinue(LIMIT_TYPE_DURATION);
            return true;
        }
        if (!viewModel.getCurrentSection().getLimitStartTimeStr().isEmpty()) {
            if (!VodLimitManager.isNowInLimitDuration(viewModel.getCurrentSection().getLimitStartDateStr(),
                    viewModel.getCurrentSection().getLimitEndDateStr(),
                    viewModel.getCurrentSection().getLimitStartTimeStr(),
                    viewModel.getCurrentSection().getLimitEndTimeStr())) {
                iVodLimitCallback.canNotContinue(LIMIT_TYPE_CLOCK);
                return true;
            }
        }
        return false;
    }
    //endregion

    @Override
    public void showBar() {

    }
}
