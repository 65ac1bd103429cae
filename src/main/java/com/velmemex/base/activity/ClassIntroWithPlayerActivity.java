/*
 * Course-introduction screen that pairs a JS-bridge web page with a video player, where the page
 * drives playback through named bridge handlers such as playVideo, classDetail and reLogin. Users
 * who have not bought the course get a timed audition: progress events from the player are
 * compared with auditionLastTime, and when the limit is hit playback stops and a register or order
 * prompt is shown. The player view is moved between a top slot, a floating small window (when the
 * page scrolls past 100) and a fullscreen container (on landscape configuration changes). A
 * background HandlerThread schedules control-bar show and hide messages and forwards them to
 * UIHandler on the main thread. Touch gestures on the player view seek, change volume or change
 * window brightness.
 */
package com.velmemex.base.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.Observable;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.bean.VideoDefinitionBean;
import com.velmemex.base.bean.WebPlayVideoBean;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.databinding.ActivityClassIntroWithPlayerBinding;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.CallBackFunction;
import com.velmemex.base.request.ReLoginRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.share.ShareParameters;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.view.MyScrollView;
import com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Reachable through ARouter at /base/ClassIntro; the Autowired injector fills H5Url, classId and
 * className from the launch extras.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/base/ClassIntro")
public class ClassIntroWithPlayerActivity extends BaseActivity<ActivityClassIntroWithPlayerBinding, ClassIntroWithPlayerViewModel> implements ClassIntroWithPlayerViewModel.onClickListener, ITXVodPlayListener, GestureDetector.OnGestureListener, View.OnTouchListener, MyScrollView.scrollChangedListener, BridgeWebView.scrollChangedListener {
    /**
     * These three fields are package-private because the injector class assigns them directly on
     * the activity instance.
     */
    String H5Url;
    int classId;
    String className;
    /**
     * Set by setPlayEventProgress to false only when progress equals duration, and cleared on
     * player event 2006; playPause uses it to choose between toggling pause and restarting from
     * mPath.
     */
    private boolean isPlaying;
    private BridgeWebView webView;
    /**
     * Guards the reLogin bridge handler so only one re-login dialog is open; the dialog's button
     * handlers reset it.
     */
    private boolean isReLoginRunning;
    /**
     * Set once a video starts in playVideo and cleared by resetPlayer; onWebViewScroll moves the
     * player only while it is true.
     */
    private boolean hasPlayVideo = false;
    /**
     * Last user JSON built by getUserInfo and handed back to the page.
     */
    private String reLoginInfo;
    private WebViewUserData webViewUserData;
    /**
     * Filled from the classDetail bridge call; the title bar's share button shows a tip instead of
     * sharing while it is null or empty.
     */
    private String shareUrl;
    private TXVodPlayer mVodPlayer;
    /**
     * Full URL of the current video, with a protocol-relative "//" prefix completed to https;
     * playPause restarts from it after playback has ended.
     */
    private String mPath;
    /**
     * Last progress reported by the player, which the time formatting treats as seconds; onDown
     * takes it as the start point of a seek gesture.
     */
    private int mProgress;
    /**
     * Duration from the latest progress event; it stays 0 until the first such event, and onScroll
     * ignores seek gestures while it is 0.
     */
    private int videoTotalTime;

    // 定义手势检测器实例
    private GestureDetector gestureDetector;
    /**
     * AudioManager对象用来手动获取音量信息，以及音量的操作
     */
    private AudioManager audiomanager;
    /**
     * Both are read once in initData; currentVolume is read again at every volume gesture step so
     * changes made with the hardware keys are picked up.
     */
    private int maxVolume, currentVolume;
    /**
     * Negative means not read yet; the first brightness gesture seeds it from the system setting,
     * after which it stays between 0.01 and 1.0 for the window.
     */
    private float mBrightness = -1f; // 亮度

    //记录按下修改的状态
    private boolean firstScroll = false;
    //记录判断手势的方向
    private int GESTURE_FLAG = 0;// 1,调节音量,2.调节亮度,3.调节进度
    //记录手势屏幕播放的时间
    private float playingTime;
    /**
     * Time of the last progress UI refresh or seek-bar release; progress events arriving within
     * 500 ms of it skip the UI update and the audition check.
     */
    private long mTrackingTouchTS = 0;
    // 手势调节音量的大小
    private static final float STEP_VOLUME = 2f;
    //进度调节手势
    private static final float STEP_PROGRESS = 2f;

