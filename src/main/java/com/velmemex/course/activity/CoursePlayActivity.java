package com.velmemex.course.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.activity.FaceRecordActivity;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.network.NetType;
import com.velmemex.base.network.Network;
import com.velmemex.base.network.NetworkManager;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.request.HeartBeatRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SettingUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.Utils.MRandomTools;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.bean.RecordConfig;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.confirm.TianJinConfirmObject;
import com.velmemex.course.confirm.timeSlice.TimeSliceConfirm;
import com.velmemex.course.confirm.way.BaseConfirmWay;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.TianJinFaceConfirmWay;
import com.velmemex.course.confirm.way.TianJinVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.TianJinWindowConfirmWay;
import com.velmemex.course.confirm.way.WindowConfirmWay;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.fragment.CourseLectureFragment;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.TimeClockLimit;
import com.velmemex.course.limit.TimeDurationLimit;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.course.request.ClassConfigRequest;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.request.GetSingleSectionInfoRequest;
import com.velmemex.course.request.SubmitSectionRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.service.CourseWebSocketService;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Routed activity that is also the player listener, the view model's action listener and the
 * gesture and touch listener for the video view, so player events, toolbar commands and finger
 * gestures all reach one object and share the fields below.
 */
@Route(path = "/courseActivity/coursePlay")
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
                                implements ITXVodPlayListener,
                                            CoursePlayActivityViewModel.VideoActionListener,
                                            GestureDetector.OnGestureListener,
                                            View.OnTouchListener {

    private final static String TAG = "NewCoursePlayActivity";

    private final static String TAG_LAN_ZHOU = "LanZhou";

    private static final long FORBID_CLICK_TIME_INTERVAL = 1000;
    private static final int CONTROL_BAR_AUTO_DISAPPEAR_TIME = 5 * 1000;
    private static final int VIDEO_HEART_BEAT_INTERVAL = 20 * 1000;
    private static final int VIDEO_CACHE_NUMBER = 0;

    /**
     * Page positions match the order in which initFragment adds the fragments and the order of the
     * titles array.
     */
    private final static int PAGE_INDEX_CHAPTER = 0;
    private final static int PAGE_INDEX_LECTURE = 1;
    private final static int PAGE_INDEX_PRACTICE = 2;

    /**
     * These values match permissionType as returned by the permission request;
     * startPlayWithDifferentAuth and goCourseDownloadMode compare against the literal numbers.
     */
    private final static int ACCOUNT_AUTH_NONE = 2;//无权限购买
    private final static int ACCOUNT_AUTH_NORMAL = 1;//正常
    private final static int ACCOUNT_AUTH_OUT_OF_DATE = 3;//过期

    private static final int SOURCE_TYPE_PLATFORM_ANDROID = 2;

    private final static int MESSAGE_ENTER_VIDEO = 1;
    private final static int MESSAGE_ONLINE_VIDEO = 2;
    private final static int MESSAGE_EXIT_VIDEO = 3;
    private final static int MESSAGE_VISIBLE_BAR = 4;       // 显示控制栏
    private final static int MESSAGE_INVISIBLE_BAR = 5;     // 隐藏控制栏
    private final static int MESSAGE_SHOW_SOCKET_WINDOW = 6;

    /**
     * GESTURE_FLAG in onScroll uses the same literal values: 1 volume, 2 brightness, 3 progress, 0
     * none.
     */
    private static final int GESTURE_MODIFY_VOLUME = 1;
    private static final int GESTURE_MODIFY_BRIGHT = 2;
    private static final int GESTURE_MODIFY_PROGRESS = 3;

    private static final int SUBMIT_TYPE_NORMAL = 0;
    private static final int SUBMIT_TYPE_STOP_OR_PAUSE = 1;
    private static final int SUBMIT_TYPE_COMPLETE = 2;

    private static final int STATUS_IN_LAST_TIME_RANGE = 0;
    private static final int STATUS_IN_NEXT_TIME_RANGE = 1;
    private static final int STATUS_NONE_OF_ANY_TIME_RANGE = -1;

    private static final float STEP_VOLUME = 2f;
    private static final float STEP_PROGRESS = 2f;

    /**
     * Tab titles in page order; getTitleView indexes this array, so its length sets the tab count.
     */
    private final int[] title = {com.velmemex.course.R.string.course_section_chapter, com.velmemex.course.R.string.course_section_lecture, com.velmemex.course.R.string.course_section_exercise};
    /**
     * Filled by initFragment and served by MyFragmentPageAdapter by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AudioManager audioManager;
    CourseLectureFragment lectureFragment;
    CoursePracticeFragment practiceFragment;
    CourseCatalogFragment catalogFragment;

    /**
     * Section being played. changeSection first points it at the catalog entry, then
     * getSingleSectionInfo replaces it with the server copy, so it may be a different object from
     * the modelList entry; that is why progress is written to both in many places.
     */
    CourseWareBean.CourseSection currentSection = null;

    //当前是否为视频播放模式
    private boolean isCurrentVideoPlayMode = true;
    //是否允许移动网络播放
    private boolean continuePlayWhenMobile = false;

    /**
     * Chapters with their sections, filled once by getCourseCatalog; the per-section progress
     * flags kept here are what the order checks and autoplay read.
     */
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    /**
     * Key returned by the enter and online heartbeats. It is set to "" before an enter and right
     * after an exit request is sent, and an exit is not sent while it is empty.
     */
    private String mHeartBeatKeyId;
    /**
     * Seconds covered by the current horizontal drag step, derived in onScroll from pixel distance
     * and widthPerSecond.
     */
    private double scrollSeconds;
    /**
     * Pixels per video second, set in changeSection as view width / section total time; for
     * example 1080 px over a 540 s section gives 2 px per second.
     */
    private double widthPerSecond;

    TXVodPlayer vodPlayer;

    CustomViewPager viewPager;

    /**
     * The routing parameters here are filled by ARouter inject in initLocalData; sectionId can
     * later be rewritten by the order checks to redirect to a required section.
     */
    public int chapterId;
    public int sectionId;
    public int courseId;
    public String courseName;
    /**
     * Starting tab, then the currently selected tab; showCanNotPlayUI and onMobileChanged negate
     * it so the page checks in dealEventAtPlayStart stop matching until the next page selection.
     */
    public int pageIndex;

    private int currentVolume;
    private int maxVolume;
    /**
     * Playback position in whole seconds from progress events; saved as the section's last study
     * time and sent in heartbeats.
     */
    private int currentProgress = 0;
    /**
     * Furthest second reached; caps forward seeks by seek bar or gesture while dragging is not
     * allowed.
     */
    private int maxProgress;
    /**
     * Target second of a gesture seek; onDown starts it from currentProgress and onScroll moves
     * it.
     */
    private float playingTime;
    private float playSpeed;
    /**
     * Account status from the permission request; stays 0 until it arrives, and no play path
     * handles 0.
     */
    private int permissionType = 0;//是否有权限
    /**
     * Gesture chosen by the first scroll of a touch; it stays until ACTION_UP resets it to 0 in
     * onTouch.
     */
    private int GESTURE_FLAG = 0;
    /**
     * Window brightness from 0.01 to 1; -1 means it has not yet been read from the system setting.
     */
    private float mBrightness = -1f;
    private boolean firstScroll = false;
    /**
     * Video duration in seconds from progress events; 0 blocks gesture seeking.
     */
    private int videoTotalTime;
    private boolean playerIsPlaying;
    /**
     * Set when a play starts from a saved position above 0; jump2LastPosition clears it after its
     * single seek.
     */
    private boolean needSeek;
    private GestureDetector gestureDetector;
    /**
     * Set by a horizontal drag on the video view so that ACTION_UP seeks to playingTime.
     */
    private boolean isSeekFromView;
    /**
     * True during a horizontal drag; progress events are dropped meanwhile so the dragged time
     * shown is not overwritten.
     */
    private boolean onTouch = false;
    //视频是否可以拖动
    private boolean isCanDragProgress = false;
    private int userSelectedClassId;

    private boolean isFull = false;
    //是否处于暂停状态
    private boolean isPaused = false;
    /**
     * Time of the last progress redraw or seek bar release; progress redraws are throttled to one
     * per second from it.
     */
    private long mTrackingTouchTS = 0;
    private boolean isComplete = false;
    /**
     * Gate for heartbeats. It is set once playback has really begun or a confirmation succeeds,
     * and cleared by a reset, a failed confirmation or a multi-device login.
     */
    private boolean isCanSubmit = false;
    /**
     * Set after a network disconnect; the next play toggle from the catalog restarts the section
     * instead of resuming.
     */
    private boolean isError = false;

    /**
     * Check id from the last socket broadcast; it is passed on in every confirmation bundle.
     */
    private int vodOnlineCheckId;

    //重播标志
    private boolean isReplay;
    //记录播放器心跳请求是否成功
    private boolean isBeatEnterFail = false;
    /**
     * False while an enter heartbeat is in flight; dispatchTouchEvent swallows every touch until
     * the response or error arrives.
     */
    private boolean isBeatEnterCallBack = true;
    private int tempChildPosition = 0;

    /**
     * Source of the current play: 1 MP3, 2 network video, 3 downloaded file. The reset methods set
     * it, and heartbeats and local records send it.
     */
    private int watchViewType;

    private boolean isDealWithLogin = false;

    // 是否处于长按状态
    private boolean isLongPressStatus = false;

    private Animation mp3Animation;
    private int playerWith = 0;
    private int playerHeight = 0;

    /**
     * Set by the first tap; a second tap within 300 ms of doubleIntervalTime toggles pause.
     */
    private boolean firstTouch = false;

    //处理隐藏控制框的handler
    private final Handler uiHandler = new Handler();
    /**
     * Posted by autoDisappearControlBar and removed by every explicit show or hide, so at most one
     * hide is pending.
     */
    private final Runnable autoDisappearRunnable = () -> showOrHideControlBar(false);

    /**
     * Also marks that the catalog was requested; it is reset on error so a later call can retry.
     */
    private CourseWareListRequest wareListRequest = null;

    private TimeSliceConfirm timeSliceConfirm;

    /**
     * Verification time range in force when the config arrived or last cleared; TimeSliceConfirm
     * compares against it.
     */
    private ClassConfigResponse.VerifyTime lastTimeRange = null;
    /**
     * Catalog indexes of the current section; changeSection sets them, and completion and progress
     * saving write through them.
     */
    private int currentGroupPosition;
    private int currentChildPosition;

    //当前登录的用户ID
    private int mUserId = 0;
    //当前登录的用户PHONE
    private String mUserPhone = "";

    private MaterialDialogUtils dialogUtils;

    /**
     * Set by trySeek and cleared by PLAY_BEGIN. While set, further seeks are ignored and progress
     * events are dropped.
     */
    private boolean isSeeking = false;
    //记录暂停状态
    private boolean isPausedBeforeOnPause = false;
    //视频开始时处理事件的runnable
    private final Runnable eventAtPlayStart = this::dealEventAtPlayStart;
    //上一个插入的insideId
    private BigInteger lastInsideId = BigInteger.valueOf(-1);
    //心跳包Handler
    private final Handler heartBeatHandler = new Handler();
    //在线心跳包Runnable,每20秒请求一次
    private final Runnable onlineRunnable = new Runnable() {
        @Override
        public void run() {
            onlineVideoRequest();
            // Reposting from inside run makes the task repeat every 20 s until stopOnlineHeartBeat
            // removes it; startOnlineHeartBeat makes the first post.
            heartBeatHandler.postDelayed(onlineRunnable, 20 * 1000);
        }
    };
    //判断是多设备登陆
    private boolean isOnMultiLogin = false;
    //SeekBar最后触摸的进度条的进度
    private int startTrackingTouchProgress = 0;

    /**
     * 底部进度条监听
     */
    private final SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the time text; the programmatic setProgress in setTimeShow
            // reports fromUser false.
            if (fromUser) {
                setPlayTimeShow(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startTrackingTouchProgress = seekBar.getProgress();
            binding.llShowSeekSecond.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When dragging is locked, a release seeks only if it is at or below maxProgress, to
            // the right of where the drag began and past the section's last study time. Example:
            // start 100, maxProgress 300, last study 120. Release at 250 seeks, release at 80 is
            // rejected, and release at 350 does nothing. With dragging allowed, any release seeks.
            if (vodPlayer != null) {
                if (!isCanDragProgress) {
                    if (seekBar.getProgress() <= maxProgress) {
                        if ((startTrackingTouchProgress - seekBar.getProgress()) >= 0) {
                            KLog.e("禁止向左拖动");
                        } else {
                            if (currentSection == null || seekBar.getProgress() > currentSection.getLastStudyTime()) {
                                trySeek(seekBar.getProgress());
                                binding.llShowSeekSecond.setVisibility(View.GONE);
                            } else {
                                KLog.e("禁止向左拖动");
                            }
                        }
                    }
                } else {
                    KLog.e("发生了跳转");
                    trySeek(seekBar.getProgress());
                    binding.llShowSeekSecond.setVisibility(View.GONE);
                    binding.coverThumbnail.setVisibility(View.GONE);
                }
            }
            // Stamping the release time stops the next progress event within a second from
            // redrawing the bar over the released position.
            mTrackingTouchTS = System.currentTimeMillis();
        }
    };

    /**
     * 非wifi情况加载dialog的监听
     */
    private final MaterialDialog.SingleButtonCallback netWorkDialogCallback = (dialog, action) -> {
        switch (action) {
            case NEGATIVE:
                isCanSubmit = true;
                continuePlayWhenMobile = true;
                resume();
                break;
            case POSITIVE:
                viewModel.finishActivity(currentSection, modelList);
                break;
            default:
                break;
        }
        dialog.dismiss();
    };

    /**
     * 按顺序观看错误dialog
     */
    private final MaterialDialog.SingleButtonCallback watchInOrderCallback = (dialog, action) -> {
        // Only the positive button closes and leaves the activity; other actions keep the dialog.
        if (action == DialogAction.POSITIVE) {
            dialog.dismiss();
            viewModel.finishActivity(currentSection, modelList);
        }
    };

    /**
     * 是否为非wifi状态加载播放
     */
    private boolean is4GMode = false;
    /**
     * 判断视频是否加载完毕,是否可以播放
     */
    private boolean isPrepared = false;
    /**
     * webSocket 监听器
     */
    private WebSocketBroadcastReceiver webSocketBroadcastReceiver = null;
    /**
     * 暂停和播放的防抖
     */
    private boolean isForbidClick = false;

    /**
     * 暂停和播放的防抖
     */
    private Runnable forbidRunnable = () -> isForbidClick = false;

    /**
     * Handles the replay overlay and the play/pause button; each click also records a probe event
     * with the pause and replay flags.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.video_replay_image) {
            ProbeManager.getInstance().insert(3026, mUserId, ProbeHelper.makeJsonString("isPause", isPaused, "isReplay", isReplay));
            onClickButtonReplay();
        } else if (view.getId() == R.id.video_play_pause_image) {
            ProbeManager.getInstance().insert(3025, mUserId, ProbeHelper.makeJsonString("isPause", isPaused));
            // Debounce: a second click within 1000 ms is dropped until forbidRunnable clears the
            // flag.
            if (!isForbidClick) {
                // A finished section with the replay flag restarts from 0 instead of toggling
                // pause.
                if (isReplay && isComplete) {
                    onClickButtonReplay();
                } else {
                    onClickButtonPlayPause();
                }
                isForbidClick = true;
                heartBeatHandler.postDelayed(forbidRunnable, 1000);
            }
        }
    };

    /**
     * 本地统计数据上传回调
     */
    private final LocalStatisticsManager.ILocalStatistics iLocalStatistics = new LocalStatisticsManager.ILocalStatistics() {
        @Override
        public void onBeforeSubmit(List<StatisticsBean> list) {
            // Probes the pending local records before upload; an empty or null list records
            // nothing.
            if (list != null && list.size() > 0) {
                ProbeManager.getInstance().insert(3042, mUserId, ProbeHelper.makeJsonString("要上传的本地数据", makeList2String(list)));
            }
        }

        @Override
        public void onSubmitFinish() {
            // The permission, config and catalog chain starts only when the manager reports the
            // local submit finished.
            checkPermission();
        }
    };

    /**
     * 每5秒更新一次本地学习记录
     */
    private final Runnable onlineLocalRunnable = new Runnable() {
        @Override
        public void run() {
            // Every 5 s, writes the current second and completion to the local record opened by
            // the enter heartbeat.
            if (currentSection != null) {
                LocalStatisticsManager.getInstance().updateRecords(currentProgress, isComplete);
            }
            // Stops rescheduling once the activity is finishing.
            if (isFinishing()) {
                heartBeatHandler.removeCallbacks(this);
                return;
            }
            heartBeatHandler.postDelayed(onlineLocalRunnable, 5000);
        }
    };

    /**
     * 播放限制管理
     */
    private VodLimitManager vodLimitManager = new VodLimitManager();
    private boolean isLimitSwitchOpen = true;

    /**
     * 播放受限回调:1为次数限制,2为时间段限制
     */
    private IVodLimitCallback iVodLimitCallback = new IVodLimitCallback() {
        // Stops playback with an exit heartbeat before showing the dialog, so watched time is
        // reported up to the moment the limit hit.
        @Override
        public void canNotContinue(int limitType) {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                stop(true, true);
            }
            if (limitType == 1) {
                viewModel.showLimitDialog(limitType, "", currentSection, modelList);
            } else if (limitType == 2) {
                // The time-window dialog reads the section's limit strings, so it is skipped
                // without a current section.
                if (currentSection == null) {
                    return;
                }
                viewModel.showTimeLimitDialog(currentSection.getLimitStartDateStr(),
                        currentSection.getLimitEndDateStr(),
                        currentSection.getLimitStartTimeStr(),
                        currentSection.getLimitEndTimeStr(),
                        currentSection, modelList);
            }
        }
    };

    /**
     * The next two flags hold play, resume and mode switching until the server copy of the section
     * has arrived.
     */
    private boolean isRequestingSingleSectionInfo = false;
    private boolean isRequestSingleSectionInfoSuccess = false;
    private boolean isWatchInOrder = false;
    /**
     * Set when the order check redirected the start section; dealEventAtPlayStart consumes it once
     * to block and pause.
     */
    private boolean canNotPlayBecauseWatchInOrder = false;
    /**
     * Set by getClassConfig. Play, resume and getBundle read it without a null check; they rely on
     * the catalog, and so any section change, being requested only from the config's success.
     */
    private ClassConfigResponse classConfigResponse = null;

    /**
     * 验证处理
     */
    private final ConfirmHandle confirmHandle = new ConfirmHandle(this);

    /**
     * 验证结果回调:2为随机验证,4为首次验证,5为人脸识别超时
     */
    private final IConfirmCallback iConfirmCallback = new IConfirmCallback() {
        // Tag 4 clears the start-confirmation flag on currentSection and on every catalog copy
        // with the same id, so a replay of that section does not ask again. Face is checked before
        // window, the same priority firstConfirm uses. Tag 2 in time-random mode counts one more
        // success on the catalog copies.
        @Override
        public void onConfirmSuccess(int tag) {
            isCanSubmit = true;
            if (tag != 2) {
                if (tag == 4) {
                    MPrinter.printE("首次验证成功");
                    if (currentSection.isPopFaceAtStart()) {
                        for (CourseWareBean.WareModel model : modelList) {
                            for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                                if (section.getSectionId() == currentSection.getSectionId()) {
                                    section.setPopFaceAtStart(false);
                                }
                            }
                        }
                        currentSection.setPopFaceAtStart(false);
                    } else if (currentSection.isPopWindowAtStart()) {
                        for (CourseWareBean.WareModel model : modelList) {
                            for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                                if (section.getSectionId() == currentSection.getSectionId()) {
                                    section.setPopWindowAtStart(false);
                                }
                            }
                        }
                        currentSection.setPopWindowAtStart(false);
                    }
                }
            } else {
                MPrinter.printE("随机验证成功");
                if (isInTimeRandomMode()) {
                    for (CourseWareBean.WareModel model : modelList) {
                        for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                            if (section.getSectionId() == currentSection.getSectionId()) {
                                section.setPeriodCheckSuccessCount(section.getPeriodCheckSuccessCount() + 1);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onConfirmFailed(int tag) {
            // Any failure closes the heartbeat gate until a later success.
            isCanSubmit = false;
            if (tag != 4) {
                // Tag 5 drops the pending local record and leaves the activity, so the timed-out
                // study is not counted.
                if (tag == 5) {
                    KLog.e("LanZhou", "人脸识别超时,需要重新学习");
                    LocalStatisticsManager.getInstance().deleteRecord(BigInteger.valueOf(-1L), false);
                    viewModel.finishActivity(currentSection, modelList);
                }
            } else {
                MPrinter.printE("首次验证失败");
            }
        }
    };

    /**
     * 章节练习结果回调
     */
    private final CoursePracticeFragment.IPracticeResult iPracticeResult = new CoursePracticeFragment.IPracticeResult() {
        @Override
        public void onPracticeResultReturn(boolean passed) {
            printE("章节练习完成:" + passed);
            currentSection.setPracticePassed(passed);
            //只更新找到的第一个相同章节
            outer:
            for (CourseWareBean.WareModel model : modelList) {
                for (CourseWareBean.CourseSection section : model.getCourseSectionList()) {
                    if (section.getSectionId() == currentSection.getSectionId()) {
                        section.setPracticePassed(passed);
                        break outer;
                    }
                }
            }
        }
    };

    /**
     * Section ids chosen to be recorded; built once by makeTargetRecordSectionList.
     */
    private List<Integer> targetRecordList = new ArrayList<>();
    private int lastPageScrollPixels = -1;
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
            Object service = ARouter.getInstance().build("/LiveFragment/Eva").navigation();
            String fullClassName = service.getClass().getCanonicalName();
            startContainerActivity(fullClassName, bundle);
        }

        @Override
        public void goCourseDownloadMode() {
            ProbeManager.getInstance().insert(2014, mUserId, ProbeHelper.makeJsonString("permissionType", permissionType));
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

        // Walks sections in catalog order and returns on reaching the target, so only earlier
        // sections can block. An earlier video section blocks in mode 0 while it has seconds
        // remaining, and in mode 1 also while it is not finished. An unpassed practice blocks when
        // the required rate is above 0. Example in mode 0: A has 0 s left, B has 30 s left, C
        // comes next. Target C is blocked by B; target B is allowed. An id that is not found, such
        // as -1 from bad indexes, checks every section and returns true if none blocks.
        private boolean checkChangeSectionOrderInFinished(int ready2PlaySectionId) {
            //0 未完成视频
            //1 未完成视频,章节练习,全卷练习
            int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
            Integer firstPosition = 0;
            for (int i = 0; i < modelList.size(); i++) {
                for (int j = 0; j < modelList.get(i).getCourseSectionList().size(); j++) {
                    CourseWareBean.CourseSection section = modelList.get(i).getCourseSectionList().get(j);
                    // The first section in the course is always reachable.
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

        // Same walk as the finished check, but an earlier video section only needs to have been
        // started (watched), not completed.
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
                if (viewModel.getmCurrentSectionRemainSeconds() != -999) {
                    modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                }
            }


            // Removes the outgoing section's start confirmation (id -999), so switching back runs
            // firstConfirm again.
            if (null != currentSection) {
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
                    // The bounds check leaves the id at -1 for bad indexes, which the check
                    // methods treat as not found.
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
                    // Float division; for example a 1080 px view and a 540 s section give 2 px per
                    // second for gesture seeking.
                    widthPerSecond = (float) binding.videoPlayView.getWidth() / currentSection.getTotalTime();
                }
                // The server copy replaces currentSection in the response before playback starts.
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
    private long doubleIntervalTime;

    /**
     * 显示控制栏,5秒后自动隐藏
     */
    private void autoDisappearControlBar() {
        viewModel.controllerBarVisible.set(true);
        uiHandler.removeCallbacks(autoDisappearRunnable);
        uiHandler.postDelayed(autoDisappearRunnable, 5000);
    }

    private void showOrHideControlBar(boolean isShow) {
        // Cancels any pending auto-hide, so a bar shown here, for example while paused, stays
        // visible.
        uiHandler.removeCallbacks(autoDisappearRunnable);
        viewModel.controllerBarVisible.set(isShow);
    }

    //region 初始化界面
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_play;
    }

    @Override
    public int initVariableId() {
        return BR.playActivityViewModel;
    }
    //endregion

    //region 埋点

    /**
     * 埋点的初始化
     */
    private void settingProbe() {
        // Read before super.onCreate so that the creation probe already carries the user id.
        mUserId = UserInfoUtils.getUserId();
        mUserPhone = UserInfoUtils.getPhone();
        ProbeManager.getInstance().init(getApplicationContext(), true)
                .enableActivityProbe(true)
                .enableBusinessProbe(true)
                .enablePlayerProbe(true);
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        settingProbe();
        ProbeManager.getInstance().insert(2001, mUserId, mUserPhone);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Order matters. initTools creates the audio manager that initLocalData reads.
        // initLocalData assigns viewPager, which initTabWidget uses. initLocalStatistics starts
        // the server chain, which ends in catalog and playback.
        super.initData();
        initTools();
        initLocalData();
        bindInitListeners();
        initLocalStatistics();
        initTabWidget();
        initVideoPlayer();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        initWebSocket();

        // The course logo is limited to a fifth of the screen width, for example 216 px on a 1080
        // px screen.
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
        binding.videoCourseLogo.setMaxWidth(maxWidth);
        viewModel.initViewModel(this, getBaseContext());
    }

    @Override
    public void initParam() {
        super.initParam();
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 注册重新登录后的消息
     */
    private void initMessenger() {
        // After a re-login the socket is restarted and the permission chain runs again.
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", () -> {
            KLog.e("点击了重新登录之后");
            initWebSocket();
            checkPermission();
        });
    }

    //region 初始化界面

    /**
     * 初始化TabWidget
     */
    private void initTabWidget() {
        //顶部指示器
        MagicIndicator magicIndicator = binding.videoPlayMagicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        //使其子控件自适应撑满整个界面
        commonNavigator.setAdjustMode(true);
        //平滑滚动
        commonNavigator.setSmoothScroll(true);
        //设置adapter
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                //默认字体颜色
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                //选中字体颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_theme_color));
                //设置文字
                simplePagerTitleView.setText(title[index]);
                //设置文字大小
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    printE("要切换的标签页的index是:" + index);
                    // The practice tab opens only when isCanChangePracticePage allows it, and a
                    // toast explains a refusal.
                    if (index == 2) {
                        if (isCanChangePracticePage(true)) {
                            viewPager.setCurrentItem(index);
                        }
                    } else {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //指示器宽度模式
                indicator.setMode(0);
                //设置显示颜色
                indicator.setColors(getResources().getColor(R.color.main_theme_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // A limit of 3 keeps all three pages alive, so the lecture and practice web views are not
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(pageIndex);

        //一开始在讲义页时,判断能否滑动到练习页
        if (pageIndex == 1) {
            if (!isCanChangePracticePage(false)) {
                viewPager.setCanSlideRight(false);
            } else {
                viewPager.setCanSlideRight(true);
            }
        }
        //指示器联动
        magicIndicator.onPageSelected(pageIndex);
        //埋点
        enterFragmentProbe(pageIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                //指示器联动
                magicIndicator.onPageSelected(position);
                //埋点
                enterFragmentProbe(position);
                // pageIndex follows the selection, which also undoes any negation applied while
                // playback was blocked.
                pageIndex = position;
                if (position == 1) {
                    if (!isCanChangePracticePage(false)) {
                        //不可以切换到练习界面
                        viewPager.setCanSlideRight(false);
                    } else {
                        viewPager.setCanSlideRight(true);
                    }
                } else {
                    viewPager.setCanSlideRight(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 切换界面的埋点
     *
     * @param position 页面位置
     */
    private void enterFragmentProbe(int position) {
        switch (position) {
            case 0:
                ProbeManager.getInstance().insert(3007, mUserId, mUserPhone);
                break;
            case 1:
                ProbeManager.getInstance().insert(3008, mUserId, mUserPhone);
                break;
            case 2:
                ProbeManager.getInstance().insert(3009, mUserId, mUserPhone);
                break;
        }
    }

    /**
     * 初始化插件与播放器
     */
    private void initVideoPlayer() {
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(this);
        }
        // With autoplay on, startPlay begins playing as soon as the stream is prepared.
        vodPlayer.setAutoPlay(true);
        //按视频比例适配
        vodPlayer.setRenderMode(1);
        vodPlayer.setPlayerView(binding.videoPlayView);
        vodPlayer.setVodListener(this);
    }

    /**
     * 获取课程权限
     */
    private void checkPermission() {
        // First request of the startup chain. On success it stores the account status and requests
        // the class config; on error the chain stops there.
        showLoadingDialog();
        CourseAuthReq req = new CourseAuthReq();
        req.setClassId(UserClassInfoUtils.getUserSelectClassId());
        req.setCourseId(CourseUtils.getUserSelecCourseID());
        req.setToken(UserInfoUtils.getToken());

        // 已经进入视频播放页，向服务器发起获取课程权限的请求
        ProbeManager.getInstance().insert(3018, mUserId, mUserPhone);

        RetrofitClient.getInstance().create(CourseService.class).GetCoursePermission(req)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseAuthResp>(viewModel) {
                    @Override
                    public void onSuccess(CourseAuthResp courseAuthResp) {
                        permissionType = courseAuthResp.getAccountStatus();

                        // 收到服务器反馈的课程权限，记录下来
                        ProbeManager.getInstance().insert(3019, mUserId,
                                ProbeHelper.makeJsonString("permissionType", permissionType)
                        );

                        //获取配置
                        getClassConfig();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // 向服务器发起获取课程权限的请求失败
                        ProbeManager.getInstance().insert(3019, mUserId, "exception");
                    }
                });
    }

    /**
     * 获取课程目录
     */
    public void getCourseCatalog() {
        KLog.e("请求章节列表0");
        // 目录只请求一次
        if (null != wareListRequest) {
            return;
        }
        KLog.e("请求章节列表1");
        String token = UserInfoUtils.getToken();
        int uiFrom = BuildConfigHelper.getTrainingId();
        int userSelectClassId = UserClassInfoUtils.getUserSelectClassId();
        wareListRequest = new CourseWareListRequest(token, courseId, sectionId, uiFrom, userSelectClassId);

        // 向服务器发起获取课程目录的请求
        ProbeManager.getInstance().insert(3022, mUserId, mUserPhone);

        RetrofitClient.getInstance().create(CourseService.class).GetCourseWareList(wareListRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseWareBean>(viewModel) {
                    @Override
                    public void onSuccess(CourseWareBean courseWareBean) {
                        // 收到服务器反馈的课程目录，记录下来
                        ProbeManager.getInstance().insert(3023, mUserId, mUserPhone);

                        viewModel.field.set(courseWareBean);
                        //首先填充数据
                        modelList.addAll(courseWareBean.getWareList());
                        // Copies the course-level duration limit into every section. Sections
                        // without video are marked done, so order checks skip them. A negative
                        // required rate counts every practice as passed.
                        for (CourseWareBean.WareModel wareModel : modelList) {
                            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                                //将全局视频限制时长赋值给每个小节的限制时长
                                section.setLimitDuration(courseWareBean.getLimitDuration());
                                //如果不包含视频 设置已看、已完成标志位true
                                if (!section.isHasVideo()) {
                                    section.setRemainingSeconds(0);
                                    section.setWatched(true);
                                    section.setFinish(true);
                                }
                                // 练习正确率要求小于0时，有练习的小节视为练习已通过
                                if (UserInfoUtils.getPracticeCorrectRate() < 0 && section.isHasPractice()) {
                                    section.setPracticePassed(true);
                                }
                            }
                        }
                        setCatalog(modelList);

                        if (null != catalogFragment) {
                            catalogFragment.setDownloadModeVisibility(UserInfoUtils.isShowDownloadVideoMode());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // 向服务器发起获取课程目录的请求失败
                        ProbeManager.getInstance().insert(3023, mUserId, mUserPhone, "exception");
                        wareListRequest = null;
                    }
                });

    }

    /**
     * 获取配置
     */
    private void getClassConfig() {
        // Stores the order and practice settings in UserInfoUtils, which the check methods read
        // back, and in fields. classConfigResponse is assigned before getCurrentTimeRange because
        // that method reads it.
        ClassConfigRequest auth = new ClassConfigRequest();
        auth.setClassId(UserClassInfoUtils.getUserSelectClassId());

        // 向服务器发起获取班级设置信息请求
        ProbeManager.getInstance().insert(3020, mUserId, mUserPhone);

        RetrofitClient.getInstance().create(CourseService.class).GetClassConfig(auth)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ClassConfigResponse>(null) {
                    @Override
                    public void onSuccess(ClassConfigResponse verifyConfigResponse) {
                        // 收到服务器反馈的班级信息，记录所需信息
                        ProbeManager.getInstance().insert(3021,
                                mUserId, verifyConfigResponse.toString());

                        UserInfoUtils.setWatchInOrder(verifyConfigResponse.isWatchInOrder());
                        UserInfoUtils.setWatchInOrderType(verifyConfigResponse.getWatchInOrderType());
                        UserInfoUtils.setPracticeCorrectRate(verifyConfigResponse.getPracticeCorrectRate());
                        CoursePlayActivity.this.isWatchInOrder = verifyConfigResponse.isWatchInOrder();
                        CoursePlayActivity.this.isCanDragProgress = verifyConfigResponse.isDrag();
                        classConfigResponse = verifyConfigResponse;
                        viewModel.showProgressBar.set(classConfigResponse.isSlid());
                        // With the progress bar hidden, dragging is turned off in both the field
                        // and the stored config.
                        if (!classConfigResponse.isSlid()) {
                            classConfigResponse.setDrag(false);
                            isCanDragProgress = false;
                        }
                        //设置平台
                        UserInfoUtils.setPlatform(verifyConfigResponse.getSource());

                        getCourseCatalog();

                        if (isInTimeRandomMode()) {
                            lastTimeRange = getCurrentTimeRange();
                            if (lastTimeRange != null)
                                printE("读取出来的上一次的时间范围是: " + lastTimeRange.getStartTime() + " , " + lastTimeRange.getEndTime());
                        }

                        //读取录视频的配置
                        if (verifyConfigResponse.getRecordVideoConfig() != null) {
                            verifyConfigResponse.getRecordVideoConfig().isEnable();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // 向服务器发起获取班级设置信息请求失败
                        ProbeManager.getInstance().insert(3021, mUserId, "exception");
                    }
                });
    }

    /**
     * 提交心跳“进入”
     */
    public void enterVideoRequest() {
        // Runs after playback really starts or resumes. It clears the key, opens a local record,
        // starts the 5 s and 20 s tasks, marks the section watched on every copy and blocks
        // touches until the server answers. It does nothing without a section, while submitting is
        // closed or before PREPARED.
        if (null == currentSection) {
            ProbeManager.getInstance().insert(3028, mUserId,
                    ProbeHelper.makeJsonString("method", "enterVideoRequest",
                            "section", true,
                            "isPlayComplete", isComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        } else {
            ProbeManager.getInstance().insert(3028, mUserId,
                    ProbeHelper.makeJsonString("method", "enterVideoRequest",
                            "sectionId", currentSection.getSectionId(),
                            "isPlayComplete", isComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        }

        //进入前清空一次keyId
        mHeartBeatKeyId = "";
        if (currentSection == null) {
            KLog.e("当前播放小节currentSection为空");
            return;
        }
        if (!isCanSubmit) {
            KLog.e("现在还不能提交心跳进入");
            return;
        }
        if (!isPrepared) {
            KLog.e("心跳:当前还没有准备好播放,不能提交心跳进入");
            return;
        }
        startOnlineHeartBeat();
        KLog.e("心跳进入");
        KLog.e("心跳进入,要提交的小节名是:" + currentSection.getSectionName());
        lastInsideId = insertLocalStatisticsEnter();
        isBeatEnterFail = false;
        isBeatEnterCallBack = false;
        //更新视频播放状态
        currentSection.setWatched(true);
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                if (currentSection.getSectionId() == section.getSectionId()) {
                    section.setWatched(true);
                }
            }
        }
        // The key is empty at this point; the response supplies the new key.
        HeartBeatRequest request = new HeartBeatRequest(UserInfoUtils.getToken(),
                userSelectedClassId,
                courseId,
                currentSection.getSectionId(),
                mHeartBeatKeyId,
                currentProgress,
                2,
                watchViewType,
                0);
        //心跳进入
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::dealWithEnterVideoRequestResult, throwable -> {
                    // 向服务器发起提交“进入视频” 心跳的请求失败
                    ProbeManager.getInstance().insert(3029, mUserId,
                            ProbeHelper.makeJsonString("method", "dealWithEnterVideoRequestResult", "success", "exception")
                    );

                    // Periodic tasks are stopped only if the player is no longer playing.
                    if (null == vodPlayer || !vodPlayer.isPlaying()) {
                        stopOnlineHeartBeat(true);
                    }
                    isBeatEnterFail = true;
                    isBeatEnterCallBack = true;
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //心跳进入的结果返回之前屏蔽用户的所有点击事件
        if (!isBeatEnterCallBack) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 继续在线心跳
     */
    private void onlineVideoRequest() {
        // Repeats every 20 s while playing, under the same gates as the enter request; a success
        // refreshes the key.
        if (null == currentSection) {
            ProbeManager.getInstance().insert(3040, mUserId,
                    ProbeHelper.makeJsonString("method", "onlineVideoRequest",
                            "section", false,
                            "isPlayComplete", isComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        } else {
            ProbeManager.getInstance().insert(3040, mUserId,
                    ProbeHelper.makeJsonString("method", "onlineVideoRequest",
                            "sectionId", currentSection.getSectionId(),
                            "isPlayComplete", isComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        }
        if (currentSection == null) {
            KLog.e("当前播放小节currentSection为空");
            return;
        }
        if (!isCanSubmit) {
            KLog.e("现在还不能提交心跳在线");
            return;
        }

        if (!isPrepared) {
            KLog.e("心跳在线:还没有准备好播放,不能提交心跳");
            return;
        }
        KLog.e("心跳在线");
        HeartBeatRequest request = new HeartBeatRequest(UserInfoUtils.getToken(),
                userSelectedClassId,
                courseId,
                currentSection.getSectionId(),
                mHeartBeatKeyId,
                currentProgress,
                2,
                watchViewType,
                0);
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::dealWithOnlineVideoRequestResult, throwable -> KLog.e("网络异常"));
    }

    /**
     * 提交心跳“退出”
     */
    private void exitVideoRequest(CourseWareBean.CourseSection section, boolean isPlayComplete, Function<String, Void> func) {
        // A null key returns before anything else, including the probe.
        if (mHeartBeatKeyId == null) {
            return;
        }
        if (null == section) {
            ProbeManager.getInstance().insert(3030, mUserId,
                    ProbeHelper.makeJsonString("method", "exitVideoRequest",
                            "section", true,
                            "isPlayComplete", isPlayComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        } else {
            ProbeManager.getInstance().insert(3030, mUserId,
                    ProbeHelper.makeJsonString("method", "exitVideoRequest",
                            "sectionId", section.getSectionId(),
                            "isPlayComplete", isPlayComplete,
                            "isCanSubmit", isCanSubmit,
                            "isPrepared", isPrepared,
                            "keyId", mHeartBeatKeyId,
                            "progress", currentProgress,
                            "viewType", watchViewType
                    )
            );
        }
        if (null == section) {
            KLog.e("要提交的小节为空");
            return;
        }
        if (!isCanSubmit) {
            KLog.e("现在还不能提交心跳退出");
            return;
        }

        if (!isPrepared) {
            KLog.e("心跳退出:播放没有准备好,不能提交");
            return;
        }
        //先停止学习时长的统计
        stopLocalStatistics(section, isPlayComplete);
        // 停止在线心跳任务
        stopOnlineHeartBeat(true);

        KLog.e("心跳退出");
        KLog.e("心跳退出,要提交的小节名是:" + section.getSectionName());
        if (mHeartBeatKeyId.isEmpty()) {
            //如果心跳ID为空则不提交退出心跳
            ProbeManager.getInstance().insert(3031, mUserId,
                    ProbeHelper.makeJsonString("method", "dealWithExitVideoRequestResult", "info", "KeyId is empty, we need not submit exitVideoLive request!"));
            return;
        }
        HeartBeatRequest request;
        // The last argument is 2 for a completed section and 1 for a pause or stop.
        request = new HeartBeatRequest(UserInfoUtils.getToken(),
                userSelectedClassId,
                courseId,
                section.getSectionId(),
                mHeartBeatKeyId,
                currentProgress,
                2,
                watchViewType,
                isPlayComplete ? 2 : 1
        );
        //提交心跳
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<HeartBeatBean>>() {
                    @Override
                    public void accept(BaseResponse<HeartBeatBean> response) {
                        // The callback passes the isComplete field as read when the response
                        // arrives, and that value decides whether func runs.
                        dealWithExitVideoRequestResult(response, isComplete, func);
                    }

                }, throwable -> {
                    // 向服务器发起提交“退出视频” 心跳的请求失败
                    ProbeManager.getInstance().insert(3031, mUserId, mUserPhone, "exception");

                    if (null == vodPlayer || !vodPlayer.isPlaying()) {
                        stopOnlineHeartBeat(true);
                    }
                });
        KLog.e("心跳退出时清空keyId");
        // Cleared as soon as the request is sent, so a second exit before the response is skipped
        // by the empty-key check.
        mHeartBeatKeyId = "";
    }

    /**
     * 该小节播放结束之后调用，提交播放完成并重置该小节的上次学习时间
     */
    private void submitPlayCompleteRequest(Function<String, Void> func) {
        // Reports completion through an exit heartbeat and resets the catalog entry's saved
        // position to 0, so a replay or revisit starts from the beginning.
        if (null == currentSection) {
            KLog.e("当前小节变量currentSection为空,无法提交播放完成的统计");
            return;
        }

        exitVideoRequest(currentSection, true, func);
        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(0);
    }

    protected void initFragment() {
        // The fragments are added in the same order as the page index constants; listeners are
        // attached before the pager adapter serves the fragments.
        catalogFragment = new CourseCatalogFragment();
        catalogFragment.setActionListener(actionListener);
        lectureFragment = new CourseLectureFragment();
        practiceFragment = new CoursePracticeFragment();
        practiceFragment.setiPracticeResult(iPracticeResult);

        fragments = new ArrayList<>();
        fragments.add(catalogFragment);
        fragments.add(lectureFragment);
        fragments.add(practiceFragment);
    }

    private MaterialDialog.SingleButtonCallback loginCallBack() {
        // POSITIVE keeps this device logged in and reopens submitting. NEGATIVE clears the stored
        // token, closes every activity and opens the login screen.
        return (dialog, which) -> {
            //结束多端登录状态
            isOnMultiLogin = false;

            dialog.dismiss();
            switch (which) {
                case POSITIVE:
                    //继续登录
                    Messenger.getDefault().sendNoMsg("continue_login_key");
                    isCanSubmit = true;
                    isDealWithLogin = false;
                    break;
                case NEGATIVE:
                    //清除登录相关数据
                    SPUtils.getInstance().put("UserToken", "");
                    //清除activity栈并跳转到登录页面
                    AppManager.getAppManager().finishAllActivity();
                    ARouter.getInstance().build("/main/Login").navigation();
                    break;
                default:
                    break;
            }
        };
    }

    private void startPlayWithDifferentAuth(CourseWareBean.CourseSection section) {
        // Status 1 plays fully; 2 and 3 may only play an audition section. Any other value, such
        // as 0 before the permission arrives, does nothing.
        if (1 == permissionType) {
            KLog.e("seek:" + section.getLastStudyTime());
            CoursePlayActivity.this.startPlayWithAuth(section);
        } else if (2 == permissionType || 3 == permissionType) {
            CoursePlayActivity.this.startPlayWithNoAuth(section);
        }
    }//在onPause方法当中的播放状态

    /**
     * Sets up and starts one play of info. Sections without video show the cannot-play state. It
     * then waits for a network connection and the server copy of the section. After that it
     * restores the position, sets the speed, builds the confirmation points and tries MP3, then a
     * local file, then the network stream.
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
        needSeek = currentProgress > 0;
        playSpeed = UserInfoUtils.getUserPlaySpeed();
        // When dragging is locked, a saved 1.5x is ignored and playback runs at 1.0x.
        if (!isCanDragProgress) playSpeed = 1.0F;
        binding.videoSpeedTv.setText(String.format("%sX", playSpeed));
        runOnUiThread(() -> {
            vodPlayer.setRate(playSpeed);
            binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_pause);
        });
        // The audio switch is shown only in video mode and only when the section has an MP3 path.
        viewModel.setAudioVisibility(isCurrentVideoPlayMode && !StringUtils.isEmpty(info.getMP3Path()));
        if(classConfigResponse.getRecordVideoConfig()!=null&&classConfigResponse.getRecordVideoConfig().isEnable()){
            initLanZhouRecordInCurrentSection();
        }
        // The TianJin branch replaces both the older per-section random confirmations and the
        // time-slice ones.
        if(classConfigResponse.isTianJinPlatform()){
            printI("天津平台:小节id是: "+currentSection.getSectionId()+" , 当前小节成功验证次数是: "+currentSection.getTriggerValue());
            initTianJinConfirm();
        }else{
            //兼容老的逻辑
            if (!isInTimeRandomMode() && classConfigResponse.getPopWindowStyle()!=0) {
                initSectionRandomConfirm(
                        currentSection.getTotalTime(),
                        currentSection.getTotalTime() - currentSection.getLastStudyTime(),
                        confirmHandle.getOldNeedRandomConfirmTimes(classConfigResponse.getPopWindowStyle()),
                        currentSection.getLastStudyTime(),
                        classConfigResponse.getPopWindowStyle(),
                        currentSection.getSectionId());
            } else if (isInTimeRandomMode()&&classConfigResponse.getCheckWay()!=0) {
                timeSliceConfirm = new TimeSliceConfirm(lastTimeRange, classConfigResponse);
                // When getTimeRange returns 1, all period counters and confirmation objects are
                // cleared before new ones are built.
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

        // Seeds the view model's remaining-seconds counter for the order rules.
        if (isWatchInOrder){
            viewModel.resetProgress(currentSection.getRemainingSeconds());
        }

        runOnUiThread(() -> {
            //隐藏试听提示
            binding.auditionTips.setVisibility(View.GONE);
            // The first source that starts wins, so audio mode with an MP3 path never falls
            // through to video.
            if (tryPlayMp3(info)) return;
            if (tryPlayLocalVideo(info)) return;
            if (tryPlayNetVideo(info)) return;
        });
    }

    private void startPlayWithNoAuth(CourseWareBean.CourseSection info) {
        // An audition section plays with a tip; any other section keeps currentSection so that the
        // no-access message refers to it.
        if (info == null) return;
        if (info.isAudition()) {
            showAuditionUI();
            startPlayWithAuth(info);
        } else {
            currentSection = info;
            showNoAuthUI();
        }
    }

    private boolean tryPlayMp3(CourseWareBean.CourseSection info) {
        //首先判断mp3是存在,且是选择的Mp3模式,那么优先播放mp3
        if (!isCurrentVideoPlayMode
                && info != null
                && !StringUtils.isEmpty(info.getMP3Path())) {
            ProbeManager.getInstance().insert(1002, mUserId);
            KLog.e("准备开始播放MP3音频");
            // Resets the state flags before startPlay, so the coming PREPARED event is treated as
            // new.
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
        // The player is given a file URI for the downloaded copy.
        vodPlayer.startPlay("file://" + localPath);
        return true;
    }

    private boolean tryPlayNetVideo(CourseWareBean.CourseSection info){
        if (info == null) return false;
        String videoUrl = null;
        KLog.e("准备开始播放网络视频");
        ProbeManager.getInstance().insert(1001, mUserId);
        // The entry of the user's chosen definition wins; without one (or with an empty URL) the
        // last non-empty URL is played, as in CoursePlayViewModel.
        for (CourseWareBean.VideoUrl url : info.getVideoList()) {
            if (StringUtils.isEmpty(url.getURL())) continue;
            videoUrl = url.getURL();
            if (url.getDefinitionName() != null && url.getDefinitionName().equals(UserInfoUtils.getDefinition())) {
                break;
            }
        }
        printPlayInfo("播放", info);
        resetNetPlay();
        vodPlayer.startPlay(videoUrl);
        return true;
    }

    private void pause() {
        ProbeManager.getInstance().insert(1004, mUserId,
                ProbeHelper.makeJsonString(
                        "vodPlayer", vodPlayer == null,
                        "isPrepared", isPrepared));
        if (vodPlayer == null) {
            KLog.e("播放器为空,无法暂停");
            return;
        }
        // Before PREPARED there is nothing to pause and no heartbeat to close.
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
        // isPaused is set before the exit request, so its response takes the paused branch that
        // keeps the local record id.
        isPaused = true;
        showPauseUI();
        exitVideoRequest(currentSection, false, null);
        // Pausing also pauses the limit timers, so paused time is not charged against the duration
        // budget.
        pauseLimit();
    }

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
            // A failed section request is retried here, and this resume is dropped.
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
            timeSliceConfirm = new TimeSliceConfirm(lastTimeRange, classConfigResponse);
            int type = timeSliceConfirm.getTimeRange();
            if (type == 0) {
                MPrinter.printE("播放器当前播放进度是: "+currentProgress);
                if(currentSection!=null&&confirmHandle.trigger(currentSection.getSectionId(),currentProgress,getBundle(2))){
                    return;
                }
            } else if (type == 1) {
                // When the time range has moved on, the position is saved into the first matching
                // catalog entry before the time-slice confirmations are rebuilt from the catalog.
                clearAllRandomTimeSection();
                outer:
                for(CourseWareBean.WareModel wareModel:modelList){
                    for(CourseWareBean.CourseSection courseSection:wareModel.getCourseSectionList()){
                        if(courseSection.getSectionId()==currentSection.getSectionId()){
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
            // A confirmation due at the current second blocks the resume; the trigger shows it
            // instead.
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
        // Resuming opens a new heartbeat session and adds the duration timer if none exists yet,
        // then restarts the timers.
        enterVideoRequest();
        tryLimit(false);
        resumeLimit();
    }

    private void trySeek(int second) {
        ProbeManager.getInstance().insert(1009, mUserId,
                ProbeHelper.makeJsonString("method", "trySeek",
                "isSeeking", isSeeking,
                "targetPosition", second));
        KLog.e("seek:  " + second + "  " + isSeeking);
        // Only one seek at a time; PLAY_BEGIN clears the flag.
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
        // stopLimit copies the remaining duration budget into every section before the timers are
        // destroyed.
        stopLimit();
        // Clearing isPrepared makes pause and resume no-ops until the next play's PREPARED event.
        resetPlayerDataAndUI();
    }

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
        // Runs from PREPARED and seeks once to the saved position; a position of 0 starts from the
        // beginning without a seek.
        if (needSeek && currentSection.getLastStudyTime() > 0) {
            KLog.e("seek:播放器不为空");
            trySeek(currentSection.getLastStudyTime());
            needSeek = false;
        }
    }

    private void dealWithOnPause() {
        // Leaving the activity stops playback and closes the heartbeat.
        if(this.isFinishing()){
            stop(true,true);
            return;
        }
        isPausedBeforeOnPause = isPaused;
        //视频模式下,正在播放且未播放完成时暂停
        if (isCurrentVideoPlayMode && !isPausedBeforeOnPause &&!isComplete) pause();
        else if (!isCurrentVideoPlayMode) {
            binding.videoAudioModeCourseImage.clearAnimation();
        }
    }

    private void dealWithOnResume() {
        // A paused player stays paused; only a pending re-login dialog is shown again.
        if (isPausedBeforeOnPause) {
            if (isDealWithLogin) viewModel.reLoginDialog(loginCallBack());
        }else{
            //onPause之前在播放中的,视频模式下未播放完成时恢复播放
            if (isCurrentVideoPlayMode) {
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
        // The switch is refused during a replay, offline, or while section info is missing or in
        // flight.
        if(isReplay) return;
        if (!isNetWorkOK) return;
        if (isRequestingSingleSectionInfo) return;

        if(!isRequestSingleSectionInfoSuccess) return;

        isCurrentVideoPlayMode = isChange2VideoMode;
        UserInfoUtils.setUserVideoPlayMode(isChange2VideoMode);
        if (currentSection != null) {
            showVideoOrAudioUI(isChange2VideoMode);
            // The position is saved before stopping, so the other source resumes at the same
            // second.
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
     * Only flags are cleared here; callers change the views.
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
            // Posted work is skipped if the activity went away before it ran.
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
            if(catalogFragment!=null) catalogFragment.updatePlayStateByManual(isPaused);
            if (!isCurrentVideoPlayMode) binding.videoAudioModeCourseImage.clearAnimation();
            // The bar is shown without auto-hide while paused.
            showOrHideControlBar(true);
        });
    }

    private void showPlayingUI() {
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
            if (!isCurrentVideoPlayMode) {
                binding.videoAudioModeCourseImage.startAnimation(mp3Animation);
            }
            // The playing state starts the 5 s auto-hide.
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
        // Negating the page index makes the page checks in dealEventAtPlayStart, which look for 1
        // or 2, stop matching until a page is selected again.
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
            // Status 2 shows the not-opened message; any other status shows the expired one.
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
        // Sets the flag that makes the play buttons restart from 0.
        isReplay = true;
        binding.videoPlayPauseImage.setImageResource(R.drawable.video_click_play);
        binding.videoReplayImage.setImageResource(R.mipmap.video_replay);
        binding.videoReplayImage.setVisibility(View.VISIBLE);
        if (catalogFragment != null) {
            catalogFragment.updatePlayStateByManual(true);
        }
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

    /**
     * Runs 300 ms after PREPARED. The checks run in this order: limits, order, mobile data, start
     * confirmation, current tab, multi-login. Several branches pause while isCanSubmit is still
     * false from the reset, so pause() sends no exit. They then set it true, so a later resume can
     * send the enter heartbeat.
     */
    private void dealEventAtPlayStart() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        // 判断观看时长自动暂停
        if (viewModel.isNeedLimitDialog(currentSection, iVodLimitCallback)) {
            KLog.e("限制观看触发");
            pause();
            return;
        } else {
            // Passing true before the enter heartbeat creates the clock limit but not the duration
            // timer; tryLimit(false) below adds that.
            tryLimit(true);
        }

        // 判断当前是否可以播放
        if (isWatchInOrder) {
            viewModel.resetProgress(currentSection.getRemainingSeconds());
            ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("remainingSeconds", viewModel.getmCurrentSectionRemainSeconds(), "sectionId", currentSection.getSectionId()));

            KLog.e("第一个未完成的小节id是:" + getFirstUnfinishedSectionId() + " , " + canNotPlayBecauseWatchInOrder);
            // Blocks when the current section is not the first unfinished one, or a redirect flag
            // is set, unless the section itself is already finished. Example: first unfinished is
            // 12 and 15 is playing unfinished, so it pauses with a toast; if 15 is finished, the
            // replay is allowed.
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
                isCanSubmit = true;
                return;
            }
        }

        // 判断是否可以播放
        if (!continuePlayWhenMobile && isNetworkMobile()) {
            pause();
            show4GDialog();
            return;
        }


        if (currentSection != null && firstConfirm(currentSection.getSectionId(), currentSection.isPopFaceAtStart(),
                currentSection.isPopWindowAtStart())) {
            pause();
            return;
        }

        // When the user is on the lecture or practice tab, playback starts paused.
        if (pageIndex == 1 || pageIndex == 2) {
            KLog.e("当前不是在章节页面");
            pause();
            isCanSubmit = true;
            return;
        }

        if (isOnMultiLogin) {
            pause();
        }

        //  视频真实开始播放后，才允许调用保存学习进度接口提交
        isCanSubmit = true;

        if (isPaused) {
            return;
        }

        // Uses the saved position so that the enter heartbeat reports the resume point before any
        // progress event arrives.
        if (null != currentSection && currentSection.getLastStudyTime() > 0) {
            currentProgress = currentSection.getLastStudyTime();
        }

        enterVideoRequest();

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

        // PLAY_END counts as completion only within 2 s of the duration. Example: duration 600 and
        // progress 599 is complete; progress becomes 601, then is clamped to the 600 total. An end
        // at 420, for example after a network stall, saves 420 and restarts the section instead.
        if (Math.abs(currentProgress - vodPlayer.getDuration()) <= 2) {
            isComplete = true;
            viewModel.currentPlayTime.set(viewModel.totalTime.get());
            currentProgress += 2;
            if (currentProgress > videoTotalTime) {
                currentProgress = videoTotalTime;
            }
            KLog.e("播放完成时的进度:" + currentProgress);
            // The callback runs only after a successful exit response that still sees isComplete
            // true.
            submitPlayCompleteRequest(new Function<String, Void>() {
                @Override
                public Void apply(String s) throws Exception {

                    // Completion resets the saved position and marks the section finished on both
                    // copies.
                    if (isPrepared) {
                        currentSection.setLastStudyTime(0);
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(0);
                        currentSection.setFinish(true);
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setFinish(true);
                    }

                    if (isWatchInOrder) {
                        currentSection.setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                        // With an order rule and a practice in the section, a finished video that
                        // still has an unpassed practice shows the replay state and a practice
                        // prompt.
                        if (UserInfoUtils.getPracticeCorrectRate() != -1 && currentSection.isHasPractice()) {
                            int mWatchInOrderMode = UserInfoUtils.getWatchInOrderMode();
                            int mWatchInOrderType = UserInfoUtils.getWatchInOrderType();
                            // 是否有视频 true = 有，false = 无
                            boolean hasVideo = currentSection.isHasVideo();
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

                    // On the practice tab it offers practice or the next section. Otherwise, with
                    // autoplay on, it asks the server for the remaining seconds first.
                    if (viewPager.getCurrentItem() != 2) {
                        if (SettingUtils.getIsAutoPlay()) {
                            getCurrentSectionInfo(new Function<String, Void>() {
                                @Override
                                public Void apply(String s) throws Exception {
                                    // With order type 1, a server value of "0" allows the next
                                    // section; any other value shows the replay state and the
                                    // order dialog.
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
            modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(currentProgress);
            currentSection.setLastStudyTime(currentProgress);
            if (isWatchInOrder && viewModel.getmCurrentSectionRemainSeconds() != -999) {
                modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
                currentSection.setRemainingSeconds(viewModel.getmCurrentSectionRemainSeconds());
            }

            exitVideoRequest(currentSection, false, null);

            stopLimit();
            startPlayWithAuth(currentSection);
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                // A repeated PREPARED for the same play is ignored.
                if (isPrepared) {
                    break;
                }
                KLog.e("播放事件准备播放");
                ProbeManager.getInstance().insert(1011, mUserId);
                isPrepared = true;
                jump2LastPosition();

                // The delay lets jump2LastPosition's seek start before the play-start checks run.
                heartBeatHandler.postDelayed(eventAtPlayStart, 300);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                KLog.e("播放事件播放开始");
                // A seek is finished once playback begins again.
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
                // The position is recorded before stop(), because stop clears isPrepared and the
                // record method needs it. isError is set after stop for the same reason.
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
        // The bounds checks guard against indexes from an invalid section change.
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
        // Progress events are dropped during a seek or a drag so that the user's target is not
        // overwritten.
        if (isSeeking || onTouch) {
            return;
        }
        int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
        int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
        if (duration >= 0) {
            videoTotalTime = duration;
        }

        // Raising the duration to the progress makes playerIsPlaying false at the end.
        if (progress >= duration) {
            duration = progress;
        }

        currentProgress = progress;
        if (isWatchInOrder) {
            viewModel.onProgress(currentProgress);
        }

        playerIsPlaying = progress != duration;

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
        if (!vodPlayer.isPlaying() || onTouch) {
            return;
        }
        // A confirmation due at this second pauses playback.
        if (isNeedTrigger() && confirmHandle.trigger(currentSection.getSectionId(), progress, getBundle(2))) {
            pause();
        }
    }

    private Bundle getBundle(int showType) {
        // The showType is 2 for random confirmations, 4 for the first confirmation, or the type
        // from the socket broadcast.
        printE("getBundle: type:" + showType);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_school_id", BuildConfigHelper.getTrainingId());
        bundle.putInt("classId", UserClassInfoUtils.getUserSelectClassId());
        bundle.putInt("sectionId", currentSection.getSectionId());
        bundle.putInt("CourseId", courseId);
        bundle.putInt("bundle_key_video_type", showType);
        bundle.putInt("bundle_key_video_record_time", currentProgress);
        bundle.putInt("bundle_key_video_online_check_id", vodOnlineCheckId);
        bundle.putInt("bundle_key_video_id", currentSection.getVideoId());
        // The face countdown is added only when a record config exists.
        if (classConfigResponse.getRecordVideoConfig() != null) {
            bundle.putInt("BUNDLE_KEY_FACE_CONFIRM_COUNT_DOWN", classConfigResponse.getFaceCountDown());
        }
        return bundle;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        printE("从其他界面返回了");
        // The 300 ms delay lets the activity settle before each face confirmation receives the
        // result.
        heartBeatHandler.postDelayed(() -> {
            for (ConfirmObject confirmObject : confirmHandle.hasFaceConfirmObjectList()) {
                confirmObject.onActivityResult(requestCode, resultCode, data);
            }
        }, 300);
    }

    private void startOnlineHeartBeat() {
        KLog.e("心跳开启");
        // Removing before posting means repeated enter heartbeats do not stack extra tasks; the
        // local record task runs every 5 s and the online heartbeat every 20 s.
        heartBeatHandler.removeCallbacks(onlineLocalRunnable);
        heartBeatHandler.removeCallbacks(onlineRunnable);
        heartBeatHandler.postDelayed(onlineLocalRunnable, 5000L);
        heartBeatHandler.postDelayed(onlineRunnable, 20000L);
    }

    private void stopOnlineHeartBeat(boolean isNeedStopLocal) {
        KLog.e("心跳停止");
        heartBeatHandler.removeCallbacks(onlineRunnable);
        // The local record task can be kept running while only the online heartbeat stops.
        if (isNeedStopLocal) heartBeatHandler.removeCallbacks(onlineLocalRunnable);
    }

    private void dealWithLogin() {
        KLog.e("检测到多端登录");
        ProbeManager.getInstance().insert(3017, mUserId, ProbeHelper.makeJsonString("method", "dealWithLogin", "isPause", isPaused));
        isOnMultiLogin = true;
        // Submitting is closed before pause(), so the pause sends no exit heartbeat for a session
        // already taken over by another device.
        isCanSubmit = false;
        isDealWithLogin = true;
        stopWebSocketService();
        if (vodPlayer != null && !isPaused) pause();
        stopLocalStatistics(currentSection, isComplete);
        stopOnlineHeartBeat(true);
        catalogFragment.updateCurrentPlayState();
        viewModel.reLoginDialog(loginCallBack());
    }

    private void dealWithEnterVideoRequestResult(BaseResponse<HeartBeatBean> info) {
        // Unblocks touches whether the request succeeded or not.
        isBeatEnterCallBack = true;
        if (info.isMsg()) {
            ProbeManager.getInstance().insert(3029, mUserId, ProbeHelper.makeJsonString("method", "dealWithEnterVideoRequestResult", "keyId", mHeartBeatKeyId, "sectionId", currentSection.getSectionId()));
            mHeartBeatKeyId = info.getInfo().getKeyId();
            // Links the open local record to the server key.
            LocalStatisticsManager.getInstance().updateKeyId(mHeartBeatKeyId, currentSection.getSectionId());
        } else {
            ProbeManager.getInstance().insert(3029, mUserId, ProbeHelper.makeJsonString("method", "dealWithEnterVideoRequestResult", "success", "false"));
            KLog.e("提交进入播放统计接口失败,info.isMsg=" + info.isMsg());
            // The local record task is stopped as well only on an invalid token, which then starts
            // the re-login flow.
            stopOnlineHeartBeat(info.getResultCode() == BaseObserver.ErrorCode.TOKEN_INVALID);
            if (info.getResultCode() == BaseObserver.ErrorCode.TOKEN_INVALID) dealWithLogin();
        }
    }

    private void dealWithOnlineVideoRequestResult(BaseResponse<HeartBeatBean> info) {
        if (info.isMsg()) {
            ProbeManager.getInstance().insert(3041, mUserId, ProbeHelper.makeJsonString("keyId", info.getInfo().getKeyId()));
            mHeartBeatKeyId = info.getInfo().getKeyId();
            LocalStatisticsManager.getInstance().updateKeyId(mHeartBeatKeyId, currentSection.getSectionId());
        } else if (info.getResultCode() == BaseObserver.ErrorCode.TOKEN_INVALID){
            dealWithLogin();
        }
    }

    private void dealWithExitVideoRequestResult(BaseResponse<HeartBeatBean> info, boolean needShowShare, Function<String, Void> shareFunction) {
        if (!info.isMsg()) {
            if(info.getResultCode() == BaseObserver.ErrorCode.TOKEN_INVALID){
                dealWithLogin();
                return;
            }
            ProbeManager.getInstance().insert(3031, mUserId, ProbeHelper.makeJsonString("method", "dealWithExitVideoRequestResult"));
        } else {
            // A paused exit passes -1; a stop or completion deletes the record opened by the enter
            // heartbeat and resets the id.
            if (isPaused) {
                LocalStatisticsManager.getInstance().deleteRecord(BigInteger.valueOf(-1), isBeatEnterFail);
            } else {
                LocalStatisticsManager.getInstance().deleteRecord(lastInsideId, isBeatEnterFail);
                lastInsideId = BigInteger.valueOf(-1);
            }
            KLog.e("准备同步本地记录");
            LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(null);
            // The share callback runs only after a successful exit for a completed section.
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
        // Walks the catalog until it reaches the requested section. The first section, or the
        // requested one when it has video or a passed practice, starts as asked. An earlier
        // unpassed practice, or an earlier video still unfinished under the mode rule, becomes the
        // start section instead and sets the redirect flag. Example in mode 0: requested section
        // 30 with earlier section 20 at 45 s remaining starts at 20.
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInFinishedMode", "watchInOrderMode", watchInOrderMode, "sectionId", sectionId));
        printE("线程:设置了按照顺序观看: " + watchInOrderMode + " 小节id: " + this.sectionId);
        for (int i = 0; i < this.modelList.size(); i++) {
            for (int j = 0; j < this.modelList.get(i).getCourseSectionList().size(); j++) {
                CourseWareBean.CourseSection courseSection = this.modelList.get(i).getCourseSectionList().get(j);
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
        // Same walk as the finished mode, but an earlier video only needs to have been watched,
        // and an unpassed practice counts only when the required rate is above 0.
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "sectionId", sectionId));
        printE("线程:设置了按照顺序观看: " + watchInOrderMode + " 小节id: " + this.sectionId);
        for (int i = 0; i < this.modelList.size(); i++) {
            for (int j = 0; j < this.modelList.get(i).getCourseSectionList().size(); j++) {
                CourseWareBean.CourseSection courseSection = this.modelList.get(i).getCourseSectionList().get(j);
                if (i == 0 && j == 0 && this.sectionId == courseSection.getSectionId()) {
                    ProbeManager.getInstance().insert(3027, mUserId, ProbeHelper.makeJsonString("method", "checkOrderInWatchedMode", "chapterPosition", 0, "sectionPosition", 0, "sectionId", this.sectionId));
                    catalogFragment.initCatalog(modelList, this.chapterId, this.sectionId);
                    return;
                }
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
        // Without watch-in-order the catalog opens at the routed chapter and section; otherwise
        // the order checks may pick another start.
        if (catalogFragment == null) {
            catalogFragment = new CourseCatalogFragment();
        }
        catalogFragment.setDownloadModeVisibility(UserInfoUtils.isShowDownloadVideoMode());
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
        // Adds the institution id unless the link already carries one; for example "...?id=5"
        // becomes "...?id=5&InstitutionId=" followed by the training id.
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
        // Cycles the speed in 0.25 steps and skips 1.75: 1.0, 1.25, 1.5, 2.0, then 2.25 wraps to
        // 0.75, then 1.0. Whole speeds are shown without decimals, for example "2". The speed can
        // only change while dragging is allowed.
        if (isCanDragProgress) {
            playSpeed += 0.25f;
            if (playSpeed > 2) {
                playSpeed -= 1.5f;
            } else if (playSpeed == 1.75) {
                playSpeed = 2f;
            }

            vodPlayer.setRate(playSpeed);
            binding.videoSpeedTv.setText(playSpeed + "X");
            String playSpeedString;
            if (playSpeed == (int) playSpeed) {
                playSpeedString = String.valueOf((int) playSpeed);
            } else {
                playSpeedString = String.valueOf(playSpeed);
            }
            ToastUtils.showShort("当前正以" + playSpeedString + "倍速度播放");
            UserInfoUtils.saveUserPlaySpeed(playSpeed);
        }
    }

    private void setTimeShow(int playDuration, int currentProgress) {
        if (binding == null) return;
        //设置播放时间显示
        setPlayTimeShow(currentProgress);
        setDurationTimeShow(playDuration);

        // Sets the max before the progress so the progress is not clamped to an old max.
        binding.videoProgressSeekBar.setMax(playDuration);
        binding.videoProgressSeekBar.setProgress(currentProgress);
        binding.videoProgressSeekBar.setOnSeekBarChangeListener(mSeekBarListener);

    }

    private void setPlayTimeShow(int currentProgress) {
        String playTimeStr;
        // Example: 3725 s shows as 1 h 2 min 5 s, and 125 s uses the minute format as 2 min 5 s.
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
        int durationHour = playDuration / 3600;
        if (durationHour > 0) {
            durationTimeStr = String.format(getResources().getString(R.string.date_format_hms), durationHour, (playDuration % 3600) / 60, playDuration % 60);
        } else {
            durationTimeStr = String.format(getResources().getString(R.string.date_format_ms), playDuration / 60, playDuration % 60);
        }
        viewModel.totalTime.set(durationTimeStr);
    }

    /**
     * 自动播放下一节课
     */
    private void autoPlayNextVideo(int groupIndex, int childIndex) {
        // Searches forward from the next section: the rest of the current chapter, then every
        // later chapter from index 0. The first video section found is selected after the order
        // and practice gates. Sections without video are selected in turn along the way unless the
        // previous section's practice is unpassed. If no video section remains, the current
        // section shows the replay state with its position reset.
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        // 小节下标只在非空分组检查完之后才归零
        int q = childIndex + 1;
        for (int i = groupIndex; i < modelList.size(); i++) {
            if (null != modelList.get(i)) {
                for (; q < modelList.get(i).getCourseSectionList().size(); q++) {
                    KLog.e("当前检测的小节是:" + modelList.get(i).getCourseSectionList().get(q).getSectionName()
                            + " ,当前小节是否有视频: " + modelList.get(i).getCourseSectionList().get(q).isHasVideo());
                    if (modelList.get(i).getCourseSectionList().get(q).isHasVideo()) {
                        //有序观看模式下,播放时需要验证当前小节是否观看满当前小节所有的秒数
                        if (isWatchInOrder) {
                            if (watchInOrderMode == 0) {
                                // In mode 0 more than one second left on the current section
                                // blocks autoplay.
                                if (viewModel.getmCurrentSectionRemainSeconds() > 1) {
                                    showReplayUI();
                                    showWatchInOrderDialog();
                                    return;
                                }
                            } else if (watchInOrderMode == 1
                                    && (viewModel.getmCurrentSectionRemainSeconds() > 0 || !currentSection.isFinish())) {
                                showReplayUI();
                                return;
                            }
                            //如果当前配置项之中存在练习的正确率配置而不为零，则在观看时需要检测当前小节的状态
                            if (UserInfoUtils.getPracticeCorrectRate() != 0f) {
                                //如果有练习，且练习没有通过
                                if (modelList.get(i).getCourseSectionList().get(q - 1 > -1 ? q - 1 : 0).isHasPractice()) {
                                    if (!modelList.get(i).getCourseSectionList().get(q - 1 <= -1 ? 0 : q - 1).isPracticePassed()) {
                                        ToastUtils.showShort("当前小节练习还未达标,请先将练习达标");
                                        showReplayUI();
                                        return;
                                    }
                                }
                            }
                        }
                        isReplay = false;
                        catalogFragment.updatePlayState(i, q);
                        return;
                    } else {
                        //如果没有视频，但是有练习，则需要判断是否集练习达标
                        if (UserInfoUtils.getPracticeCorrectRate() != 0f) {
                            if (modelList.get(i).getCourseSectionList().get(q - 1 > -1 ? q - 1 : 0).isHasPractice()
                                    && !modelList.get(i).getCourseSectionList().get(q - 1 <= -1 ? 0 : q - 1).isPracticePassed()) {
                                ToastUtils.showShort("当前小节练习还未达标,请先将练习达标");
                                showReplayUI();
                                return;
                            }
                        }
                    }
                    isReplay = false;
                    catalogFragment.updatePlayState(i, q);
                    if (q == modelList.get(i).getCourseSectionList().size() - 1) {
                        break;
                    }
                }
                q = 0;
            }
        }

        showReplayUI();
        modelList.get(groupIndex).getCourseSectionList().get(childIndex).setLastStudyTime(0);
        ToastUtils.showLong(R.string.current_course_has_no_video_to_continue);
    }

    /**
     * 提示继续考试
     */
    private void showGoOnExamDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.change_video_tip)
                .titleGravity(GravityEnum.CENTER)
                .positiveColor(getResources().getColor(R.color.main_theme_color))
                .positiveText(R.string.continue_do_practice)
                .negativeColor(getResources().getColor(R.color.main_theme_color))
                .negativeText(R.string.play_next_section)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny((dialog1, which) -> {
                    // NEUTRAL and NEGATIVE switch to the catalog tab and play the next section;
                    // POSITIVE stays for practice.
                    switch (which) {
                        case NEUTRAL:
                        case NEGATIVE:
                            //处理切换到下一个视频
                            viewPager.setCurrentItem(0, true);
                            autoPlayNextVideo(currentGroupPosition, currentChildPosition);
                            break;
                        case POSITIVE:
                            dialog1.dismiss();
                            break;
                    }

                }).build();
        // Shown only while this window has focus.
        if (this.hasWindowFocus()) {
            dialog.show();
        }
    }

    /**
     * 显示加载中或视频维护中的提示
     */
    private void setVideoTip(boolean hasVideo) {
        runOnUiThread(() -> {
            binding.playTip.setVisibility(View.VISIBLE);
            binding.playTip.setText(hasVideo ? getString(R.string.video_layout_loading) : getString(R.string.video_maintain));
            binding.videoReplayImage.setVisibility(View.GONE);
        });
    }

    /**
     * 根据当前的任务列表，查询栈顶是否为人脸识别或人脸录入页面
     */
    private boolean isFaceConfirmOrRecordOnTop() {
        // Reads the top activity of the running task.
        List<ActivityManager.RunningTaskInfo> taskList = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
        ComponentName topActivity = taskList.get(0).topActivity;
        return topActivity.getClassName().equals(FaceRecognitionActivity.class.getName()) || topActivity.getClassName().equals(FaceRecordActivity.class.getName());
    }

    @Network(netType = NetType.AUTO)
    public void onMobileChanged(NetType netType) {
        // Network changes arrive through the @Network observer registered in bindInitListeners.
        switch (netType) {
            case WIFI:
                ProbeManager.getInstance().insert(2009, mUserId, mUserPhone);
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为WIFI状态");
                is4GMode = false;
                break;
            case MOBILE:
                ProbeManager.getInstance().insert(2008, mUserId, ProbeHelper.makeJsonString("isFaceConfirmOrRecordOnTop", isFaceConfirmOrRecordOnTop()));
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为流量状态");
                // Switching to mobile data is ignored while a face confirmation or face record
                // screen is on top.
                if (isFaceConfirmOrRecordOnTop()) {
                    return;
                }
                if (!continuePlayWhenMobile) {
                    is4GMode = true;
                    pause();
                    int tempIndex = pageIndex;
                    // On the lecture or practice tab the dialog is skipped and the page index is
                    // negated.
                    if (pageIndex == 1 || pageIndex == 2) {
                        pageIndex = -tempIndex;
                        return;
                    }
                    show4GDialog();
                }
                break;
            case NONE:
                ProbeManager.getInstance().insert(2010, mUserId, mUserPhone);
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为无网络状态");
                // Audio mode marks itself paused, so onResume does not restart it after the
                // connection drops.
                if (!isCurrentVideoPlayMode) {
                    isPausedBeforeOnPause = true;
                }
                pause();
                break;
        }
    }


    /**
     * 获取系统亮度值
     *
     * @return 系统亮度值
     */
    private float getSystemBrightness() {
        float systemBrightness = 0;
        try {
            // The setting is on a 0 to 255 scale; 0 is returned if it is missing.
            systemBrightness = Settings.System.getFloat(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    private String getLocalPath(CourseWareBean.CourseSection info) {
        List<DownloadInfoBean> downloadInfoList = DownloadService.getDownloadManager(getApplication()).getDownloadInfoList();
        for (DownloadInfoBean downloadInfoBean : downloadInfoList) {
            //如果当前视频id和查询的id相同且已经有下载成功的缓存了，则直接返回这个本地实体
            if (downloadInfoBean.getVideoId() == info.getVideoId() && downloadInfoBean.getState() == HttpHandler.State.SUCCESS) {
                String savePath = downloadInfoBean.getFileSavePath();
                try {
                    File file = new File(savePath);
                    if (file.exists()) {
                        return file.getPath();
                    }
                    break;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }


    /**
     * 处理全屏切换
     */
    private void setFullTransaction() {
        // Applies the full or half layout after a rotation and mirrors it into the view model
        // flag.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            setFullChange();
            viewModel.halfScreen.set(false);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //半屏
            setHalfChange();
            viewModel.halfScreen.set(true);
        }
    }

    private void setFullChange() {
        isFull = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ConstraintLayout.LayoutParams playerViewParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.videoPlayParentView.setLayoutParams(playerViewParams);
        int maxLogoWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
        binding.videoCourseLogo.setMaxWidth(maxLogoWidth);
        // The half layout below uses the fixed video_height dimension instead of filling the
        // screen.
        playerHeight = playerWith = 0;
    }

    private void setHalfChange() {
        isFull = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int videoViewHeight = getResources().getDimensionPixelOffset(R.dimen.video_height);
        ConstraintLayout.LayoutParams playerViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        playerViewParams.height = videoViewHeight;
        binding.videoPlayParentView.setLayoutParams(playerViewParams);
        int maxLogoWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
        binding.videoCourseLogo.setMaxWidth(maxLogoWidth);
        playerHeight = playerWith = 0;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        // Each touch starts a new gesture choice and a seek target at the current second.
        firstScroll = true;
        playingTime = currentProgress;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Holding at 2x is available only while dragging is allowed and the seek bar is shown.
        if (!isCanDragProgress) {
            return;
        }
        if (binding.videoProgressSeekBar.getVisibility() == View.VISIBLE) {
            isLongPressStatus = true;
            vodPlayer.setRate(2.0f);
            binding.videoSpeedTv.setText("2.0X");
            binding.tvDoubleSpeedTip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //手势起点的横坐标
        float mOldX = e1.getX();
        // The first scroll of a touch decides the gesture. Mostly horizontal movement seeks.
        // Vertical movement starting in the right 40% changes volume; in the left 40% it changes
        // brightness; in the middle strip nothing happens.
        if (firstScroll) {
            //调节进度
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                GESTURE_FLAG = 3;
            } else if (mOldX > binding.videoPlayView.getWidth() * (3.0 / 5)) {//右边滑动
                //调节声音
                binding.gesturePlayerVolumeRl.setVisibility(View.VISIBLE);
                binding.gesturePlayerBrightRl.setVisibility(View.GONE);
                GESTURE_FLAG = 1;
            } else if (mOldX < binding.videoPlayView.getWidth() * (2.0 / 5)) {
                //调节亮度
                binding.gesturePlayerBrightRl.setVisibility(View.VISIBLE);
                binding.gesturePlayerVolumeRl.setVisibility(View.GONE);
                GESTURE_FLAG = 2;
            }
        }
        // 每次触摸屏幕后第一次scroll确定的手势类型，一直保持到手指离开屏幕
        switch (GESTURE_FLAG) {
            case 1:
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量调节的区域是右侧随着滑动
                    // GestureDetector distances are previous minus current, so a positive
                    // distanceY means the finger moved up. Volume moves one step per event that
                    // travels at least 2 dp.
                    if (distanceY >= DensityUtil.dip2px(this, 2)) {// 向上滑动
                        if (currentVolume < maxVolume) {
                            currentVolume = currentVolume + 1;
                        }
                        if (currentVolume == 0) {
                            binding.gesturePlayerVolumeIv.setImageResource(R.drawable.souhu_player_silence);
                        } else {
                            binding.gesturePlayerVolumeIv.setImageResource(R.drawable.player_volume);
                        }
                    } else if (distanceY <= -DensityUtil.dip2px(this, 2)) {// 向下滑动
                        if (currentVolume > 0) {
                            currentVolume = currentVolume - 1;
                            if (currentVolume == 0) {
                                binding.gesturePlayerVolumeIv.setImageResource(R.drawable.souhu_player_silence);
                            } else {
                                binding.gesturePlayerVolumeIv.setImageResource(R.drawable.player_volume);
                            }
                        }
                    }
                    // Example: volume 7 of 15 shows 46%.
                    int percentage = (currentVolume * 100) / maxVolume;
                    binding.gestureVolumePercentageTv.setText(percentage + "%");
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ProbeManager.getInstance().insert(2016, mUserId, ProbeHelper.makeJsonString("vol", currentVolume));
                }
                break;
            case 2: {
                if (mBrightness < 0) {
                    //获取当前屏幕亮度
                    mBrightness = getSystemBrightness() / 255;
                    if (mBrightness <= 0) {
                        //使用当前界面亮度
                        mBrightness = 0.5f;
                    }
                    if (mBrightness < 0.01f) {
                        mBrightness = 0.01f;
                    }
                }
                WindowManager.LayoutParams lpa = getWindow().getAttributes();
                // Dragging the full view height changes brightness by 1.0; for example 60 px up on
                // a 600 px view adds 0.1. The result is clamped to 0.01 to 1.
                mBrightness = mBrightness + (distanceY / binding.videoPlayView.getHeight());
                if (mBrightness > 1.0f) {
                    mBrightness = 1.0f;
                } else if (mBrightness < 0.01f) {
                    mBrightness = 0.01f;
                }
                lpa.screenBrightness = mBrightness;
                this.getWindow().setAttributes(lpa);
                binding.gestureBrightPercentageTv.setText((int) (mBrightness * 100) + "%");
                ProbeManager.getInstance().insert(2017, mUserId, ProbeHelper.makeJsonString("brightness", mBrightness));
            }
            break;
            case 3:
                if (!viewModel.controllerBarVisible.get()) {
                    viewModel.controllerBarVisible.set(true);
                }
                //视频时长为0或者是当前正在拖拽中,跳出去
                if (videoTotalTime == 0 || isSeeking) {
                    return false;
                }
                isSeekFromView = true;
                if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向的距离变化大则调整进度，纵向的变化大则调整音量
                    // Example: at 2 px per second, a 40 px step moves 20 s.
                    scrollSeconds = Math.abs(distanceX) / widthPerSecond; //快进退的秒数

                    onTouch = true;
                    // A positive distanceX is a leftward move and rewinds, which is refused while
                    // dragging is locked.
                    if (distanceX >= DensityUtil.dip2px(this, 2)) {// 快退，用当前进度减去每次滑动的秒数

                        if (!isCanDragProgress) {
                            onTouch = false;
                            isSeekFromView = false;
                            return false;
                        }

                        if (playingTime > 0) {
                            playingTime = (float) (playingTime - scrollSeconds);
                        } else {
                            playingTime = 0;
                        }
                    } else if (distanceX <= -DensityUtil.dip2px(this, 2)) {// 快进
                        if (playingTime < videoTotalTime) {
                            playingTime = (float) (playingTime + scrollSeconds);
                        } else {
                            playingTime = maxProgress;
                        }

                        // Forward moves are capped at maxProgress while dragging is locked.
                        if (!isCanDragProgress) {
                            if (playingTime >= maxProgress) {
                                playingTime = maxProgress;
                            }
                        }
                    }
                    if (playingTime < 0) {
                        playingTime = 0;
                    }
                }
                binding.llShowSeekSecond.setVisibility(View.VISIBLE);
                setTimeShow(videoTotalTime, (int) playingTime);
                break;
        }
        firstScroll = false;
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A second tap within 300 ms toggles pause; otherwise this tap starts the window.
        if (firstTouch && (System.currentTimeMillis() - doubleIntervalTime) <= 300) {
            firstTouch = false;
            if (isPaused) {
                resume();
            } else {
                pause();
            }
        } else {
            firstTouch = true;
            doubleIntervalTime = System.currentTimeMillis();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProbeManager.getInstance().insert(2006, mUserId, ProbeHelper.makeJsonString("isPausedBeforeOnPause", isPausedBeforeOnPause, "isCurrentVideoPlayMode", isCurrentVideoPlayMode));
        dealWithOnResume();
    }

    @Override
    protected void onPause() {
        KLog.e("进入onPause状态");
        // The pause runs before super.onPause, while the player is still in the foreground.
        dealWithOnPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProbeManager.getInstance().insert(2007, mUserId, mUserPhone);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Finger lift ends every gesture. It restores speed after a long press and seeks only if a
        // horizontal drag changed playingTime.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouch = false;
            setTimeShow(videoTotalTime, (int) playingTime);
            GESTURE_FLAG = 0;
            binding.gesturePlayerBrightRl.setVisibility(View.GONE);
            binding.gesturePlayerVolumeRl.setVisibility(View.GONE);
            binding.llShowSeekSecond.setVisibility(View.GONE);
            if (isLongPressStatus) {
                float restoreSpeed = playSpeed > 0 ? playSpeed : 1.0f;
                vodPlayer.setRate(restoreSpeed);
                binding.videoSpeedTv.setText(restoreSpeed == 1.0f ? getResources().getString(R.string.normal_speed) : restoreSpeed + "X");
                binding.tvDoubleSpeedTip.setVisibility(View.GONE);
            }
            if (isSeekFromView) {
                KLog.e("发生了跳转");
                trySeek((int) playingTime);
                autoDisappearControlBar();
            }
            isSeekFromView = false;
            isLongPressStatus = false;
        }
        // Every event still goes to the detector so that scrolls, taps and long presses are
        // recognised.
        return gestureDetector.onTouchEvent(event);
    }

    private void startWebSocketService() {
        Intent intent = new Intent();
        intent.putExtra("MainId", android.os.Process.myPid());
        intent.setClass(CoursePlayActivity.this, CourseWebSocketService.class);
        intent.putExtra("key_phone", UserInfoUtils.getPhone());
        intent.putExtra("KEY_CURRENT_TRAINING_ID", BuildConfigHelper.getTrainingId());
        // From Android O the service is started as a foreground service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        registerWebSocketBroadcastReceiver();
    }

    private void stopWebSocketService() {
        Intent intent = new Intent();
        intent.putExtra("MainId", android.os.Process.myPid());
        intent.setClass(CoursePlayActivity.this, CourseWebSocketService.class);
        intent.putExtra("key_phone", UserInfoUtils.getPhone());
        intent.putExtra("KEY_CURRENT_TRAINING_ID", BuildConfigHelper.getTrainingId());
        // Stopping reuses the start call with a stop flag in the extras.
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
        // Registered once. From API 33 the receiver must declare export, and RECEIVER_NOT_EXPORTED
        // keeps the broadcast inside the app.
        if (webSocketBroadcastReceiver == null) {
            webSocketBroadcastReceiver = new WebSocketBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("WEB_SOCKET_BROADCAST_POP_WINDOW");
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(webSocketBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(webSocketBroadcastReceiver, intentFilter);
            }
        }

    }

    private void unRegisterWebSocketBroadcastReceiver() {
        if (webSocketBroadcastReceiver != null)
            unregisterReceiver(webSocketBroadcastReceiver);
    }

    /**
     * 判断栈顶界面是否为播放界面
     */
    private boolean isTopApp() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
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
    } //是否是视频播放器播放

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

    private void initLocalData() {
        // Injection must come first so courseId and courseName hold the routed values before they
        // are saved.
        ARouter.getInstance().inject(this);
        CourseUtils.saveUserSelecCourseID(courseId);
        CourseUtils.saveUserSelecCourseName(courseName);

        userSelectedClassId = UserClassInfoUtils.getUserSelectClassId();
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        isCurrentVideoPlayMode = UserInfoUtils.userVideoPlayMode();

        initFragment();
        viewPager = binding.test;
        // Only the visible fragment is resumed.
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));

        mp3Animation = AnimationUtils.loadAnimation(this, R.anim.rotate_circle);
        // A linear interpolator keeps the cover spinning at a constant speed.
        LinearInterpolator lin = new LinearInterpolator();
        mp3Animation.setInterpolator(lin);
    }

    private void initTools() {
        dialogUtils = MaterialDialogUtils.getInstance(this);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(this, this);
        // Long press must be enabled for onLongPress to fire.
        gestureDetector.setIsLongpressEnabled(true);
    }

    private void bindInitListeners() {
        binding.videoPlayView.setOnTouchListener(this);
        initMessenger();//消息订阅者的初始化

        binding.videoReplayImage.setOnClickListener(onClickListener);
        binding.videoPlayPauseImage.setOnClickListener(onClickListener);
        viewModel.setVideoActionListener(this);

        NetworkManager.getInstance().init(this.getApplication());
        // Registers this activity for the @Network callbacks.
        NetworkManager.getInstance().registerObserver(this);

    }

    /**
     * 当前是否为移动网络
     */
    private boolean isNetworkMobile() {
        // Also updates is4GMode; neither mobile nor Wi-Fi leaves that flag unchanged.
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
        // The replay flag restarts from second 0; otherwise a paused player resumes.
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


    @Override
    protected void onDestroy() {
        KLog.e("====================================onDestroy============================");
        super.onDestroy();
        // The pending play-start task is removed first, so it cannot run against a destroyed
        // activity.
        heartBeatHandler.removeCallbacks(eventAtPlayStart);
        LocalStatisticsManager.getInstance().onDestroy(isError);
        stopWebSocketService();
        // The listener is detached before stop, so stopPlay events do not reach this activity;
        // stop still sends the exit heartbeat if playing.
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
        // In landscape, back returns to portrait instead of leaving.
        if (isFull) {
            ProbeManager.getInstance().insert(2005, mUserId);
            autoDisappearControlBar();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopOnlineHeartBeat(true);
            // Tells other screens which chapter to refresh, submits the practice page, then
            // leaves.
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

    private BigInteger insertLocalStatisticsEnter() {
        KLog.e("心跳,提交本地学习统计");
        // Opens the local record at the current second; its id is kept so the exit response can
        // delete it.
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
        // Writes the final second and completion into the open local record.
        LocalStatisticsManager.getInstance().updateRecords(currentProgress, isComplete);
    }

    private void initLocalStatistics() {
        LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(iLocalStatistics);
    }

    private String makeList2String(List<StatisticsBean> compareList) {
        // Entries are joined with "##", so [a, b] becomes "a##b##".
        StringBuffer stringBuffer = new StringBuffer();
        for (StatisticsBean o : compareList) {
            stringBuffer.append(o.toString());
            stringBuffer.append("##");
        }
        return stringBuffer.toString();
    }

    /**
     * 设置播放限制
     **/
    private void tryLimit(boolean isBeforeEnterHeartBeat) {
        // No limit applies when the duration is -1 and no start time is set. A duration of 0 ends
        // playback at once. Outside the allowed window the time-limit dialog is shown. Otherwise a
        // duration timer (type 1) is added once, after the enter heartbeat, for unfinished
        // sections, and a clock timer (type 2) is added or reset to the time left in the window.
        // For a finished section the clock starts and is then paused.
        if (currentSection == null) return;
        if (currentSection.getLimitDuration() == -1 && currentSection.getLimitStartTimeStr().isEmpty()) {
            KLog.e("限制:不需要设置限制");
            return;
        }
        if (currentSection.getLimitDuration() == 0) {
            iVodLimitCallback.canNotContinue(1);
            return;
        }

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
        if (!currentSection.getLimitStartTimeStr().isEmpty()) {
            if (!vodLimitManager.hasLimit(2)) {
                TimeClockLimit limit = new TimeClockLimit(iVodLimitCallback, VodLimitManager.getLeftTime(currentSection.getLimitStartTimeStr(), currentSection.getLimitEndTimeStr()), 2);
                vodLimitManager.addLimit(limit);
            } else {
                vodLimitManager.getLimit(2).setClock(iVodLimitCallback, VodLimitManager.getLeftTime(currentSection.getLimitStartTimeStr(), currentSection.getLimitEndTimeStr()), 2);
            }
        }
        if (vodLimitManager.hasLimit()) {
            vodLimitManager.startClock();
            vodLimitManager.resumeClock();
            if (isLimitSwitchOpen && currentSection.isFinish()) //当时间限制开关打开,并且小节播放完毕
                pauseLimit();
        }
    }

    private void stopLimit() {
        // The duration budget is copied to every section because it is shared course-wide, as
        // getCourseCatalog assigns the same course value to each.
        if (currentSection == null) return;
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
                function.apply(courseSection.getRemainingSeconds() + "");
            }
        }, throwable -> dismissLoadingDialog());
    }

    /**
     * Replaces currentSection with the server copy, but copies progress, order and limit fields
     * back from the catalog entry, so locally tracked progress wins within the session. A daily
     * section limit stops here. Otherwise it loads the practice and lecture pages and starts
     * playback.
     */
    private void getSingleSectionInfo() {
        isRequestingSingleSectionInfo = true;
        isRequestSingleSectionInfoSuccess = false;
        showLoadingDialog();
        ProbeManager.getInstance().insert(3034, mUserId, ProbeHelper.makeJsonString("courseId", courseId, "sectionId", currentSection.getSectionId()));
        GetSingleSectionInfoRequest getSingleSectionInfoRequest = new GetSingleSectionInfoRequest();
        getSingleSectionInfoRequest.setToken(UserInfoUtils.getToken());
        getSingleSectionInfoRequest.setClassId(UserClassInfoUtils.getUserSelectClassId());
        getSingleSectionInfoRequest.setCourseId(courseId);
        getSingleSectionInfoRequest.setSectionId(currentSection.getSectionId());
        KLog.e("获取单个小节信息:GetSingleSectionInfo:" + getSingleSectionInfoRequest.toString());
        RetrofitClient.getInstance().create(CourseService.class)
                .GetCourseWareInfo(getSingleSectionInfoRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<CourseWareBean.CourseSection>>() {
                    @Override
                    public void accept(BaseResponse<CourseWareBean.CourseSection> sectionDetailBeanBaseResponse) throws Exception {
                        isRequestSingleSectionInfoSuccess = true;
                        isRequestingSingleSectionInfo = false;
                        dismissLoadingDialog();
                        if (sectionDetailBeanBaseResponse.isMsg()) {
                            currentSection = sectionDetailBeanBaseResponse.getInfo();
                            //限制学习
                            if (classConfigResponse.getDailySectionCount() > 0 && !sectionDetailBeanBaseResponse.getInfo().isCanTodayView()) {
                                stopLimit();
                                viewModel.showLimitSectionCountDialog(classConfigResponse, currentSection, modelList);
                                return;
                            }

                            ProbeManager.getInstance().insert(3035, mUserId, sectionDetailBeanBaseResponse.getInfo().toString());
                            if (vodLimitManager != null) {
                                // A running duration timer's remaining time carries over to the
                                // new section.
                                if (vodLimitManager.getTimeDurationLeftTime() != 0 && vodLimitManager.hasLimit(1)) {
                                    currentSection.setLimitDuration(vodLimitManager.getTimeDurationLeftTime());
                                }
                            }
                            KLog.e("seek:小节名称:" + modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getSectionName());
                            KLog.e("seek:小节续播点:" + modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLastStudyTime());
                            currentSection.setLastStudyTime(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLastStudyTime());
                            currentSection.setFinish(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).isFinish());
                            currentSection.setRemainingSeconds(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getRemainingSeconds());
                            currentSection.setWatched(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).isWatched());
                            currentSection.setPracticePassed(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).isPracticePassed());
                            currentSection.setHasVideo(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).isHasVideo());
                            currentSection.setLimitStartDateStr(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLimitStartDateStr());
                            currentSection.setLimitEndDateStr(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLimitEndDateStr());
                            currentSection.setLimitStartTimeStr(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLimitStartTimeStr());
                            currentSection.setLimitEndTimeStr(modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLimitEndTimeStr());

                            if (practiceFragment != null) {
                                if (currentSection.isHasPractice()) {
                                    // The practice page is loaded with the section id as PaperId.
                                    String currentPracticeUrl = BuildConfigHelper.getH5SectionExamUrl() +
                                            "?&instId=" + SPUtils.getInstance().getInt("institution_id") + "&CourseId=" + courseId
                                            + "&PaperId=" + currentSection.getSectionId()
                                            + "&ShowType=0&Type=3&fromApp=HuiKaoBa&showAnswer=0&ClassId=" + UserClassInfoUtils.getUserSelectClassId() + "&noNavbar=1";
                                    practiceFragment.setWebViewUrl(currentPracticeUrl);
                                }
                            }
                            if (lectureFragment != null) {
                                lectureFragment.setWebViewUrl(currentSection.getPdfH5Url());
                            }
                            startPlayWithDifferentAuth(currentSection);
                        } else {
                            if (sectionDetailBeanBaseResponse.getResultCode() == BaseObserver.ErrorCode.TOKEN_INVALID) {
                                dealWithLogin();
                            }
                        }
                    }
                }, throwable -> {
                    // On error both flags are cleared, so resume retries the request.
                    isRequestingSingleSectionInfo = false;
                    isRequestSingleSectionInfoSuccess = false;
                    dismissLoadingDialog();
                });

    }


    /**
     * Catalog order. In finished mode a video section with time left, or unfinished in mode 1, is
     * returned, and so is any unpassed practice. In watched mode an unwatched video section or an
     * unpassed practice is returned. With none found, the routed sectionId is returned.
     */
    private int getFirstUnfinishedSectionId() {
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        int watchInOrderType = UserInfoUtils.getWatchInOrderType();
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                if (watchInOrderType == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                    if (watchInOrderMode == 0) {
                        if (courseSection.getRemainingSeconds() > 0 && courseSection.isHasVideo()) {
                            return courseSection.getSectionId();
                        }
                    } else if (watchInOrderMode == 1) {
                        if (courseSection.getRemainingSeconds() > 0 || !courseSection.isFinish()) {
                            if (courseSection.isHasVideo()) {
                                return courseSection.getSectionId();
                            }
                        }
                    }
                    if (courseSection.isHasPractice() && !courseSection.isPracticePassed()) {
                        return courseSection.getSectionId();
                    }

                } else if (watchInOrderType == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
                    if (courseSection.isHasVideo() && !courseSection.isWatched()) {
                        return courseSection.getSectionId();
                    }
                    if (courseSection.isHasPractice() && !courseSection.isPracticePassed()) {
                        return courseSection.getSectionId();
                    }
                }
            }
        }
        return sectionId;
    }

    private int getChapterIdBySectionId(int sectionId) {
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                if (courseSection.getSectionId() == sectionId) {
                    return wareModel.getWareId();
                }
            }
        }
        // Returns 0 when no chapter contains the id.
        return 0;
    }


    private int getHHmmIntTime(String time) {
        // Example: "08:30" becomes 830.
        String[] split = time.split(":");
        return Integer.parseInt(split[0]) * 100 + Integer.parseInt(split[1]);
    }


    private List<ClassConfigResponse.VerifyTime> mockData() {
        List<ClassConfigResponse.VerifyTime> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ClassConfigResponse.VerifyTime verifyTime = new ClassConfigResponse.VerifyTime();
            verifyTime.setSectionSeqMin(1);
            verifyTime.setSectionSeqMax(4);
            int totalMin = i * 24 * 100 / 2;
            StringBuilder startTimeStr = new StringBuilder(String.valueOf(totalMin));
            for (int j = startTimeStr.length(); j < 4; j++) {
                startTimeStr.insert(0, "0");
            }
            verifyTime.setStartTime(startTimeStr.substring(0, 2) + ":" + startTimeStr.substring(2));

            totalMin = (i + 1) * 24 * 100 / 2;
            StringBuilder endTimeStr = new StringBuilder(String.valueOf(totalMin));
            for (int j = endTimeStr.length(); j < 4; j++) {
                endTimeStr.insert(0, "0");
            }
            verifyTime.setEndTime(endTimeStr.substring(0, 2) + ":" + endTimeStr.substring(2));

            printI("虚拟的时间范围是:" + verifyTime.getStartTime() + " ~ " + verifyTime.getEndTime());
            verifyTime.setSectionSplitCount(1);
            verifyTime.setCheckCountEachSplit(1);
            list.add(verifyTime);
        }
        return list;
    }

    //根据当前的时间判断应该满足哪个段
    private ClassConfigResponse.VerifyTime getCurrentTimeRange() {
        // Encodes the time as HHmm, for example 14:05 as 1405, and returns the first range with
        // start ≤ now < end, compared as numbers.
        int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 + Calendar.getInstance().get(Calendar.MINUTE);
        printI("当前时间是:" + currentTime);
        if (classConfigResponse == null) {
            return null;
        }
        for (ClassConfigResponse.VerifyTime verifyTime : classConfigResponse.getCheckPeriodList()) {
            if (getHHmmIntTime(verifyTime.getStartTime()) <= currentTime && currentTime < getHHmmIntTime(verifyTime.getEndTime())) {
                return verifyTime;
            }
        }
        return null;
    }


    private void printI(String msg) {
        KLog.i("录播播放", msg);
    }

    private void printW(String msg) {
        KLog.w("按时间段随机验证", msg);
    }

    private void printE(String msg) {
        KLog.e("按时间段随机验证", msg);
    }

    private boolean isInTimeRandomMode() {
        // Without a config this is false.
        return classConfigResponse != null && classConfigResponse.isInTimeRandomMode();
    }


    private FaceConfirmWay makeFaceConfirmWay() {
        return new FaceConfirmWay();
    }

    private WindowConfirmWay makeWindowConfirmWay() {
        return new WindowConfirmWay();
    }


    private TianJinWindowConfirmWay makeTianJinWindowConfirmWay() {
        return new TianJinWindowConfirmWay();
    }

    private TianJinFaceConfirmWay makeTianJinFaceConfirmWay() {
        return new TianJinFaceConfirmWay();
    }

    /**
     * @return 是否需要进行首次验证
     */
    private boolean firstConfirm(int sectionId, boolean firstFace, boolean firstWindow) {
        // Returns true when a start confirmation was shown, so the caller must not play. It reuses
        // the pending object with id -999 or creates one, face before window, in the TianJin
        // variant when that flag is set. It then triggers it with bundle type 4.
        ProbeManager.getInstance().insert(3037, mUserId,
                ProbeHelper.makeJsonString(
                        "method", "firstConfirm",
                        "sectionId", sectionId,
                        "firstFace", firstFace,
                        "firstWindow", firstWindow));
        MPrinter.printE("小节:" + sectionId + " 是否需要首次人脸识别:" + firstFace + "  是否需要首次弹窗验证:" + firstWindow);
        if (!firstFace && !firstWindow) {
            MPrinter.printE("不需要进行首次验证了");
            return false;
        }
        //进行首次验证, 【人脸验证优先】
        ConfirmObject firstConfirmObject = confirmHandle.hasConfirmObject(sectionId, -999);//为-999的代表首次验证
        if (firstConfirmObject == null) {
            firstConfirmObject = firstFace ? (classConfigResponse.isTianJinPlatform() ? new TianJinConfirmObject(makeTianJinFaceConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback) : new ConfirmObject(makeFaceConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback))
                    : (classConfigResponse.isTianJinPlatform() ? new TianJinConfirmObject(makeTianJinWindowConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback) : new ConfirmObject(makeWindowConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback));
            confirmHandle.addConfirmObject(firstConfirmObject);
        }
        boolean needConfirm = confirmHandle.trigger(sectionId, -999, getBundle(4));
        return needConfirm;
    }

    /**
     * 随机确认
     *
     * @param sectionTotalSecond 小节的总时长
     * @param leftSeconds        剩余的时长
     * @param needConfirmTimes   需要随机确认的次数
     * @param lastPlaySeconds    最后的播放进度
     * @param verifyMethod       验证的配置
     */
    private void initSectionRandomConfirm(int sectionTotalSecond, int leftSeconds, int needConfirmTimes, int lastPlaySeconds, int verifyMethod, int sectionId) {
        // Example: 2 checks, total 1200 s, last study 300, so 900 s remain. The 450 s parts give
        // bounds 300 to 750 and 750 to 1200, passed to getRandomNumber. Sections of 600 s or less
        // get one check. If the remaining span is 300 s or less, each check sits at its part's
        // start plus last study; for example 180 s left after 60 gives 60.
        MPrinter.printI("开始初始化小节随机.");
        if (needConfirmTimes == 0) {
            //没有配置随机验证
            MPrinter.printE("需要验证的次数为0,所以不验证, popWindowStyle: " + verifyMethod);
            return;
        }
        MPrinter.printW("小节时长是: " + sectionTotalSecond + " ,需要验证的次数: " + (sectionTotalSecond <= 10 * 60 ? needConfirmTimes - 1 : needConfirmTimes) + " ,最后的播放进度: " + lastPlaySeconds + " ,验证的配置: " + verifyMethod + " ,小节id: " + sectionId);
        //如果已经有人脸识别或弹窗验证则不在重新生成了
        if (confirmHandle.hasConfirmObjectList(sectionId,
                ConfirmObject.CHECK_WAY.SECTION_RANDOM).size() != 0) {
            MPrinter.printE("本小节已经配置过了");
            return;
        }

        int verifyWay = confirmHandle.getOldConfirmCheckWay(verifyMethod);
        // Way 0 is face, 1 is window and -1 means none.
        MPrinter.printI("验证方式是: " + (verifyWay == 0 ? "人脸识别" : "弹窗验证"));
        if (verifyWay == -1) {
            MPrinter.printE("不需要配置随机验证");
            return;
        }
        if (sectionTotalSecond <= 10 * 60) {
            printE("小节的时长不足10分钟,即使是要求随机2次,那么也只验证1次");
            needConfirmTimes = 1;
        }
        if (leftSeconds <= sectionTotalSecond) {
            sectionTotalSecond = leftSeconds;
        }
        for (int i = 0; i < needConfirmTimes; i++) {
            int part = leftSeconds / needConfirmTimes;
            int min = i * part;
            int max = (i + 1) * part;
            int playTime;
            ConfirmObject confirmObject;
            if (sectionTotalSecond <= 5 * 60) {
                //不足五分钟时,验证点取区间的起点
                playTime = min + lastPlaySeconds;
                BaseConfirmWay baseConfirmWay = null;
                if (verifyWay == 0) {
                    baseConfirmWay = new FaceConfirmWay();
                } else if (verifyWay == 1) {
                    baseConfirmWay = new WindowConfirmWay();
                }
                if (baseConfirmWay != null) {
                    confirmObject = new ConfirmObject(baseConfirmWay, playTime, 0, 1, sectionId, ConfirmObject.CHECK_WAY.SECTION_RANDOM, iConfirmCallback);
                    confirmHandle.addConfirmObject(confirmObject);
                    MPrinter.printE("随机对象的内容是: " + confirmObject.toString());
                }
            } else {
                playTime = MRandomTools.getRandomNumber(min + lastPlaySeconds, max + lastPlaySeconds, 1, 1);
                BaseConfirmWay baseConfirmWay = null;
                if (verifyWay == 0) {
                    baseConfirmWay = new FaceConfirmWay();
                } else if (verifyWay == 1) {
                    baseConfirmWay = new WindowConfirmWay();
                }
                if (baseConfirmWay != null) {
                    confirmObject = new ConfirmObject(baseConfirmWay, playTime, 0, 1, sectionId, ConfirmObject.CHECK_WAY.SECTION_RANDOM, iConfirmCallback);
                    confirmHandle.addConfirmObject(confirmObject);
                    MPrinter.printE("随机对象的内容是: " + confirmObject.toString());
                }
            }
        }
    }

    private boolean isSectionIdPlayFinished(int sectionId) {
        // Applies the same rules as getFirstUnfinishedSectionId to one section id, with the
        // practice counted only when the required rate is above 0; an unknown id gives false.
        int mode = UserInfoUtils.getWatchInOrderMode();
        int type = UserInfoUtils.getWatchInOrderType();
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                if (type == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                    if (section.getSectionId() == sectionId) {
                        if (mode == 0) {
                            boolean check = UserInfoUtils.getPracticeCorrectRate() > 0 && section.isHasPractice() ? section.isPracticePassed() : true;
                            return section.getRemainingSeconds() <= 0 && check;
                        } else if (mode == 1) {
                            boolean check = UserInfoUtils.getPracticeCorrectRate() > 0 && section.isHasPractice() ? section.isPracticePassed() : true;
                            return section.getRemainingSeconds() <= 0 && section.isFinish() && check;
                        }
                    }
                } else if (type == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
                    if (section.getSectionId() == sectionId) {
                        boolean check = UserInfoUtils.getPracticeCorrectRate() > 0 && section.isHasPractice() ? section.isPracticePassed() : true;
                        return section.isWatched() && check;
                    }
                }
            }
        }
        return false;
    }

    private void clearAllRandomTimeSection() {
        // Resets the period counters on every catalog copy and on currentSection, removes all
        // confirmation objects, and stores the current range with today's date.
        printE("清空了所有小节的随机信息及序号");
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                section.setPeriodCheckSuccessCount(0);
                section.setPeriodSeq(0);
            }
        }
        currentSection.setPeriodSeq(0);
        currentSection.setPeriodCheckSuccessCount(0);
        confirmHandle.removeAll();
        lastTimeRange = getCurrentTimeRange();
        if (lastTimeRange != null)
            UserInfoUtils.setRandomSectionTimeRange(lastTimeRange.getStartTime(), lastTimeRange.getEndTime(), DateUtils.getToday());
        UserInfoUtils.clearRandomSectionPlayIndexList();
    }

    //是否需要录制视频
    private boolean isNeedRecordVideo() {
        return classConfigResponse.isNeedRecordVideo() && !currentSection.isVideoPlayRecorded();
    }

    private void initTianJinConfirm() {
        printI("准备进行天津验证配置");
        // Random points come from getTianJinFakeRandomNumber. The first points, up to the
        // section's trigger value, get 1 instead of 0 as the third argument. VideoOnHook 1 uses
        // window checks and 2 uses face checks; any other value returns and skips the record setup
        // below.
        if (!classConfigResponse.isNeedNotConfirm()) {
            printI("后台开启了防挂机配置: videoOnHook: " + classConfigResponse.getVideoOnHook());
            if (confirmHandle.hasConfirmObjectList(currentSection.getSectionId(), ConfirmObject.CHECK_WAY.SECTION_RANDOM).size() == 0) {
                printI("需要配置天津验证, 验证类型triggerType: " + classConfigResponse.getTriggerType() + " , 验证值triggerValue: " + classConfigResponse.getTriggerValue());
                printI("配置天津小节随机事件开始");
                int[] data = MRandomTools.getTianJinFakeRandomNumber(classConfigResponse.getTriggerType(),
                        classConfigResponse.getTriggerValue(), currentSection.getTotalTime(), currentSection.isPopFaceAtStart() || currentSection.isPopWindowAtStart());
                if (data != null) {
                    int targetTag = currentSection.getTriggerValue();
                    for (int i = 0; i < data.length; i++) {
                        BaseConfirmWay confirmWay = null;
                        if (classConfigResponse.getVideoOnHook() == 1) {
                            confirmWay = makeTianJinWindowConfirmWay();
                        } else if (classConfigResponse.getVideoOnHook() == 2) {
                            confirmWay = makeTianJinFaceConfirmWay();
                        }
                        if (confirmWay == null)
                            return;
                        ConfirmObject confirmObject = new TianJinConfirmObject(confirmWay, data[i], i < targetTag ? 1 : 0, 1, currentSection.getSectionId(),
                                ConfirmObject.CHECK_WAY.SECTION_RANDOM, iConfirmCallback);
                        confirmHandle.addConfirmObject(confirmObject);
                    }
                }
                printI("配置天津小节随机事件结束");
            }
        }
        if (isNeedRecordVideo()) {
            int recordTime = MRandomTools.getTianJinVideoRecordTriggerTime(classConfigResponse.getRecordVideoState(), currentSection.getTotalTime());
            printE("天津录制视频的触发时间点是: " + recordTime);
            TianJinVideoRecordConfirmWay confirmWay = new TianJinVideoRecordConfirmWay(classConfigResponse.getRecordDuration());
            ConfirmObject recordObject = new ConfirmObject(confirmWay, recordTime, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.VIDEO_RECORD, iConfirmCallback);
            confirmHandle.addConfirmObject(recordObject);
        }
        printI("天津验证配置结束");
    }

    private boolean isNeedTrigger() {
        // True if any rule can fire during playback: TianJin hook checks, a pending recording,
        // time-random checks or an older pop-window style.
        if (classConfigResponse == null)
            return false;
        if (classConfigResponse.isTianJinPlatform() && classConfigResponse.getVideoOnHook() != 0)
            return true;
        else if (classConfigResponse.isNeedRecordVideo() && !currentSection.isVideoPlayRecorded()) {
            return true;
        } else if (isInTimeRandomMode() && classConfigResponse.getCheckWay() != 0) {
            return true;
        } else return classConfigResponse.getPopWindowStyle() != 0;
    }

    //提交进入小节
    private void submitEnterSection() {
        // Tells the server the section was entered; the result is only logged and probed.
        printE("准备访问提交进入小节的接口");
        ProbeManager.getInstance().insert(3032, mUserId, ProbeHelper.makeJsonString("method", "submitEnterSection", "sectionId", currentSection.getSectionId()));
        SubmitSectionRequest sectionRequest = new SubmitSectionRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId(), courseId, currentSection.getSectionId());
        RetrofitClient.getInstance().create(CourseService.class).SubmitSection(sectionRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    ProbeManager.getInstance().insert(3033, mUserId, ProbeHelper.makeJsonString("method", "submitEnterSection", "result", response.isMsg()));
                    if (response.isMsg()) {
                        printI("提交进入小节成功");
                    } else {
                        printI("提交进入小节失败");
                    }
                }, o -> {
                    printI("提交进入小节失败");
                    ProbeManager.getInstance().insert(3033, mUserId, ProbeHelper.makeJsonString("method", "submitEnterSection", "result", "exception"));
                });
    }

    private boolean isCanChangePracticePage(boolean showToast) {
        // No section, or a required rate of -1, always allows practice. Sections without video are
        // marked done first. Finished mode needs no time left, and in mode 1 also finished;
        // watched mode needs the video watched.
        if (currentSection == null)
            return true;
        if (UserInfoUtils.getPracticeCorrectRate() == -1) {
            return true;
        }
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        int watchInOrderType = UserInfoUtils.getWatchInOrderType();
        printE("watchInOrderMode = " + watchInOrderMode);
        boolean hasVideo = currentSection.isHasVideo();
        if (watchInOrderType == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
            printE("currentSection: " + currentSection);
            if (!hasVideo) {
                currentSection.setRemainingSeconds(0);
                currentSection.setFinish(true);
                currentSection.setWatched(true);
            }
            if (watchInOrderMode == 0) {
                if (currentSection.getRemainingSeconds() > 0) {
                    if (showToast) {
                        ToastUtils.showShort("视频未看完,无法进行章节练习");
                    }
                    return false;
                }
            } else if (watchInOrderMode == 1) {
                if (currentSection.getRemainingSeconds() > 0 || !currentSection.isFinish()) {
                    if (showToast) {
                        ToastUtils.showShort("视频未看完,无法进行章节练习");
                    }
                    return false;
                }
            }
        } else if (watchInOrderType == CommonConstant.WatchInOrderType.WATCHED_VIDEO) {
            if (!currentSection.isWatched()) {
                if (showToast) {
                    ToastUtils.showShort("视频未看完过,无法进行章节练习");
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void initLanZhouRecordInCurrentSection() {
        // Count type 1 records in every section not yet recorded; count type 2 records only in the
        // sections chosen for targetRecordList.
        if (classConfigResponse.getRecordVideoConfig() == null || !classConfigResponse.getRecordVideoConfig().isEnable() || currentSection == null)
            return;
        KLog.i("LanZhou", "准备开始进行兰州监管的配置初始化");
        RecordConfig config = classConfigResponse.getRecordVideoConfig();
        KLog.i("LanZhou", "===================兰州监管录制视频配置===================");
        KLog.i("LanZhou", "===================Enable:" + config.isEnable() + "===================");
        KLog.i("LanZhou", "===================RecordStart:" + config.getRecordStart() + "===================");
        KLog.i("LanZhou", "===================RecordDuration:" + config.getRecordDuration() + "===================");
        KLog.i("LanZhou", "===================CountType:" + config.getCountType() + "===================");
        KLog.i("LanZhou", "===================Count:" + config.getCount() + "===================");
        KLog.i("LanZhou", "=======================================================");
        if (currentSection.isVideoPlayRecorded())
            return;
        if (config.getCountType() == 1) {
            int recordTime = MRandomTools.getTianJinVideoRecordTriggerTime(config.getRecordStart(), currentSection.getTotalTime());
            KLog.i("LanZhou", "录制视频的触发时间点是:" + recordTime);
            LanZhouVideoRecordConfirmWay confirmWay = new LanZhouVideoRecordConfirmWay(classConfigResponse.getRecordDuration());
            ConfirmObject recordObject = new ConfirmObject(confirmWay, recordTime, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.VIDEO_RECORD, iConfirmCallback);
            confirmHandle.addConfirmObject(recordObject);
        } else if (config.getCountType() == 2) {
            //此处要生成一个需要录制的小节列表
            makeTargetRecordSectionList(config.getCount(), config.getRecordStart());
            KLog.i("LanZhou", "当前小节的Id是:" + currentSection.getSectionId());
            if (targetRecordList.contains(currentSection.getSectionId())) {
                int recordTime = MRandomTools.getTianJinVideoRecordTriggerTime(config.getRecordStart(), currentSection.getTotalTime());
                KLog.i("LanZhou", "录制视频的触发时间点是:" + recordTime);
                LanZhouVideoRecordConfirmWay confirmWay = new LanZhouVideoRecordConfirmWay(classConfigResponse.getRecordDuration());
                ConfirmObject recordObject = new ConfirmObject(confirmWay, recordTime, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.VIDEO_RECORD, iConfirmCallback);
                confirmHandle.addConfirmObject(recordObject);
            }
        }
    }

    /**
     * 根据录制视频的配置，筛选出需要录制的小节列表
     *
     * @param needCount 需要录制的总数
     * @param startTime 开始时间
     */
    private void makeTargetRecordSectionList(int needCount, int startTime) {
        // Built once per activity. The number still needed is the count minus the sections already
        // recorded. Candidates are unrecorded, unfinished sections whose saved position lies
        // before the recording point. With too few candidates all are taken in order; otherwise
        // they are shuffled and the first N taken. Example: need 3 with 1 recorded leaves 2,
        // picked from 5 shuffled candidates. A negative count selects none.
        if (targetRecordList.size() > 0)
            return;
        List<CourseWareBean.CourseSection> sectionList = new ArrayList<>();
        int targetCount = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            KLog.i("LanZhou", "使用了新函数");
            List<CourseWareBean.CourseSection> recordedSectionList = modelList.stream().flatMap(model -> model.getCourseSectionList().stream()).filter(CourseWareBean.CourseSection::isVideoPlayRecorded).collect(Collectors.toList());
            targetCount = (int) (needCount - recordedSectionList.stream().count());
            KLog.i("LanZhou", "剩余需要录制的次数是:" + targetCount);
            sectionList = modelList.stream().flatMap(model -> model.getCourseSectionList().stream()).filter(section -> !section.isVideoPlayRecorded()).filter(section -> isSectionCanTriggerRecord(section, startTime)).collect(Collectors.toList());
            KLog.i("LanZhou", "筛选出的列表大小是:" + sectionList.size());
        } else {
            int doneCount = 0;
            for (CourseWareBean.WareModel wareModel : modelList) {
                for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                    if (section.isVideoPlayRecorded()) {
                        doneCount++;
                        continue;
                    }
                    if (isSectionCanTriggerRecord(section, startTime)) {
                        sectionList.add(section);
                    }
                }
            }
            targetCount = needCount - doneCount;
        }
        if (sectionList.size() < targetCount) {
            targetCount = sectionList.size();
        } else {
            Collections.shuffle(sectionList);
        }
        for (int i = 0; i < targetCount; i++) {
            KLog.i("LanZhou", "要加入录制列表的小节id是:" + sectionList.get(i).getSectionId() + " , 小节名称是:" + sectionList.get(i).getSectionName());
            targetRecordList.add(sectionList.get(i).getSectionId());
        }
    }

    private boolean isSectionCanTriggerRecord(CourseWareBean.CourseSection section, int startTime) {
        // A section qualifies only if its saved position has not yet passed the recording trigger
        // point.
        if (section.isFinish())
            return false;
        int realStartTime = MRandomTools.getTianJinVideoRecordTriggerTime(startTime, section.getTotalTime());
        return section.getLastStudyTime() < realStartTime;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    } //是否是重播

    /**
     * Serves the fixed fragment list built in initFragment.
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

    private class WebSocketBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles online confirmation broadcasts from the socket service. A missing check id
            // (-1) is ignored. At most one online confirmation (id -99) is pending at a time, and
            // its success removes it so the next broadcast can create another. Type 1 shows a
            // window check and pauses playback first; other types show a face check. The bundle
            // adds submit type 3.
            if (intent == null || !"WEB_SOCKET_BROADCAST_POP_WINDOW".equals(intent.getAction()))
                return;
            vodOnlineCheckId = intent.getIntExtra("checkId", -1);
            int type = intent.getIntExtra("Type", 1);
            KLog.e("广播传送过来的checkId是:" + vodOnlineCheckId);
            if (vodOnlineCheckId == -1)
                return;
            if (confirmHandle.hasConfirmObject(currentSection.getSectionId(), -99) == null) {
                KLog.e("activity收到广播,准备弹框");
                ConfirmObject confirmObject = new ConfirmObject(type == 1 ? new WindowConfirmWay() : new FaceConfirmWay(), -99, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.ONLINE, new IConfirmCallback() {
                    @Override
                    public void onConfirmSuccess(int from) {
                        confirmHandle.removeConfirmObject(currentSection.getSectionId(), -99);
                    }

                    @Override
                    public void onConfirmFailed(int from) {

                    }
                });
                confirmHandle.addConfirmObject(confirmObject);
                if (type == 1)
                    pause();
                Bundle bundle = getBundle(type);
                bundle.putInt("bundle_key_submit_type", 3);
                confirmHandle.trigger(currentSection.getSectionId(), -99, bundle);
            } else {
                printI("当前还有没处理完成的在线弹窗");
            }
        }
    }
}
