package com.velmemex.course.activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.StatisticsBean;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 课程播放界面
 */
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel> implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * The order must match the ViewPager pages: 0 chapters, 1 lecture, 2 practice. Index 2 is the
     * gated page.
     */
    private final int[] title = {R.string.course_section_chapter, R.string.course_section_lecture, R.string.course_section_exercise};

    public int pageIndex;

    ///腾讯云视频播放
    TXVodPlayer vodPlayer;
    CustomViewPager viewPager;
    //最大进度
    private int maxProgress, currentProgress;
    //是否可以拖动进度条
    private boolean isCanDragProgress = false;
    //是否正在重播
    private boolean isReplay;
    //当前playTime是否为暂停
    private boolean isPaused = false;
    //标识是否已经播放完毕
    private boolean isComplete = false;
    //控制栏自动隐藏
    private final Handler uiHandler = new Handler();
    private final Runnable autoDisappearRunnable = () -> showOrHideControlBar(false);
    //初始用户Id
    private int mUserId = 0;
    //初始用户手机号
    private String mUserPhone = "";
    //播放视频传递到播放界面的数据
    CourseWareBean.CourseSection currentSection = null;
    //弹窗展示的视频的集合
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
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
            // The runnable posts itself again, so the request repeats every 20 seconds until its
            // callback is removed from heartBeatHandler.
            heartBeatHandler.postDelayed(onlineRunnable, 20 * 1000);
        }
    };
    //是否移动端是否继续播放,手机流量状态下
    private boolean continuePlayWhenMobile = false;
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
            if (vodPlayer != null) {
                if (!isCanDragProgress) {
                    // Without drag permission, a release beyond maxProgress does nothing at all,
                    // not even hiding the overlay.
                    if (seekBar.getProgress() <= maxProgress) {
                        // A release at or left of the touch-down point is rejected and logged, so
                        // without drag permission the bar only moves forward. The seek-second
                        // overlay stays visible in that case.
                        if ((startTrackingTouchProgress - seekBar.getProgress()) >= 0) {
                            KLog.e("禁止向左拖动");
                        } else {
                            // A forward drag must also pass the section's last study time. For
                            // example, with touch-down 100, release 150 and last study time 200,
                            // nothing happens; a release at 250 seeks. With no current section,
                            // any forward drag within the limit seeks.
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
                    // With drag permission, any position seeks, including backwards, and the cover
                    // thumbnail is hidden as well.
                    trySeek(seekBar.getProgress());
                    binding.llShowSeekSecond.setVisibility(View.GONE);
                    binding.coverThumbnail.setVisibility(View.GONE);
                }
            }
            // This time is stored on every release, even when the seek was rejected or no player
            // exists.
            mTrackingTouchTS = System.currentTimeMillis();
        }
    };
    /**
     * 最后一次拖动进度条结束的时间戳
     */
    private long mTrackingTouchTS = 0;
    /**
     * 是否可以提交记录
     */
    private boolean isCanSubmit = false;

    /**
     * 非wifi情况加载dialog的监听
     */
    private final MaterialDialog.SingleButtonCallback netWorkDialogCallback = (dialog, action) -> {
        switch (action) {
            // Negative means keep playing on mobile data: submitting is allowed again and playback
            // resumes. Positive leaves the page. Every action dismisses the dialog.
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
        // Only the positive action dismisses and leaves; any other action keeps the dialog open.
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

    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.video_replay_image) {
            // The probe event is recorded on every tap, including taps that the lock swallows.
            ProbeManager.getInstance().insert(3026, mUserId, ProbeHelper.makeJsonString("isPause", isPaused, "isReplay", isReplay));
            onClickButtonReplay();
        } else if (view.getId() == R.id.video_play_pause_image) {
            ProbeManager.getInstance().insert(3025, mUserId, ProbeHelper.makeJsonString("isPause", isPaused));
            if (!isForbidClick) {
                // After playback has completed in replay state, the play button restarts from the
                // beginning instead of toggling pause.
                if (isReplay && isComplete) {
                    onClickButtonReplay();
                } else {
                    onClickButtonPlayPause();
                }
                isForbidClick = true;
                // The one-second click lock is released through heartBeatHandler. Removing every
                // callback of that handler would leave play and pause blocked.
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
            // A null or empty list records no probe event.
            if (list != null && list.size() > 0) {
                ProbeManager.getInstance().insert(3042, mUserId, ProbeHelper.makeJsonString("要上传的本地数据", makeList2String(list)));
            }
        }

        @Override
        public void onSubmitFinish() {
            // Permission is checked only after the local upload has finished.
            checkPermission();
        }
    };

    /**
     * 每5秒更新一次本地学习记录
     */
    private final Runnable onlineLocalRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentSection != null) {
                // The local record is written before the finishing check, so one last update still
                // happens while the activity closes.
                LocalStatisticsManager.getInstance().updateRecords(currentProgress, isComplete);
            }
            // Once finishing, the loop stops by not posting again; the removeCallbacks also drops
            // any copy already queued.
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
        @Override
        public void canNotContinue(int limitType) {
            // Playback is stopped only if it is running, but the limit dialog is still shown
            // either way.
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                stop(true, true);
            }
            if (limitType == 1) {
                viewModel.showLimitDialog(limitType, "", currentSection, modelList);
            } else if (limitType == 2) {
                // A time-period limit needs the section's dates and times, so with no section no
                // dialog is shown after stopping.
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

    private boolean isRequestingSingleSectionInfo = false;
    private boolean isRequestSingleSectionInfoSuccess = false;
    private boolean isWatchInOrder = false;
    private boolean canNotPlayBecauseWatchInOrder = false;
    private ClassConfigResponse classConfigResponse = null;

    /**
     * 验证处理
     */
    private final ConfirmHandle confirmHandle = new ConfirmHandle(this);

    /**
     * 验证结果回调:2为随机验证,4为首次验证,5为人脸识别超时
     */
    private final IConfirmCallback iConfirmCallback = new IConfirmCallback() {
        @Override
        public void onConfirmSuccess(int tag) {
            // Every successful confirmation re-enables submitting, whatever its tag.
            isCanSubmit = true;
            if (tag != 2) {
                // Face popup is checked before window popup, so one success clears only one of the
                // two start flags.
                if (tag == 4) {
                    MPrinter.printE("首次验证成功");
                    if (currentSection.isPopFaceAtStart()) {
                        // The flag is cleared on every section in modelList with the same id, not
                        // just the first.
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
                // The success count is raised only in timed random mode, and only on the matching
                // sections in modelList.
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
            // Any failure blocks submitting, including tags that take no further action here.
            isCanSubmit = false;
            if (tag != 4) {
                if (tag == 5) {
                    KLog.e("LanZhou", "人脸识别超时,需要重新学习");
                    // Tag 5 deletes the record keyed by -1 and closes the page, so the study must
                    // be repeated.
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

    private List<Integer> targetRecordList = new ArrayList<>();
    private int lastPageScrollPixels = -1;

    /**
     * 显示控制栏,5秒后自动隐藏
     */
    private void autoDisappearControlBar() {
        viewModel.controllerBarVisible.set(true);
        // The pending hide is removed before posting, so repeated calls restart the 5-second timer
        // instead of stacking hides.
        uiHandler.removeCallbacks(autoDisappearRunnable);
        uiHandler.postDelayed(autoDisappearRunnable, 5000);
    }

    private void showOrHideControlBar(boolean isShow) {
        // Cancels any pending auto-hide so an explicit show is not hidden later.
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
        // Runs before super.onCreate so user id and phone are set for the 2001 event and for
        // anything the base class starts.
        settingProbe();
        ProbeManager.getInstance().insert(2001, mUserId, mUserPhone);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        initTools();
        initLocalData();
        bindInitListeners();
        initLocalStatistics();
        initTabWidget();
        initVideoPlayer();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        initWebSocket();

        // The logo may take at most a fifth of the screen width, e.g. 216 px on a 1080 px screen.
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
        // After logging in again, the socket is rebuilt and permission is checked again.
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
                    // Tapping the practice tab checks the gate with true, while swipes check it
                    // with false.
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
        // With three pages, a limit of 3 keeps every fragment alive while switching.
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
                // Right swipes are gated only from the lecture page; every other page re-enables
                // them.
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
        // Positions outside 0 to 2 record no probe event.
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
        // An existing player is reused, but its settings, view and listener are applied again on
        // every call.
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(this);
        }
        vodPlayer.setAutoPlay(true);
        //按视频比例适配
        vodPlayer.setRenderMode(1);
        vodPlayer.setPlayerView(binding.videoPlayView);
        vodPlayer.setVodListener(this);
    }
    //endregion

}