    /**
     * Values taken by GESTURE_FLAG; 0 means no gesture has been chosen and is restored on
     * ACTION_UP.
     */
    private static final int GESTURE_MODIFY_VOLUME = 1;
    private static final int GESTURE_MODIFY_BRIGHT = 2;
    private static final int GESTURE_MODIFY_PROGRESS = 3;
    /**
     * Main-thread handler that performs the control-bar visibility changes requested by the
     * background handler.
     */
    private UIHandler uiHandler;
    private boolean isSeekFromView;
    /**
     * Runs on the HandlerThread from initHandler, so its callback only schedules messages and
     * leaves every view change to uiHandler.
     */
    private Handler handler;
    /**
     * Handling this message only re-queues it after SPACE_TIME, so once sent it repeats every 20
     * seconds until removeMessages cancels it on pause or end of playback.
     */
    private static final int MESSAGE_ONLINE = 1;
    private static final int MESSAGE_BAR_VISIBLE = 3;
    private static final int MESSAGE_BAR_INVISIBLE = 4;
    private static final int SPACE_TIME = 20 * 1000;//20秒
    /**
     * Playback rate cycled by changeSpeed through 0.75, 1.0, 1.25, 1.5 and 2.0.
     */
    private float playSpeed = 1.0f;
    /**
     * Set only by setFull and setHalf, which run from onConfigurationChanged, so it reflects the
     * applied orientation rather than the one requested by fullHalf.
     */
    private boolean isFull = false;
    /**
     * True while the player sits in floatPlayLayout; bar messages and gestures are ignored in this
     * state unless isFull is also true.
     */
    private boolean smallWindow = false;
    /**
     * Request code for the login/register screen opened from jump2Register; onActivityResult
     * reloads the page on return if the user is now logged in.
     */
    public static final int REGISTER_REQUEST_CODE = 1234;
    /**
     * On return with this request code, onActivityResult marks the course as not bought.
     */
    public static final int SIGN_REQUEST_CODE = 4321;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_class_intro_with_player;
    }

    @Override
    public int initVariableId() {
        return BR.classIntroViewModel;
    }

    /**
     * Injection must run first because initWidget reads H5Url and setClassId reads classId; the
     * handlers are created before the widgets and listeners that post to them.
     */
    @Override
    public void initData() {
        super.initData();
        //使用状态栏全透明
        ImmersionBar.with(this)
                .statusBarView(R.id.detail_status_bar)
                .init();
        try {
            // If injection throws, only H5Url is read by hand, so classId keeps 0 and className
            // stays null.
            ARouter.getInstance().inject(this);
        }catch (Exception e){
            e.printStackTrace();
            H5Url = getIntent().getStringExtra("H5Url");
        }
        KLog.e("页面url地址:"+H5Url);
        webViewUserData = new WebViewUserData();
        /**
         * 获取AudioManager引用
         */
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        /**
         * 获取最大音量
         */
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        /**
         * 获取当前音量
         */
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Fed from onTouch, and calls back into this activity's onDown and onScroll.
        gestureDetector = new GestureDetector(this,this);//手势检测
        // Making the player view clickable lets it consume ACTION_DOWN itself even though onTouch
        // returns false for it, so the rest of the gesture keeps reaching onTouch.
        binding.videoPlayer.setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);
        binding.videoPlayer.setClickable(true);
        binding.videoPlayer.setOnTouchListener(this);
        initHandler();
        initWidget();
        initVideoPlayer();
        initListener();
        // The class id must reach the view model before init so its requests use the injected
        // value.
        viewModel.setClassId(classId);
        viewModel.init(this);

        // When the view model raises jump2Register, opens the login screen on its register page
        // for a REGISTER_REQUEST_CODE result.
        viewModel.jump2Register.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.jump2Register.get()) {
                    //跳转注册界面
                    ARouter.getInstance().build("/main/Login")
                            .withBoolean("toLastPage", true)
                            .withBoolean("enterRegisterPage", true)
                            .navigation(ClassIntroWithPlayerActivity.this, REGISTER_REQUEST_CODE);
                    // Clearing the flag lets the next true value fire again; the change callback
                    // this set(false) triggers sees false and does nothing.
                    viewModel.jump2Register.set(false);
                }
            }
        });
    }

    /**
     * Wires the web page to native code: each registered handler name is a function the page can
     * call with a string payload and an optional callback.
     */
    private void initWidget() {
        webView = binding.webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // The title bar stays hidden until the page reports its title, then shows that
                // title.
                KLog.e("试听:返回了页面title");
                binding.titleView.setTitleName(s);
                binding.titleView.setVisibility(View.VISIBLE);
                super.onReceivedTitle(webView, s);
            }
        });
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Builds fresh JSON on every call, so the page sees current stored user data.
                reLoginInfo = getUserInfo();
                function.onCallBack(reLoginInfo);
            }
        });
        webView.registerHandler("reLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Calls arriving while a re-login dialog is open are ignored, so only the first
                // caller's callback is kept for usePasswordLogin to answer.
                if (!isReLoginRunning) {
                    reLogin();
                    // Stored right after reLogin shows the dialog; the dialog's buttons can only
                    // be pressed later, so the callback is in place before usePasswordLogin needs
                    // it.
                    reloadFunction = function;
                    isReLoginRunning = true;
                }
            }
        });
        webView.registerHandler("goShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goShare(data);
            }
        });
        webView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Once the audition has finished the loading dialog is not shown, so it cannot
                // cover the register or order prompt.
                if (viewModel.liveDataAuditionFinished != null && viewModel.liveDataAuditionFinished.get()) {
                    //如果已经试听结束，就不再显示加载
                } else {
                    showLoadingDialog();
                }
            }
        });
        webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                dismissLoadingDialog();
            }
        });
        webView.registerHandler("playVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                KLog.e("web调用了播放方法");
                // Every play request first tears down the current player and clears the audition
                // limit, so the limit comes only from this request's data.
                resetPlayer();
                // Buyers are not played here; only the chosen class id and name are saved through
                // the view model.
                if (viewModel.isBuy.get()) {
                    //保存点击的班级id和名字
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setClassId(classId);
                    classInfoBean.setClassName(className);
                    viewModel.saveSelectedClass(classInfoBean);
                } else {
                    try {
                        WebPlayVideoBean webPlayVideoBean = JSON.parseObject(data, new TypeReference<WebPlayVideoBean>() {
                        });
                        // A non-positive AuditionTime leaves auditionLastTime at -1 from
                        // resetPlayer, which means no limit.
                        if (webPlayVideoBean.getAuditionTime() > 0) {
                            // AuditionTime is in minutes and progress is in seconds, so 3 minutes
                            // gives a limit of 180.
                            auditionLastTime = webPlayVideoBean.getAuditionTime() * 60;
                        }
                        KLog.e("获取到小节的试听时长:" + auditionLastTime);
                        playVideo(webPlayVideoBean);
                    } catch (Exception e) {
                        KLog.e("视频播放失败:" + e.toString());
                    }
                }
            }
        });
        webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                dismissLoadingDialog();
            }
        });
        webView.registerHandler("classDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject classDetail = JSON.parseObject(data);
                    if (classDetail != null) {
                        // Updates the collection state and stores ShareUrl for the title-bar share
                        // button, which becomes visible here.
                        viewModel.hasCollect.set(classDetail.getBooleanValue("IsCollection"));
                        shareUrl = classDetail.getString("ShareUrl");
                        binding.titleView.setRightVisibility(true);
                        viewModel.isBuy.set(classDetail.getBooleanValue("IsBuy"));
                        // Once the page reports the course as bought, any audition playback is
                        // stopped and cleared.
                        if (viewModel.isBuy.get()) {
                            resetPlayer();
                        }
                    }
                } catch (Exception e) {
                    KLog.e("获取班级收藏状态失败");
                }
            }
        });
        KLog.e("Mernake:H5URL:" + H5Url);
        viewModel.url.set(H5Url);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //logo图片最大宽度设置
        double pad = dm.widthPixels * 0.2;
        binding.activityDemandLogo.setMaxWidth((int) pad);
    }

    private void initListener() {
        // Any change of liveDataStopPlay, whatever its new value, stops playback and hides the
        // bar.
        viewModel.liveDataStopPlay.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //停止播放并隐藏控制栏
                resetPlayer();
            }
        });
        binding.titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in the title bar walks the web history first and closes the screen only
                // when there is none.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        binding.titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the class-level shareUrl with className as the text, unlike goShare which
                // takes its link from the page.
                if (shareUrl == null || shareUrl.equals("")) {
                    ToastUtils.showShort(R.string.share_tips);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ShareLink", shareUrl);
                    bundle.putString("ShareTitle", getString(R.string.application_name));
                    bundle.putString("ShareContent", className);
                    startActivity(ShareActivity.class, bundle);
                }
            }
        });
        //设置h5页面内部的滚动监听
        webView.setWebViewScrollChange(this);
        binding.scrollView.setScrollChangeListener(this);
        viewModel.setClickListener(this);
        //设置webView高度适应界面
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height = binding.rootView.getHeight();
                    webView.setLayoutParams(layoutParams);

                    // The top player height is 60% of the web view width, for example 648 px for a
                    // 1080 px wide view; it stays 0 until this runnable runs.
                    videoHeight = (int) (webView.getWidth() * 0.6);
                }
            }
        });
    }

    /**
     * Called from initData on the main thread, so UIHandler binds to the main looper while handler
     * runs on the new background thread; onDestroy quits that thread's looper.
     */
    public void initHandler() {
        HandlerThread mHandlerThread = new HandlerThread(getLocalClassName());
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper(), mCallback);
        uiHandler = new UIHandler(this);
    }

    /**
     * Runs on the background thread; it decides when the bar should change and posts the change to
     * uiHandler.
     */
    Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MESSAGE_ONLINE) {
                handler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
            } else if (msg.what == MESSAGE_BAR_VISIBLE) {
                // Bar messages are acted on only outside the floating window or in fullscreen.
                if (!smallWindow || isFull) {
                    Message.obtain(uiHandler, MESSAGE_BAR_VISIBLE).sendToTarget();
                    // Each show cancels any pending hide and schedules a new one, so the bar stays
                    // up for 5 seconds after the latest interaction.
                    handler.removeMessages(MESSAGE_BAR_INVISIBLE);
                    handler.sendEmptyMessageDelayed(MESSAGE_BAR_INVISIBLE, 5 * 1000);
                }
            } else if (msg.what == MESSAGE_BAR_INVISIBLE) {
                if (!smallWindow || isFull) {
                    Message.obtain(uiHandler, MESSAGE_BAR_INVISIBLE).sendToTarget();
                }
            }
            return false;
        }
    };

    /**
     * Creates the player only if none exists, binds it to the videoPlayer view and sends its
     * events to onPlayEvent.
     */
    private void initVideoPlayer() {
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(this);
        }
        mVodPlayer.setPlayerView(binding.videoPlayer);
        mVodPlayer.setVodListener(this);
        mVodPlayer.setRenderMode(1);
    }

    private void playVideo(WebPlayVideoBean webPlayVideoBean) {
        KLog.e("点击要进行播放");
        // Starting any new video clears the finished flag, so the control bar can be shown again.
        viewModel.liveDataAuditionFinished.set(false);
        try {
            if (webPlayVideoBean != null) {
                // Status 3 or 5 opens the live screen instead of playing here; LiveStatus is 1 for
                // status 3 and 0 for status 5.
                if (webPlayVideoBean.getStatus() == 3 || webPlayVideoBean.getStatus() == 5) {
                    //进行直播操作
                    KLog.e("点击要进行播放:进行直播播放");
                    // Without a login, only the login screen is opened and nothing is played.
                    if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                        ARouter.getInstance().build("/main/Login")
                                .withBoolean("toLastPage", true)
                                .navigation();
                    } else {
                        //直播播放
                        Bundle bundle = new Bundle();
                        bundle.putInt("CourseId", webPlayVideoBean.getCourseId());
                        bundle.putInt("LiveId", webPlayVideoBean.getSectionId());
                        bundle.putString("ShareLink", "");
                        bundle.putBoolean("isBuy", webPlayVideoBean.isBuy());
                        bundle.putString("LiveName", webPlayVideoBean.getSectionName());
                        bundle.putInt("LiveStatus", webPlayVideoBean.getStatus() == 3 ? 1 : 0);
                        bundle.putString("TopTeacherName", "");
                        bundle.putString("LiveTime", webPlayVideoBean.getLiveStartTime());
                        bundle.putInt("ClassId", webPlayVideoBean.getClassId());
                        bundle.putString("ppt_url", webPlayVideoBean.getLectureUrl());
                        bundle.putInt("BUNDLE_KEY_LIVE_TYPE", 1);
                        ARouter.getInstance().build("/live/play").with(bundle).navigation();
                    }
                } else {
                    List<VideoDefinitionBean> definitionList = webPlayVideoBean.getVideoList();
                    // Only the first definition entry is used; an empty list throws from get(0),
                    // and the outer catch turns that into the failure toast.
                    if (definitionList != null && !StringUtils.isEmpty(definitionList.get(0).getURL())) {
                        // resetPlayer sets mVodPlayer to null, so a play request after a reset
                        // recreates the player here.
                        if (mVodPlayer == null) {
                            initVideoPlayer();
                        }
                        // A view can have only one parent, so the player view is detached before
                        // it is added to its new container.
                        if (binding.videoPlayerView.getParent() != null) {
                            ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
                        }
                        // The top slot takes the view at index 1 of videoParent; the floating
                        // window takes it at index 0 of floatPlayLayout.
                        if (!smallWindow) {
                            binding.videoParent.addView(binding.videoPlayerView, 1);
                            setTopVideoPlayerLayout();
                        } else {
                            binding.floatPlayLayout.addView(binding.videoPlayerView, 0);
                            setSmallVideoPlayerLayout();
                        }
                        String videoUrl = definitionList.get(0).getURL();
                        mPath = videoUrl.startsWith("//") ? "https:" + videoUrl : videoUrl;
                        mVodPlayer.startPlay(mPath);
                        hasPlayVideo = true;
                        // Shows the current rate, for example "1.0X", since playSpeed keeps its
                        // value across videos.
                        binding.activityDemandSpeedTv.setText(String.format("%sX", playSpeed));
                    }
                }
            }
        } catch (Exception e) {
            KLog.e("播放视频出错：" + e.toString());
            ToastUtils.showShort("视频播放失败，错误码：" + 1);
        }
    }

    /**
     * Fills the shared webViewUserData from stored user info and returns it as JSON. An unparsable
     * age or sex is logged and keeps its previous value; any other failure sets userId to "-1".
     */
    private String getUserInfo() {
        try {
            webViewUserData.setUserId(UserInfoUtils.getToken());
            try {
                webViewUserData.setAge(Integer.parseInt(UserInfoUtils.getAge()));
            } catch (NumberFormatException e) {
                Log.e("ClassIntroWithPlayerActivity", "getUserInfo age: " + e);
            }
            webViewUserData.setBirthday(UserInfoUtils.getBirthday());
            webViewUserData.setCardNo(UserInfoUtils.getCardNo());
            webViewUserData.setPicUrl(UserInfoUtils.getPicUrl());
            webViewUserData.setPersonId(UserInfoUtils.getUserId());
            webViewUserData.setPhone(UserInfoUtils.getPhone());
            webViewUserData.setRealName(UserInfoUtils.getRealName());
            try {
                webViewUserData.setSex(Integer.parseInt(UserInfoUtils.getSex()));
            } catch (NumberFormatException e) {
                Log.e("ClassIntroWithPlayerActivity", "getUserInfo sex: " + e);
            }
        } catch (Exception e) {
            webViewUserData.setUserId("-1");
        }
        return JSON.toJSONString(webViewUserData);
    }

    /**
     * Callback of the pending reLogin bridge call; usePasswordLogin answers it with fresh user
     * JSON after a successful login.
     */
    private CallBackFunction reloadFunction;

    //设置播放当前时间
    private void setPlayTimeShow(int timeTotal) {
        // For example 3725 has an hour part, so the hms format gets 1, 2 and 5; 125 has none, so
        // the ms format gets 2 and 5.
        int hour = (timeTotal / (60 * 60));
        String playTime;
        if (hour > 0) {
            playTime = String.format(getResources().getString(R.string.date_format_hms),
                    (timeTotal / (60 * 60)),
                    ((timeTotal % (60 * 60)) / (60)),
                    timeTotal % 60);
        } else {
            playTime = String.format(getResources().getString(R.string.date_format_ms),
                    (timeTotal / 60),
                    timeTotal % 60);
        }
        binding.activityDemandHasplayTimeTv.setText(playTime);
    }

    //视频总时间
    private void setDurationTimeShow(int all) {
        // Same split as setPlayTimeShow, applied to the total length label.
        int hour = (all / (60 * 60));
        String allTime;
        if (hour > 0) {
            allTime = String.format(getResources().getString(R.string.date_format_hms),
                    (all / (60 * 60)),
                    ((all % (60 * 60)) / (60)),
                    all % 60);
        } else {
            allTime = String.format(getResources().getString(R.string.date_format_ms),
                    (all / 60),
                    all % 60);
        }
        binding.activityDemandAllTimeTv.setText(allTime);
    }

    /**
     * Handles a progress event: state fields are always updated, while the UI refresh and the
     * audition check are throttled to one every 500 ms.
     */
    private void setPlayEventProgress(Bundle bundle) {
        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
        int duration = bundle.getInt("EVT_PLAY_DURATION");
        // videoTotalTime keeps the raw duration, while the displayed duration is raised to the
        // progress when the progress runs past it.
        videoTotalTime = duration;
        if (progress >= duration) {
            duration = progress;
        }
        mProgress = progress;
        // Playback counts as ended when progress equals the displayed duration, for example 300 of
        // 300.
        isPlaying = duration != progress;
        long curTS = System.currentTimeMillis();
        // 避免进度刷新过于频繁，这里让刷新至少间隔500ms
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        mTrackingTouchTS = curTS;
        setTimeShow(duration, progress);
        if (!viewModel.isBuy.get()) {
            // -1 means no limit; with a limit of 180, the first checked event at 180 or later
            // stops the player and shows the prompt.
            if (auditionLastTime != -1 && progress >= auditionLastTime) {
                KLog.e("试听时间已到: progress=" + progress + " auditionLastTime:" + auditionLastTime);
                if (mVodPlayer != null) {
                    mVodPlayer.stopPlay(true);
                }
                onAuditionFinish();
            }
        }
    }

    private void setTimeShow(int duration, int progress) {
        setPlayTimeShow(progress);
        setDurationTimeShow(duration);
        // The seek-bar range equals the duration, so its progress values are positions in the
        // video that onStopTrackingTouch can pass to seek.
        binding.activityDemandSeekbar.setMax(duration);
        binding.activityDemandSeekbar.setProgress(progress);
        binding.activityDemandSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //自动触发变化
            setPlayTimeShow(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 手动触发变化
            if (mVodPlayer != null) {
                // Seeks to where the user let go and resumes in case the player was paused; the
                // timestamp update holds off progress refreshes for 500 ms.
                mVodPlayer.seek(seekBar.getProgress());
                mVodPlayer.resume();
            }
            mTrackingTouchTS = System.currentTimeMillis();
        }
    };

    /**
     * 暂停播放
     */
    private void setPlayPause() {
        // Called from onPause; pauses only when both the player and the isPlaying flag say a video
        // is running, then stops the repeating message and shows the bar.
        if (mVodPlayer != null) {
            if (mVodPlayer.isPlaying() && isPlaying) {
                //播放中强制设为暂停状态
                setVideoViewPlay(true);
                handler.removeMessages(MESSAGE_ONLINE);
                handler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
            }
        }
    }

    /**
     * 销毁播放
     */
    private void setPlayDestroy() {
        // Stops the player, releases the player view and sets mVodPlayer to null.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        binding.videoPlayer.removeVideoView();
        binding.videoPlayer.onDestroy();
        mVodPlayer = null;
    }

    private void setPlayResume() {
        // Called from onResume; resumes only a paused video that has not ended, and restarts the
        // 20-second message.
        if (mVodPlayer != null) {
            if (!mVodPlayer.isPlaying() && isPlaying) {
                setVideoViewPlay(false);
                handler.removeMessages(MESSAGE_ONLINE);
                handler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
            }
        }
    }

    /**
     * @param isPlay true是暂停，false是继续播放
     */
    private void setVideoViewPlay(boolean isPlay) {
        // Pausing switches the icon to play and stops the repeating message; resuming sets the
        // pause icon and restarts it.
        if (isPlay) {
            mVodPlayer.pause();
            setPlayImgShow(false);
            //暂停状态时取消
            handler.removeMessages(MESSAGE_ONLINE);
        } else {
            handler.removeMessages(MESSAGE_ONLINE);
            mVodPlayer.resume();
            setPlayImgShow(true);
            handler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
        }
    }

    /**
     * Runs on the main thread through UIHandler; requests to show the bar are dropped after the
     * audition has finished, while requests to hide it always apply.
     */
    private void setBarVisibility(boolean visible) {
        if (visible && viewModel.liveDataAuditionFinished.get()){
            //试听结束后不再显示控制栏
            return;
        }
        binding.videoPlayerBottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 分享
     *
     * @param data
     */
    private void goShare(String data) {
        // Parses the page's ShareParameters; isMockOrReal chooses whether the text is built with
        // the grade or with the count.
        try {
            ShareParameters shareParameters = JSON.parseObject(data,new TypeReference<ShareParameters>(){});
            String shareLink = shareParameters.getShareUrl();
            if (shareLink == null || shareLink.equals("")) {
                ToastUtils.showShort(R.string.share_tips);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ShareLink", shareLink);
                bundle.putString("ShareTitle", getString(R.string.application_name));
                // Both texts are assembled from five parts, with the grade or count in the fourth
                // place.
                if (shareParameters.isMockOrReal()) {
                    bundle.putString("ShareContent", String.format("%s%s%s%s%s", getString(R.string.result_share0), getString(R.string.application_name),
                            getString(R.string.result_share_score1),
                            shareParameters.getGrade(),
                            getString(R.string.result_share_score2)));
                } else {
                    bundle.putString("ShareContent", String.format("%s%s%s%s%s", getString(R.string.result_share0),
                            getString(R.string.application_name),
                            getString(R.string.result_share1),
                            shareParameters.getCount(),
                            getString(R.string.result_share2)));
                }
                startActivity(ShareActivity.class, bundle);
            }
        } catch (Exception e) {
            Log.e("尝试转换出错",e.toString());
        }

    }

    private void reLogin() {
        // Positive tries a password re-login with stored credentials; negative clears the stored
        // token, closes all screens and opens login. Both reset isReLoginRunning.
        reLoginDialog(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        usePasswordLogin();
                        isReLoginRunning = false;
                        dialog.dismiss();
                        MaterialDialogUtils.getInstance(ClassIntroWithPlayerActivity.this).setDialogNull();
                        break;
                    case NEGATIVE:
                        SPUtils.getInstance().put("UserToken", "");
                        AppManager.getAppManager().finishAllActivity();
                        ARouter.getInstance().build("/main/Login").navigation();
                        isReLoginRunning = false;
                        dialog.dismiss();
                        MaterialDialogUtils.getInstance(ClassIntroWithPlayerActivity.this).setDialogNull();
                        break;
                }
            }
        });
    }

    /**
     * Audition limit in seconds, or -1 for none; set by the playVideo handler and reset by
     * resetPlayer.
     */
    private int auditionLastTime = -1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back always consumes the key: in fullscreen it only rotates back to portrait, otherwise
        // it walks the web history before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFull) {
                fullHalf();
            } else {
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 密码登录
     */
    private void usePasswordLogin() {
        // Logs in again with the stored phone and password.
        showLoadingDialog();
        ReLoginRequest reLoginRequest = new ReLoginRequest(UserInfoUtils.getPhone(), UserInfoUtils.getPassword());
        reLoginRequest.setApplicationId(BuildConfigHelper.getApplicationId());
        reLoginRequest.setCustomized(BuildConfigHelper.getIsCustomized());
        RetrofitClient.getInstance().create(MineBaseService.class).ReLogin(reLoginRequest)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        dismissLoadingDialog();
                        // On success, user info is saved, the JPush alias is set from the stored
                        // userId and the page's reLogin callback gets fresh user JSON.
                        if (baseResponse.isMsg()) {
                            //请求成功，将用户登录信息保存起来
                            UserInfoUtils.saveUserInfo((UserInfoBean) baseResponse.getInfo());
                            int userId = SPUtils.getInstance().getInt("userId");
                            JPushInterface.setAlias(getApplicationContext(), userId, Integer.toString(userId));
                            reLoginInfo = getUserInfo();
                            reloadFunction.onCallBack(reLoginInfo);
                            ToastUtils.showShort(R.string.login_success);
                        } else {
                            //请求失败
                            ToastUtils.showShort(baseResponse.getMessage());
                            //清除用户登录信息
                            UserInfoUtils.setToken("-1");
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/main/Login").navigation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error only shows a toast; isReLoginRunning was already reset
                        // by the dialog, so the page can ask again.
                        ToastUtils.showShortSafe("系统开小差了，请稍后再试");
                        dismissLoadingDialog();
                    }
                });
    }

    //视频播放器准备阶段的高度
    private int videoHeight;

    private void setTopVideoPlayerLayout() {
        // The top slot is full width and videoHeight tall, as measured in initListener.
        binding.videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
    }

    private void setSmallVideoPlayerLayout() {
        // The floating window and the fullscreen container both fill their parent, so the player
        // takes whatever size the container has.
        binding.videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setFullVideoPlayerLayout() {
        binding.videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onWebViewScroll(int x, int y, int oldX, int oldY) {
        // Scrolling the page below y 100 moves a started video into the floating window and hides
        // the control bar; scrolling back above 100 returns it to the top slot. At exactly 100
        // nothing changes.
        if (hasPlayVideo) {
            if (y > 100 && !smallWindow) {
                ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
                binding.floatPlayLayout.addView(binding.videoPlayerView, 0);
                setSmallVideoPlayerLayout();
                binding.floatPlayLayout.setVisibility(View.VISIBLE);
                smallWindow = true;
                viewModel.smallWindow.set(true);
                viewModel.controllerBarVisibility.set(false);
            } else if (y < 100 && smallWindow) {
                ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
                binding.videoParent.addView(binding.videoPlayerView, 1);
                setTopVideoPlayerLayout();
                binding.floatPlayLayout.setVisibility(View.GONE);
                smallWindow = false;
                viewModel.smallWindow.set(false);
                viewModel.controllerBarVisibility.set(true);
            }
        }
    }

    @Override
    public void closeSmallVideoWindow() {
        // In fullscreen this only rotates back to portrait; otherwise it pauses a running video
        // and moves the view back to the top slot. Player event 2006 also calls it.
        if (mVodPlayer != null) {
            if (isFull) {
                fullHalf();
            } else {
                if (mVodPlayer.isPlaying()) {
                    mVodPlayer.pause();
                    setPlayImgShow(false);
                    handler.removeMessages(MESSAGE_ONLINE);
                }
                ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
                binding.videoParent.addView(binding.videoPlayerView, 1);
                binding.floatPlayLayout.setVisibility(View.GONE);
                setTopVideoPlayerLayout();
                smallWindow = false;
                viewModel.smallWindow.set(false);
            }
        }
    }

    @Override
    public void consultation() {
        //直接拨打电话
        RxPermissions rxPermissions = new RxPermissions(this);
        // Calls the number stored under TrainingInstitutionTel only after the CALL_PHONE
        // permission is granted; a refusal shows a toast.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //用户已授权
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                    phoneIntent.setData(Uri.parse("tel:" + SPUtils.getInstance().getString("TrainingInstitutionTel")));
                    startActivity(phoneIntent);
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void showBar() {
        // A tap on the floating window in portrait calls fullHalf, which requests landscape, so
        // the bar appears in fullscreen.
        if (smallWindow && !isFull) {
            fullHalf();
        }
        handler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
    }

    /**
     * 修改播放速度
     */
    @Override
    public void changeSpeed() {
        //0.75,1.0,1.25,1.5,2.0
        playSpeed += 0.25f;
        // Tracing the steps: 1.0, 1.25, 1.5, then 1.75 is raised to 2.0, and 2.25 drops by 1.5 to
        // 0.75. Quarter steps are exact in binary floating point, so the == 1.75 test matches.
        if (playSpeed > 2f) {
            playSpeed -= 1.5f;
        }else if (playSpeed == 1.75){
            playSpeed = 2.0f;
        }
        mVodPlayer.setRate(playSpeed);
        binding.activityDemandSpeedTv.setText(String.format("%sX", playSpeed));
        // Whole rates are shown without decimals, such as "2", and others as they are, such as
        // "1.25".
        String speed = playSpeed == (int) playSpeed ? String.valueOf((int) playSpeed) : String.valueOf(playSpeed);
        ToastUtils.showShort("当前正以" + speed + "倍速度播放");
    }

    /**
     * 播放与暂停的切换
     */
    @Override
    public void playPause() {
        handler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
        // While a video is running, passing isPlaying() toggles it: a playing player is paused and
        // a paused one resumes. After the video has ended it restarts from mPath.
        if (isPlaying) {
            setVideoViewPlay(mVodPlayer.isPlaying());
        } else {
            mVodPlayer.startPlay(mPath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // The web view is paused before the video so both stop when the screen leaves the
        // foreground.
        setPlayPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // JavaScript is enabled again here because onStop disables it.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.onResume();
            // viewModel.isPay makes the next resume reload the page once and then clears itself.
            if (viewModel.isPay) {
                webView.reload();
                viewModel.isPay = false;
            }
        }
        setPlayResume();
    }

    @Override
    protected void onStop() {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached and cleared before destroy, and a failure in destroy is only
        // logged so player and handler cleanup still run.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable e) {
                Log.e("webView销毁失败！",e.toString());
            }
        }
        setPlayDestroy();
        handler.removeCallbacksAndMessages(null);
        // Quitting the looper ends the HandlerThread created in initHandler.
        handler.getLooper().quit();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        KLog.e("播放器事件："+event+"bundle:"+bundle);
        // 2004 and 2007 only switch the play icon, 2005 carries the progress bundle, -2301 stops
        // the player, 2006 marks the end and leaves the floating window, and -2303 shows a
        // missing-file toast.
        if (event == 2004) {
            setPlayImgShow(true);
        } else if (event == 2005) {
            setPlayEventProgress(bundle);
        } else if (event == -2301) {
            txVodPlayer.stopPlay(true);
            handler.removeMessages(MESSAGE_ONLINE);
        } else if (event == 2007) {
            setPlayImgShow(false);
        } else if (event == 2006) {
            isPlaying = false;
            handler.removeMessages(MESSAGE_ONLINE);
            closeSmallVideoWindow();
        } else if (event == -2303) {
            ToastUtils.showShort("视频文件不存在");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }


    @Override
    public void finish() {
        // Pending bar messages are dropped so nothing updates the views after the screen is
        // closed.
        super.finish();
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        //按下
        firstScroll = true;
        playingTime = mProgress;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Gestures work only outside the floating window or in fullscreen, matching onTouch.
        if (!smallWindow || isFull) {
            //手势起始的横坐标
            float oldX = e1.getX();
            if (firstScroll) {
                // The mode is picked once per gesture from the first scroll: mostly horizontal
                // seeks, and mostly vertical changes volume on the right or brightness on the
                // left.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                } else {
                    //判断手势
                    if (oldX > binding.videoPlayer.getWidth() * (3.0 / 5)) {
                        //右边是设置声音
                        binding.gestureVolumeLayout.setVisibility(View.VISIBLE);
                        binding.gestureBrightLayout.setVisibility(View.GONE);
                        GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                    } else if (oldX < binding.videoPlayer.getWidth() * (2.0 / 5)) {
                        //左边是设置亮度
                        binding.gestureBrightLayout.setVisibility(View.VISIBLE);
                        binding.gestureVolumeLayout.setVisibility(View.GONE);
                        GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                    }
                }
            }
            // Seeking needs a known duration, so nothing happens before the first progress event.
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                if (videoTotalTime == 0) {
                    return false;
                }
                if (binding.videoPlayerBottomBar.getVisibility() != View.VISIBLE) {
                    setBarVisibility(true);
                }
                isSeekFromView = true;
                // distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
                float stepProgress = ((float) (videoTotalTime) / (50));//根据视频总时长定制每次滑动的变化范围
                if (Math.abs(distanceX) > Math.abs(distanceY)) {//设置进度的快进，快退
                    // A scroll event must move at least 2 dp for a step to be taken, which sets
                    // how fast seeking goes.
                    if (distanceX >= DensityUtil.dip2px(this, STEP_PROGRESS)) {// 快退，用步长控制改变速度，可微调
                        if (playingTime > stepProgress) {
                            playingTime -= stepProgress;
                        } else {// 如果目标时间小于0，则按0处理
                            playingTime = 0;
                        }
                    } else if (distanceX <= -DensityUtil.dip2px(this, STEP_PROGRESS)) {// 快进
                        // Forward steps stop short of the end, so playingTime never goes past
                        // videoTotalTime.
                        if (playingTime < (videoTotalTime - stepProgress)) {// 避免超出总时长
                            playingTime += stepProgress;
                        }
                    }
                    if (playingTime < 0) {
                        playingTime = 0;
                    }
                }
                // Only the labels and the bar move during the gesture; the actual seek happens on
                // ACTION_UP in onTouch.
                setTimeShow(videoTotalTime, (int) playingTime);
            } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
                //滑动设置音量
                currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (distanceY >= DensityUtil.dip2px(this, STEP_VOLUME)) {// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但是横向向右滑动时坐标是增大的
                        if (currentVolume < maxVolume) {// 为避免调节过快，distanceY应大于一个设定值
                            currentVolume++;
                        }
                        binding.gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_volume);
                    } else if (distanceY <= -DensityUtil.dip2px(this, STEP_VOLUME)) {
                        // 音量调小
                        if (currentVolume > 0) {
                            currentVolume--;
                            if (currentVolume == 0) {// 静音，设置音量为0
                                binding.gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_silence);
                            }
                        }
                    }

                    // For example 7 of 15 shows 46%.
                    int percentage = (currentVolume * 100) / maxVolume;
                    binding.getureTvVolumePercentage.setText(percentage + "%");
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                }
            } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {
                binding.gestureIvPlayerBright.setImageResource(R.drawable.souhu_player_bright);
                if (mBrightness < 0) {
                    // The system setting runs from 0 to 255, so 128 gives about 0.50; a read of 0,
                    // which getSystemBrightness also returns on failure, is replaced by 0.50.
                    mBrightness = getSystemBrightness() / (float) 255;
                    if (mBrightness <= 0.00f)
                        mBrightness = 0.50f;
                    if (mBrightness < 0.01f)
                        mBrightness = 0.01f;
                }
                final WindowManager.LayoutParams layoutParams = getWindow()
                        .getAttributes();
                // The change is the drag as a fraction of the view height, for example 30 px
                // upward on a 600 px view adds 0.05.
                mBrightness += (distanceY / binding.videoPlayer.getHeight());
                if (mBrightness > 1.0f)
                    mBrightness = 1.0f;
                else if (mBrightness < 0.01f)
                    mBrightness = 0.01f;
                layoutParams.screenBrightness = mBrightness;
                getWindow().setAttributes(layoutParams);
                int pr = (int) (mBrightness * 100);
                binding.getureTvBrightPercentage.setText(pr + "%");
            }
            // Later scroll events of the same gesture keep the chosen mode.
            firstScroll = false;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!smallWindow || isFull) {
            // On finger up the gesture mode and overlays are reset, and a pending seek gesture is
            // sent to the player before the event reaches the detector.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 重置
                GESTURE_FLAG = 0;// 手指抬起，手势图标隐藏
                binding.gestureBrightLayout.setVisibility(View.GONE);
                binding.gestureVolumeLayout.setVisibility(View.GONE);
                if (isSeekFromView) {
                    mVodPlayer.seek(playingTime);
                    handler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
                }
                isSeekFromView = false;
            }
            // The detector's result is returned; for ACTION_DOWN it is false, because onDown
            // returns false.
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void fullHalf() {
        // Only the orientation is requested here; setFull or setHalf then run from
        // onConfigurationChanged, so isFull changes only once the new configuration arrives.
        handler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setFull() {
        // Hides the bottom bar, hides the status bar and moves the player view into the fullscreen
        // container on a black background.
        binding.bottomBar.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
        binding.fullScreenView.addView(binding.videoPlayerView);
        setFullVideoPlayerLayout();
        binding.fullScreenView.setVisibility(View.VISIBLE);
        binding.activityDemandFullImg.setImageResource(R.mipmap.half_screen);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //logo图片最大宽度设置
        double pad = dm.widthPixels * 0.2;
        binding.activityDemandLogo.setMaxWidth((int) pad);
        isFull = true;
        viewModel.isFull.set(true);
        binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.black));
        viewModel.controllerBarVisibility.set(true);
    }

    private void setHalf() {
        // Restores the window and puts the player back where smallWindow says: the floating window
        // without the control bar, or the top slot with it.
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.fullScreenView.setVisibility(View.GONE);
        ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
        if (smallWindow) {
            binding.floatPlayLayout.addView(binding.videoPlayerView, 0);
            setSmallVideoPlayerLayout();
            binding.floatPlayLayout.setVisibility(View.VISIBLE);
            viewModel.controllerBarVisibility.set(false);
        } else {
            setTopVideoPlayerLayout();
            binding.videoParent.addView(binding.videoPlayerView, 1);
            viewModel.controllerBarVisibility.set(true);
        }
        binding.activityDemandFullImg.setImageResource(R.mipmap.full_screen);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //logo图片最大宽度设置
        double pad = dm.widthPixels * 0.2;
        binding.activityDemandLogo.setMaxWidth((int) pad);
        isFull = false;
        viewModel.isFull.set(false);
        binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullTransaction(newConfig);
    }

    private void setFullTransaction(Configuration newConfig) {
        // Only landscape and portrait switch the layout; any other orientation leaves it as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                setFull();
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                setHalf();
                break;

        }
    }

    private float getSystemBrightness() {
        // Returns 0 when the setting cannot be read, which the brightness gesture treats as
        // unknown.
        float nowBrightnessValue = 0;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = android.provider.Settings.System.getFloat(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    private void setPlayImgShow(boolean isShow) {
        // true shows the pause icon for a running video, and false shows the play icon.
        if (isShow) {
            binding.activityDemandPlaySmallImg.setImageResource(R.drawable.video_click_pause);
        } else {
            binding.activityDemandPlaySmallImg.setImageResource(R.drawable.video_click_play);
        }
    }

    @Override
    public void onMyScrollViewScroll(int x, int y, int oldX, int oldY) {

    }

    private void onAuditionFinish(){
        // Marks the audition finished, which blocks the control bar and loading dialog, leaves
        // fullscreen, then asks an anonymous user to register or a logged-in non-buyer to order.
        viewModel.liveDataAuditionFinished.set(true);
        final boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN",false);
        if (isFull){
            fullHalf();
        }
        if (!isLogin) {
            showRegisterUI();
        }else if (!viewModel.isBuy.get()){
            showOrderUI();
        }
    }

    private void showOrderUI(){
        viewModel.liveDataAuditionTipsText.set(getString(R.string.course_detail_tips_order));
        viewModel.liveDataButtonText.set(getString(R.string.order));
    }

    private void showRegisterUI(){
        // Shows the audition length in whole minutes, for example 180 seconds gives "3".
        String time = String.valueOf(auditionLastTime/60);
        viewModel.liveDataAuditionTipsText.set(String.format(getString(R.string.course_detail_tips_register),time));
        viewModel.liveDataButtonText.set(getString(R.string.register));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REGISTER_REQUEST_CODE) {
            KLog.e("试听:从注册界面返回!!");
            // Only a return with a login scrolls to the top, re-enables JavaScript, reloads the
            // page and clears the player, so the page can report the new status.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                if (webView != null) {
                    //跳转到顶部
                    binding.scrollView.fullScroll(View.FOCUS_UP);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.onResume();
                    webView.reload();
                    resetPlayer();
                }
            }
        } else if (requestCode == SIGN_REQUEST_CODE) {
            viewModel.isBuy.set(false);
        }
    }

    private void resetPlayer() {
        // Hides the floating window and the bar, clears the audition state, detaches the player
        // view and drops the player, so the next playVideo rebuilds all of them.
        binding.floatPlayLayout.setVisibility(View.GONE);
        setBarVisibility(false);
        viewModel.liveDataAuditionFinished.set(false);
        auditionLastTime = -1;
        hasPlayVideo = false;
        if (binding.videoPlayerView.getParent() != null) {
            ((ViewGroup) binding.videoPlayerView.getParent()).removeView(binding.videoPlayerView);
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
    }

    /**
     * Applies bar visibility on the main thread; it holds the activity through a WeakReference so
     * queued messages do not keep the activity alive.
     */
    static class UIHandler extends Handler {
        private WeakReference<ClassIntroWithPlayerActivity> mainActivityWeakReference;

        UIHandler(ClassIntroWithPlayerActivity mainActivity) {
            mainActivityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_BAR_VISIBLE:
                    mainActivityWeakReference.get().setBarVisibility(true);
                    break;
                case MESSAGE_BAR_INVISIBLE:
                    mainActivityWeakReference.get().setBarVisibility(false);
                    break;
                default:
                    break;
            }
        }
    }

}
