/*
 * Runs the live-lesson screen once the server confirms the student's institution pass is valid. It
 * then fetches the lesson status and stream address, builds four bottom tabs and drives a
 * TXLivePlayer through the state switch in changeLiveStatus. Status is polled every 10 seconds
 * while a response reports statuses 0, 2, 3 or 4, and chat messages can also switch the state.
 * While watching, an enter request is sent and a 5-minute heartbeat of type 1 exit requests runs
 * until a type 2 exit; bought users use the video endpoints and others the audition ones. Optional
 * face recognition, timed check-in dialogs and a mobile-data prompt can each pause or gate
 * playback.
 */
package com.velmemex.live.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.network.NetType;
import com.velmemex.base.network.Network;
import com.velmemex.base.network.NetworkManager;
import com.velmemex.base.request.EnterAuditionLiveRequest;
import com.velmemex.base.request.ExitAuditionRequest;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.KeyBoardUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.request.SubmitPopWindowRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.LivePlay2LayoutBinding;
import com.velmemex.live.entity.CurLiveInfo;
import com.velmemex.live.entity.LiveCourseModel;
import com.velmemex.live.entity.LiveStatusEntity;
import com.velmemex.live.entity.MessageModel;
import com.velmemex.live.entity.PassStateEntity;
import com.velmemex.live.fragment.LiveAskFragment;
import com.velmemex.live.fragment.LiveChatFragment;
import com.velmemex.live.fragment.LiveCourseFragment;
import com.velmemex.live.fragment.LivePPTFragment;
import com.velmemex.live.request.ExitEnterVideoLiveRequest;
import com.velmemex.live.request.InstitutionRequest;
import com.velmemex.live.request.VideoStatusRequest;
import com.velmemex.live.service.LiveService;
import com.velmemex.live.viewmodel.LivePlay2ViewModel;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Other modules open this screen through this router path; the intent extras read in initParam are
 * what a caller must supply, and without them every id stays 0.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/live/play")
public class LivePlayActivity2 extends BaseActivity<LivePlay2LayoutBinding, LivePlay2ViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, LivePlay2ViewModel.OnActionClickListener {

    /**
     * BaseActivity inflates this layout for the data binding LivePlay2LayoutBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.live_play2_layout;
    }

    /**
     * The returned binding id must match the variable declared in live_play2_layout, or the view
     * model is not bound to the layout.
     */
    @Override
    public int initVariableId() {
        return BR.livePlay2ViewModel;
    }

    /**
     * Receives network type changes for this activity once initData registers it with
     * NetworkManager; onDestroy unregisters it.
     */
    @Network
    public void onMobileChanged(NetType netType) {
        switch (netType) {
            case MOBILE:
                // continuePlayWhenMobile is only set by negativeCallback and never reset, so after
                // the user chooses to keep playing on mobile data no later switch to mobile pauses
                // or prompts again.
                if (!continuePlayWhenMobile) {
                    pausePlay();
                    materialDialogUtils.showNewWorkDialog(negativeCallback, positiveCallback);
                }
                break;
            // Losing the network only shows a toast; the player is left as it is.
            case NONE:
                ToastUtils.showShort("请检查您的网络！");
                break;
            // Returning to Wi-Fi both resumes playback and closes the mobile-data dialog if it is
            // showing.
            case WIFI:
                resumePlay();
                materialDialogUtils.dismissNetWorkDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 300000 ms is 5 minutes; stateRunnable reschedules itself at this interval, and
     * enterVideoLive restarts the countdown each time it runs.
     */
    private static final int LIVE_DURATION = 300000; //心跳上报间隔(毫秒)

    private static final String TAG = "LivePlayActivity2";
    private static final int MESSAGE_SHOW_CONTROL_BAR = 1;//显示屏幕上的一些控制按钮
    private static final int MESSAGE_HIDE_CONTROL_BAR = 2;
    private static final int MESSAGE_SHOW_POP_WINDOW = 3;//弹出弹窗
    /**
     * Used as the page count in MyAdapter, as the ViewPager offscreen limit and as the divisor for
     * the tab cursor width, so adding a tab also needs new cases in getItem and setTableTv.
     */
    private static final int TABLE_COUNT = 4;//底部标签页的数量
    /**
     * After a show message, the control bar is hidden this many milliseconds later unless another
     * tap reschedules it.
     */
    private static final int DISMISS_BAR_TIMEOUT = 5000;//多久之后控制按钮自动消失
    /**
     * Links the startActivityForResult call in faceRecognition to the branch in onActivityResult.
     */
    private static final int FACE_RECOGNITION_REQUEST_CODE = 1000;
    /**
     * Set by a Runnable posted to the content view in setLayoutListener, which runs after the
     * first layout pass; onGlobalLayout ignores every callback until then.
     */
    boolean mLayoutComplete = false;
    /**
     * Static, so shared by every instance of this activity; both are filled in initMyData and
     * copied into CurLiveInfo by initLiveSetting.
     */
    private static int ROOM_NUM;
    private static String HOST_ID;

    /**
     * Read from the "hasCreate" extra; when true, checkLastCourseStatus sends an exit at startup
     * and setBack always leaves through exitVideoLiveWithPro.
     */
    private boolean hasCreate;
    /**
     * Stays false until a status response passes the sign-up gate in checkVideoStateRequest; it
     * guards the one-time setup of the course list and the PPT widget.
     */
    private boolean fragmentHasCreate;
    private String shareLinkUrl = "";

    private int liveType;

    private int courseId;
    private boolean isAuditionForApp;//试听从服务器返回
    private int liveId;
    private boolean isBuy;//购买的标记
    /**
     * Static and assigned liveId in initParam just before checkLastCourseStatus, so that method's
     * exit request carries this page's live id.
     */
    private static int lastSectionId;
    private int mClassId;
    /**
     * Starts as the LiveStatus extra, then changeLiveStatus stores its argument and remaps some
     * cases: 1 after 8 or 6, 2 after 5 or 7, 3 after 101, while 100 and 4 are kept as passed.
     * fullScreen and popWindow decide on this value.
     */
    private int liveStatus;
    private String liveName = "";
    private String topTeaName = "";
    private String topTeaImg = "";
    private String topMessage = "";
    private String liveTime;
    private String pdfUrl = "";
    /**
     * Tab index the cursor animation starts from; startCursorAnimation updates it on every page
     * change.
     */
    private int currIndex = 0;
    private boolean isClosed = false;

    private ViewTreeObserver vto;
    private boolean hasJoinRoom;
    /**
     * Makes checkLiveState schedule setProgressBarTimer only on the first status 1 it sees.
     */
    private boolean readyToJoinRoom;
    /**
     * Set by enterVideoLive; setBack uses it to decide whether leaving must send a type 2 exit.
     */
    private boolean hasEnterRoom;
    /**
     * Timers for the two check-in dialogs; a non-null value means that dialog was scheduled, and
     * onDestroy cancels both.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private TimerTask timerTask2;
    private Timer timer2;
    /**
     * Server flag from checkVideoStateRequest that enables the check-in dialogs; checkLiveState
     * schedules them when the lesson goes live.
     */
    private boolean popWindow;
    /**
     * Built on the first call to popWindow and reused afterwards, so repeated timer firings show
     * the same dialog instance.
     */
    private MaterialDialog popDialog;

    /**
     * 试听心跳接口返回的key
     */
    private int auditHeartKey;

    private MaterialDialogUtils materialDialogUtils;
    private boolean isCameraOn;
    private boolean isScreenOn;
    private boolean continuePlayWhenMobile = false;
    private int lastOpenDevice;
    /**
     * Toggled by fullScreen and cleared by setBack and dealLiveFinishOrException;
     * onNavigationBarStatusChanged reads it.
     */
    private boolean isFullScreen;

    /**
     * Created in a field initializer without a Looper, so it is bound to the thread that
     * constructs the activity; the TimerTask threads post here so the check-in dialog is built on
     * that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SHOW_CONTROL_BAR:
                    //显示布局
                    screenClick();
                    // Every show schedules its own hide; the tap listener in initObsPlay removes a
                    // pending hide first, so each tap restarts the 5-second countdown.
                    sendEmptyMessageDelayed(MESSAGE_HIDE_CONTROL_BAR, DISMISS_BAR_TIMEOUT);
                    break;
                case MESSAGE_HIDE_CONTROL_BAR:
                    viewModel.visibility.set(false);
                    break;
                case MESSAGE_SHOW_POP_WINDOW:
                    //弹出打卡弹窗
                    if (!isTopApp())
                        return;
                    // The message is dropped when another app is on top, the page is finishing or
                    // the window lacks focus; each timer fires only once, so that dialog is not
                    // shown later.
                    if (!isFinishing() && hasWindowFocus()) {
                        popWindow();
                    }
                    break;
            }
        }
    };

    /**
     * Wired as the negative button of the mobile-data dialog: it records the choice to keep
     * playing and resumes the player.
     */
    private final MaterialDialog.SingleButtonCallback negativeCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            continuePlayWhenMobile = true;
            // Posting the dismiss makes it run after this click callback has returned rather than
            // inside it.
            mHandler.post(() -> materialDialogUtils.dismissNewWorkDialog());
            resumePlay();
        }
    };
    /**
     * Wired as the positive button of the same dialog: it closes the dialog and leaves the page.
     */
    private final MaterialDialog.SingleButtonCallback positiveCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            mHandler.post(() -> materialDialogUtils.dismissNewWorkDialog());
            finish();
        }
    };

    /**
     * Posted once, 500 ms after the pass state is valid, to fetch the full status; the isFinishing
     * check stops a request from going out once the page is closing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing())
                checkVideoStateRequest();
        }
    };
    /**
     * The 10-second status poll. checkVideoStateRequest and checkLiveState re-post it for statuses
     * 0, 2 and 4, and dealLiveFinishOrException re-posts it for 3, so polling stops only after a
     * response of 1, 5 or an unlisted value.
     */
    Runnable liveStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing())
                checkLiveState();
        }
    };
    /**
     * Heartbeat loop: sends a type 1 exit, which leaves isNeedRequestExitVideoLive true, then
     * queues itself again. popWindow, dealLiveFinishOrException and onDestroy remove it, and
     * enterVideoLive starts it again.
     */
    Runnable stateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                exitVideoLive(1);
                liveStateHandler.postDelayed(stateRunnable, LIVE_DURATION);
            }
        }
    };
    private ViewPager.OnPageChangeListener myListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moves the cursor under the newly selected tab and recolours the tab labels; the soft
            // keyboard is hidden on every page change.
            startCursorAnimation(position);
            hideKeyboard();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private boolean isReturnFromAsk = false;
    private LiveAskFragment mAskFragment;
    private LiveCourseFragment mLiveCourseFragment;
    private LiveChatFragment mLiveChatFragment;
    private LivePPTFragment mLivePPTFragment;
    float screenWidth;
    float screenHeight;
    /**
     * Created lazily by initObsPlay on the first status 8 and set back to null by
     * dealLiveFinishOrException and by the failure path in resumePlay, so null means no stream is
     * open.
     */
    private TXLivePlayer txLivePlayer = null;
    private String obsLIvePlayUrl = "";

    /**
     * Set true by both callbacks of enterVideoLive, even after a failed request, and cleared only
     * by a type 2 exit; while it is false exitVideoLive sends nothing.
     */
    private boolean isNeedRequestExitVideoLive = false;//判定是否需要退出直播流 ,true 需要

    /**
     * Overwritten by the server's pop-window flag in checkVideoStateRequest before any status 8 is
     * handled.
     */
    private boolean isNeedFaceRecognition = true;//是否需要人脸识别
    private boolean discernSuccess = false;
    /**
     * Together with isNeedFaceRecognition this gates status 8; faceRecognition clears it before
     * launching, and a failed, cancelled or empty result sets it back to true.
     */
    private boolean firstDiscern = true;


    /**
     * Without extras every id stays 0 and every flag false. For a push-opened screen the
     * "pushContent" JSON is parsed with Gson and overrides course, name, time, class, purchase
     * flag and live type, while liveId still comes from the "LiveId" extra.
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getInt("CourseId", 0);
            liveId = extras.getInt("LiveId", 0);
            isBuy = extras.getBoolean("isBuy", false);
            lastSectionId = liveId;
            mClassId = extras.getInt("ClassId", 0);
            liveStatus = extras.getInt("LiveStatus", 0);
            liveName = extras.getString("LiveName");
            topTeaName = extras.getString("TopTeacherName");
            topTeaImg = extras.getString("TopTeacherImg");
            topMessage = extras.getString("TopMessage");
            liveTime = extras.getString("LiveTime");
            pdfUrl = extras.getString("ppt_url", "");
            liveType = extras.getInt("BUNDLE_KEY_LIVE_TYPE", 0);
            KLog.e("LiveDebug: liveType:" + liveType + " , isBuy:" + isBuy);

            boolean isFromJPush = extras.getBoolean("isFromJPush", false);
            if (isFromJPush) {
                String msg = extras.getString("pushContent");
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                LiveCourseModel liveCourseModel = gson.fromJson(msg, LiveCourseModel.class);
                courseId = liveCourseModel.getCourseId();
                lastSectionId = liveId;
                liveName = liveCourseModel.getVideoLiveName();
                liveTime = liveCourseModel.getLiveTime();
                mClassId = liveCourseModel.getClassId();
                isBuy = liveCourseModel.isBuy();
                liveType = liveCourseModel.getLiveType();
            }
            // Runs after lastSectionId has been set to liveId, so any exit it sends targets this
            // live.
            checkLastCourseStatus(extras);
        }
    }

    /**
     * Runs after initParam; the call to getInstitutionPassState at the end starts the chain pass
     * check, then status fetch, then initLiveSetting, that builds the player and tabs.
     */
    @Override
    public void initData() {
        super.initData();
        materialDialogUtils = MaterialDialogUtils.getInstance(this);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.activityLiveNoVideoLL.setVisibility(View.GONE);


        // With a status of 0 the tip shows the lesson name until a server response fills in the
        // details.
        if (liveStatus == 0) {
            binding.activityLiveTipTv.setText(liveName);
        }
        viewModel.setOnActionClickListener(this);
        // The manager is initialised with the application before registering this activity, and
        // onDestroy unregisters it again.
        NetworkManager.getInstance().init(getApplication());
        NetworkManager.getInstance().registerObserver(this);

        viewModel.isBuy.set(isBuy);
        viewModel.liveType.set(liveType);
        getInstitutionPassState();
        ImmersionBar.with(this).statusBarColor(R.color.black).keyboardEnable(true).statusBarDarkFont(true).init();
    }

    /**
     * Only acts when the "hasCreate" extra is true: it sends a type 2 exit for lastSectionId and
     * ignores the response, with no observer context attached.
     */
    private void checkLastCourseStatus(Bundle extras) {
        hasCreate = extras.getBoolean("hasCreate", false);
        if (hasCreate) {
            refreshLayout();
            ExitEnterVideoLiveRequest request = new ExitEnterVideoLiveRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setVideoId(lastSectionId);
            request.setExitType(2);
            request.setClassId(mClassId);
            request.setDevice();
            RetrofitClient.getInstance().create(LiveService.class).ExitVideoLive(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(null) {
                        @Override
                        public void onSuccess(Object baseResponse) {
                        }
                    });
        }
    }

    /**
     * Runs after each successful status response, which happens once because runnable is posted
     * once. Fragments are created before the pager so MyAdapter never returns null. The
     * mobile-data pause only affects a player that already exists, since pausePlay ignores null.
     */
    private void initLiveSetting() {
        KLog.e("LiveDebug:调用initLiveSetting方法");
        setPadding(false);
        initMyData();
        initView();
        initBottomViewPager();
        setLayoutListener();
        // The room number equals liveId, copied in initMyData; HOST_ID is a fixed string set
        // there.
        CurLiveInfo.setHostID(HOST_ID);
        CurLiveInfo.setRoomNum(ROOM_NUM);
        if(Internet.getInstance().isMobile(this)){
            pausePlay();
        }

    }

    /**
     * 初始化底部viewpager
     */
    private void initBottomViewPager() {
        // Pages open on index 2, the chat tab, and an offscreen limit equal to the page count
        // keeps all four fragments alive while switching.
        binding.activityMessageViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        binding.activityMessageViewpager.addOnPageChangeListener(myListener);
        binding.activityMessageViewpager.setCurrentItem(2);
        binding.activityMessageViewpager.setOffscreenPageLimit(TABLE_COUNT);
    }

    /**
     * The post on the content view marks when the first layout has finished; the global layout
     * listener on the video container then drives onNavigationBarStatusChanged.
     */
    private void setLayoutListener() {
        final FrameLayout content = this.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                mLayoutComplete = true;
                Log.e(TAG, "content 布局完成");
            }
        });

        vto = binding.activityLiveAvrootviewRl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    /**
     * The button text decides the action: status 1 for an audition viewer sets it to "关闭" so the
     * tip only hides, while an ended lesson sets "报名" so the same button leads to signUp.
     */
    @Override
    public void closedTips() {
        if (binding.btnFunc.getText().equals("关闭")) {
            binding.liveSignTips.setVisibility(View.GONE);
        } else {
            signUp();
        }
    }

    /**
     * A user who is not logged in is sent to login with toLastPage set; a logged-in user is sent
     * to the purchase page with mClassId as the goods id and this page is closed.
     */
    @Override
    public void signUp() {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            ARouter.getInstance().build("/main/Login").withBoolean("toLastPage", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/base/BuyClass").withString("goodIds", String.valueOf(mClassId)).navigation();
            finish();
        }
    }

    /**
     * Entering full screen needs liveStatus 1 or 2; for example 100 (not started) is ignored.
     * Leaving full screen is always allowed.
     */
    @Override
    public void fullScreen() {
        if(!isFullScreen){//直播和休息允许全屏
            if(liveStatus==1||liveStatus==2) {
                isFullScreen = true;
                setScreenFull(true);
            }
        }else{
            isFullScreen = false;
            setScreenFull(false);
        }
    }

    @Override
    public void viewPage(int page) {
        setViewPagerTo(page);
    }

    @Override
    public void back() {
        setBack();
    }

    /**
     * The system back key and the view model's back action share setBack; super.onBackPressed is
     * never called, so every exit goes through setBack's exit logic.
     */
    @Override
    public void onBackPressed() {
        setBack();
    }

    @Override
    public void share() {
        toShare();
    }

    @Override
    public void onClick(View v) {
    }

    private void screenClick() {
        viewModel.visibility.set(true);
    }


    private void setPadding(boolean isFull) {
        if (isFull) {
            binding.activityLiveTitleRl.setPadding(0,
                    getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            binding.activityLiveTitleRl.setPadding(0,
                    getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        }
    }

    private void initMyData() {
        HOST_ID = "156";
        ROOM_NUM = liveId;

        // Measured once from the default display metrics; startCursorAnimation divides this width
        // into tab slots.
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    private int getWidth() {
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return (outMetrics.widthPixels);
    }

    private int getHeight() {
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return (outMetrics.heightPixels);
    }


    private void initView() {
        getFragment();

    }

    /**
     * Each fragment is created once and kept in a field. The ask tab gets the live id and name,
     * and the PPT tab first gets the intent's pdfUrl, which checkVideoStateRequest replaces later.
     */
    private void getFragment() {
        if (mAskFragment == null) {
            mAskFragment = new LiveAskFragment();
            mAskFragment.setSectionId(liveId);
            mAskFragment.setSectionName(liveName);
        }
        if (mLiveCourseFragment == null) {
            mLiveCourseFragment = new LiveCourseFragment();
        }
        if (mLiveChatFragment == null) {
            mLiveChatFragment = new LiveChatFragment();
            mLiveChatFragment.setiLiveStatus(new LiveChatFragment.ILiveStatus() {
                @Override
                public void onIMNoticeLiveStatusChange(int msgType) {
                    // Message type 7 first leaves full screen, then every message type goes
                    // through the same changeLiveStatus switch as server statuses.
                    if (msgType == 7) {
                        //退出全屏
                        setScreenFull(false);
                    }
                    changeLiveStatus(msgType);
                }
            });
            mLiveChatFragment.LiveId = liveId;
        }
        if (mLivePPTFragment == null) {
            mLivePPTFragment = new LivePPTFragment();
            mLivePPTFragment.setPdfUrl(pdfUrl);
        }
    }


    /**
     * 获取机构学员通过状态
     */
    private void getInstitutionPassState() {
        // The pass check combines the user token, the class id and the build's training id.
        InstitutionRequest request = new InstitutionRequest(UserInfoUtils.getToken(), mClassId,
                BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(LiveService.class).getInstitutionState(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PassStateEntity>(null) {
                    @Override
                    public void onSuccess(PassStateEntity passStateEntity) {
                        // Both Handlers are created only in this branch, and the status handlers,
                        // enterVideoLive and dealLiveFinishOrException use them without null
                        // checks, so those paths may only run after a valid pass state.
                        if (passStateEntity.isValid()) {
                            stateHandler = new Handler();
                            liveStateHandler = new Handler();
                            stateHandler.postDelayed(runnable, 500);
                        } else {
                            // With an invalid pass the status is never fetched, so no player or
                            // tabs are built; chat input is disabled and the loading layout
                            // removed.
                            showOutDateDlg();
                            if (mLiveChatFragment != null) {
                                mLiveChatFragment.setEditEnable(false, 7);
                            }
                            binding.activityLiveLoadingLl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Only the positive button has a callback: it overwrites the saved token with "-1", closes
     * this page and opens login. The negative button has no handler here.
     */
    private void showOutDateDlg() {
        new MaterialDialog.Builder(this)
                .titleGravity(GravityEnum.CENTER)
                //positiveText（）方法里面添加你想要显示的名字即可
                .positiveColor(getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                .positiveText(com.velmemex.res.R.string.global_sure)
                .negativeColor(getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                .negativeText(com.velmemex.res.R.string.service_up_to_date)
                .buttonsGravity(GravityEnum.CENTER)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UserInfoUtils.setToken("-1");
                        finish();
                        ARouter.getInstance().build("/main/Login").navigation();
                    }
                })
                .build()
                .show();
    }

    private Handler stateHandler;
    private Handler liveStateHandler;

    /**
     * Main status fetch, run once from runnable. It copies server settings into fields, builds the
     * tabs and player through initLiveSetting and then maps the server status onto
     * changeLiveStatus. A failed request only shows a toast and is not retried.
     */
    public void checkVideoStateRequest() {
        VideoStatusRequest request = new VideoStatusRequest(UserInfoUtils.getToken(),
                liveId, BuildConfigHelper.getTrainingId(), mClassId);
        RetrofitClient.getInstance().create(LiveService.class).getCheckVideoState(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<LiveStatusEntity>>() {
                    @Override
                    public void accept(BaseResponse<LiveStatusEntity> liveStatusEntityBaseResponse) throws Exception {
                        if (liveStatusEntityBaseResponse.isMsg()) {
                            LiveStatusEntity info = liveStatusEntityBaseResponse.getInfo();
                            // Face recognition follows the same server flag as the check-in
                            // dialogs, so both are on or off together.
                            isNeedFaceRecognition = info.isPopWindow();//复用字段
                            isAuditionForApp = liveStatusEntityBaseResponse.getInfo().isAuditionForApp();
                            popWindow = info.isPopWindow();
                            // When the lesson is already live the dialogs count from its real
                            // start time; otherwise checkLiveState schedules them from the moment
                            // it sees status 1.
                            if (popWindow) {
                                if (info.getLiveStatus() == 1) {
                                    popOnlineCheckWindow(info.getRealStartTime());
                                }
                            }
                            // The address is stored before initLiveSetting because initObsPlay
                            // later opens exactly this URL.
                            obsLIvePlayUrl = info.getLiveUrl();
                            //得到播放地址之后开始采取播放动作
                            initLiveSetting();
                            if (mLiveChatFragment != null) {
                                mLiveChatFragment.setBaseOnlineNumber(info.getOnlineBaseNumber());
                            }
                            KLog.e("LiveDebug:CheckVideoState:livestatus: " + info.getLiveStatus());
                            if (mLiveCourseFragment != null) {
                                mLiveCourseFragment.setLiveId(info.getLiveId());
                                // The course list is filled only on the first response that
                                // reaches fragmentHasCreate = true.
                                if (!fragmentHasCreate)
                                    mLiveCourseFragment.initViewData();
                            }

                            viewModel.auditionFromApp.set(info.isAuditionForApp());
                            // Example: liveType 1, not bought and no server audition gives pause
                            // plus the sign-up overlay, then return. That skips fragmentHasCreate,
                            // the share link and the status switch, so no poll is scheduled.
                            if (!info.isAuditionForApp() && !isBuy && liveType == 1) {
                                pausePlay();
                                binding.commonSignUp.setVisibility(View.VISIBLE);
                                ImmersionBar.with(LivePlayActivity2.this).statusBarColor(R.color.color_white)
                                        .keyboardEnable(true).statusBarDarkFont(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
                                return;
                            } else {
                                resumePlay();
                                binding.commonSignUp.setVisibility(View.GONE);
                            }
                            shareLinkUrl = info.getShareLinkUrl();
                            pdfUrl = info.getPdfUrl();
                            // mLivePPTFragment exists here because initLiveSetting ran above; its
                            // widget is initialised once.
                            mLivePPTFragment.setPdfUrl(pdfUrl);
                            if (!fragmentHasCreate)
                                mLivePPTFragment.initWidget();
                            topTeaName = info.getTeacherName();
                            topTeaImg = info.getTeacherImg();
                            topMessage = info.getContent();
                            checkTopMsg();
                            // Name, course id and live id come from the server only when no name
                            // came with the intent.
                            if (liveName == null || liveName.isEmpty()) {
                                liveName = info.getLiveName();
                                courseId = info.getCourseId();
                                liveId = info.getLiveId();
                                if (liveStatus == 0) {
                                    binding.activityLiveTipTv.setText(liveName);
                                    checkTopMsg();
                                }
                            }
                            liveTime = info.getLiveTime();

                            // These checks read the status field set from the intent, not the
                            // server value, which the local variable below holds.
                            if (liveStatus == 0 || liveStatus == 4) {
                                binding.activityLiveTimeTipTv.setText(liveTime==null?"":liveTime);
                            } else if (liveStatus == 100) {
                                binding.activityLiveTimeTipTv.setText(liveTime==null?"":liveTime);
                            }
                            fragmentHasCreate = true;
                            // This local shadows the liveStatus field, so the switch below uses
                            // the server value while the field is changed only through
                            // changeLiveStatus.
                            int liveStatus = info.getLiveStatus();
                            switch (liveStatus) {
                                case 0:
                                case 2:
                                    changeLiveStatus(100);
                                    stateHandler.removeCallbacks(liveStateRunnable);
                                    // Not started (0) and status 2 both show the not-started state
                                    // and poll again in 10 seconds.
                                    stateHandler.postDelayed(liveStateRunnable, 10 * 1000);
                                    break;
                                case 1:
                                    // An audition viewer of liveType 1 who has not bought sees the
                                    // sign-up tip while live, with the button set to "关闭".
                                    if (info.isAuditionForApp() && liveType == 1 && !isBuy) {
                                        binding.btnFunc.setText("关闭");
                                        binding.liveSignTips.setVisibility(View.VISIBLE);
                                    }
                                    changeLiveStatus(8);
                                    break;
                                case 3:
                                    if (info.isAuditionForApp() && liveType == 1 && !isBuy) {
                                        binding.btnFunc.setText("报名");
                                        binding.liveSignTips.setVisibility(View.VISIBLE);
                                    }
                                    changeLiveStatus(7);
                                    break;
                                case 4:
                                    changeLiveStatus(4);
                                    stateHandler.removeCallbacks(liveStateRunnable);
                                    stateHandler.postDelayed(liveStateRunnable, 10 * 1000);
                                    break;
                                case 5:
                                    changeLiveStatus(5);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        KLog.e("请求直播状态失败：" + throwable);
                        ToastUtils.showLong("请求直播状态失败，请退出重试");
                    }
                });
    }

    /**
     * Lighter poll run by liveStateRunnable: only the status of the response is used, and the
     * branches mirror checkVideoStateRequest with join and dialog scheduling added for status 1.
     */
    public void checkLiveState() {
        VideoStatusRequest request = new VideoStatusRequest(UserInfoUtils.getToken(),
                liveId, BuildConfigHelper.getTrainingId(), mClassId);
        RetrofitClient.getInstance().create(LiveService.class).getLiveState(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<LiveStatusEntity>>() {
                    @Override
                    public void accept(BaseResponse<LiveStatusEntity> liveStatusEntityBaseResponse) throws Exception {
                        if (liveStatusEntityBaseResponse.isMsg()) {
                            int liveStatus = liveStatusEntityBaseResponse.getInfo().getLiveStatus();
                            switch (liveStatus) {
                                case 0:
                                case 2:
                                    changeLiveStatus(100);
                                    stateHandler.removeCallbacks(liveStateRunnable);
                                    stateHandler.postDelayed(liveStateRunnable, 10 * 1000);
                                    break;
                                case 1:
                                    KLog.e("LiveDebug==>checklivestate==>" + isAuditionForApp + " , " + liveType + " , " + isBuy);
                                    // Uses the audition flag stored by the first full fetch, since
                                    // this response is not read for it.
                                    if (isAuditionForApp && liveType == 1 && !isBuy) {
                                        KLog.e("LiveDebug==>checklivestate==>显示报名UI");
                                        binding.btnFunc.setText("关闭");
                                        binding.liveSignTips.setVisibility(View.VISIBLE);
                                    }

                                    // Runs once: readyToJoinRoom stays true afterwards, so later
                                    // status 1 responses do not schedule the progress timer again.
                                    if (!hasJoinRoom && !readyToJoinRoom) {
                                        setProgressBarTimer();
                                        readyToJoinRoom = true;
                                    }
                                    if (popWindow) {
                                        // Schedules the dialogs from the current time when either
                                        // timer is still null, for example when the lesson went
                                        // live after the first fetch.
                                        if (timer1 == null || timer2 == null) {
                                            popOnlineCheckWindow(System.currentTimeMillis()/1000);
                                        }
                                    }
                                    changeLiveStatus(8);
                                    break;
                                case 3:
                                    // The button switches to "报名" only when the tip is already
                                    // visible for liveType 1; otherwise ending does not show it
                                    // here, though changeLiveStatus(7) may show it.
                                    if (binding.liveSignTips.getVisibility()==View.VISIBLE && liveType == 1) {
                                        binding.btnFunc.setText("报名");
                                    }
                                    changeLiveStatus(7);
                                    break;
                                case 4:
                                    changeLiveStatus(4);
                                    stateHandler.removeCallbacks(liveStateRunnable);
                                    stateHandler.postDelayed(liveStateRunnable, 10 * 1000);
                                    break;
                                case 5:
                                    changeLiveStatus(5);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        KLog.e("请求直播状态失败：" + throwable);
                        ToastUtils.showLong("请求直播状态失败，请退出重试");
                    }
                });
    }


    public void setLiveStatus() {
        switch (liveStatus) {
            case 0:
                changeLiveStatus(100);
                break;
            case 1:
                changeLiveStatus(6);
                break;
            default:
                changeLiveStatus(7);
                break;
        }
    }

    public void checkTopMsg() {
        if (topMessage != null && !topMessage.isEmpty()) {
            MessageModel model = new MessageModel();
            model.setType("4");
            model.setMessage(topMessage);
            model.setHeadImg(topTeaImg);
            model.setNickName(getString(R.string.live_teacher_left) + topTeaName);
            mLiveChatFragment.showTopMessage(model);
        }
    }

    /**
     * Five seconds later it shows the control bar, which hides itself 5 seconds after that, and
     * removes the loading layout whether or not video has started.
     */
    private void setProgressBarTimer() {
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                mHandler.sendEmptyMessage(MESSAGE_SHOW_CONTROL_BAR);
                binding.activityLiveLoadingLl.setVisibility(View.GONE);
                binding.activityLiveLoadingLl.setVisibility(View.GONE);
            }
        }, 5000);// 5s后执行
    }

    /**
     * 进房间播放直播
     */
    private void joinRoom() {
        setMemberJoinListener();
    }


    /**
     * Single place that turns a status code into UI, chat and player state. Server responses pass
     * 100, 8, 7, 4 or 5, while chat messages can pass any type; unlisted values only overwrite the
     * liveStatus field.
     */
    private void changeLiveStatus(int msgType) {
        Log.i(TAG, "changeLiveStatus: " + msgType);
        liveStatus = msgType;
        switch (msgType) {
            case 7:
                //直播结束
                if (liveType == 1 && !isBuy) {
                    binding.liveSignTips.setVisibility(View.VISIBLE);
                }
                liveStatus = 2;
                binding.videoBar.setVisibility(View.INVISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.VISIBLE);
                binding.liveTipLl.setVisibility(View.GONE);
                binding.activityLiveTopTipImg.setImageResource(R.drawable.icon_live_end);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(false, msgType);
                    mLiveChatFragment.setNoLiveShow(false);
                }
                // Ending stops the heartbeat with a type 2 exit, releases the player and keeps
                // polling every 10 seconds.
                dealLiveFinishOrException();
                break;
            case 8://直播进行中
                // When recognition is needed and not yet done, the activity is launched and the
                // player is not started. Falling through to case 6 still shows the video bar and
                // enables chat until the result arrives.
                if (isNeedFaceRecognition && firstDiscern) {
                    faceRecognition();
                } else {
                    binding.txcvv.setVisibility(View.VISIBLE);
                    // The player is opened before enterVideoLive so that watching is reported only
                    // once a stream has been requested.
                    initObsPlay();
                    if (!hasJoinRoom) {
                        joinRoom();
                    }
                    enterVideoLive();
                    liveStatus = 1;
                    binding.videoBar.setVisibility(View.VISIBLE);
                    binding.activityLiveNoVideoLL.setVisibility(View.GONE);
                    binding.activityLiveTipTv.setVisibility(View.GONE);
                    if (mLiveChatFragment != null) {
                        mLiveChatFragment.setEditEnable(true, msgType);
                        mLiveChatFragment.setNoLiveShow(false);
                    }
                }
                // 继续执行直播中的通用设置
            case 6:
                // Forces liveStatus to 1 for case 6 and for the fall-through from case 8,
                // including when face recognition is still pending.
                liveStatus = 1;
                binding.videoBar.setVisibility(View.VISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.GONE);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(true, msgType);
                    mLiveChatFragment.setNoLiveShow(false);
                }
                break;
            // Paused by the teacher: enterVideoLive keeps the session and heartbeat running and
            // the video bar stays. liveStatus 2 blocks the check-in dialog in popWindow.
            case 5:
                //有视频，老师暂停。
                enterVideoLive();
                liveStatus = 2;
                binding.videoBar.setVisibility(View.VISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.VISIBLE);
                binding.liveTipLl.setVisibility(View.GONE);
                binding.activityLiveTopTipImg.setImageResource(R.drawable.icon_live_pause);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(true, msgType);
                    mLiveChatFragment.setNoLiveShow(false);
                }
                break;
            // Not started: chat input is disabled with code 7 and the no-live view shown; the
            // player is left as it is.
            case 100://未开始
                binding.videoBar.setVisibility(View.INVISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.VISIBLE);
                binding.activityLiveTipTv.setVisibility(View.VISIBLE);
                binding.activityLiveTopTipImg.setImageResource(R.drawable.icon_live_notstart);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(false, 7);
                    mLiveChatFragment.setNoLiveShow(true);
                }
                break;
            // Preparing looks like not started except for the teacher-coming image; liveStatus
            // stays 4, so full screen is refused.
            case 4://准备
                binding.videoBar.setVisibility(View.INVISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.VISIBLE);
                binding.activityLiveTipTv.setVisibility(View.VISIBLE);
                binding.activityLiveTopTipImg.setImageResource(R.drawable.live_teacher_coming);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(false, 7);
                    mLiveChatFragment.setNoLiveShow(true);
                }
                break;
            // No status response maps to 101; it arrives only as a message type. It is treated
            // like an end: heartbeat stopped, player released and polling resumed, with liveStatus
            // 3.
            case 101://暂停
                liveStatus = 3;
                binding.videoBar.setVisibility(View.INVISIBLE);
                binding.activityLiveNoVideoLL.setVisibility(View.VISIBLE);
                binding.liveTipLl.setVisibility(View.GONE);
                binding.activityLiveTopTipImg.setImageResource(R.drawable.icon_live_pause);
                if (mLiveChatFragment != null) {
                    mLiveChatFragment.setEditEnable(false, 7);
                    mLiveChatFragment.setNoLiveShow(false);
                }
                dealLiveFinishOrException();
                break;
        }
    }

    /**
     * Does nothing until an enter has succeeded or failed. Bought users report to the video
     * endpoint and others to the audition endpoint with the key returned on enter. Type 1 is the
     * heartbeat and type 2 the final exit.
     */
    private void exitVideoLive(int type) {
        if (!isNeedRequestExitVideoLive) {
            KLog.e("现在不需要请求心跳退出");
            return;
        }
        if (isBuy) {
            ExitEnterVideoLiveRequest request = new ExitEnterVideoLiveRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setVideoId(liveId);
            request.setExitType(type);
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            request.setClassId(mClassId);
            request.setDevice();
            RetrofitClient.getInstance().create(LiveService.class).ExitVideoLive(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(viewModel) {
                        @Override
                        public void onSuccess(Object o) {
                            // A type 2 exit clears the flag whether the request succeeded or
                            // failed, so later heartbeats and exits become no-ops; type 1 keeps it
                            // true.
                            isNeedRequestExitVideoLive = type == 2 ? false : true;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            isNeedRequestExitVideoLive = type == 2 ? false : true;
                        }
                    });
        } else {
            ExitAuditionRequest request = new ExitAuditionRequest();
            request.setExitType(type);
            // The audition exit is identified by the key stored by enterVideoLive's audition
            // branch rather than by the token.
            request.setKeyId(auditHeartKey);
            RetrofitClient.getInstance().create(LiveService.class).ExitAuditionTime(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse<String>>() {
                        @Override
                        public void accept(BaseResponse<String> o) throws Exception {
                            if (type == 2) {
                                isNeedRequestExitVideoLive = false;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (type == 2) {
                                isNeedRequestExitVideoLive = false;
                            }
                        }
                    });

        }
    }

    /**
     * Reports that watching started, then restarts the heartbeat. The flag that enables exits is
     * set only when a response or error arrives, so an exit sent before then is skipped.
     */
    private void enterVideoLive() {
        if (isBuy) {
            ExitEnterVideoLiveRequest request = new ExitEnterVideoLiveRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setVideoId(liveId);
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            request.setClassId(mClassId);
            request.setCourseId(courseId);
            request.setDevice();
            request.setType(0);
            RetrofitClient.getInstance().create(LiveService.class).EnterVideoLive(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(null) {
                        @Override
                        public void onSuccess(Object o) {
                            isNeedRequestExitVideoLive = true;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            isNeedRequestExitVideoLive = true;
                        }
                    });
        } else {
            EnterAuditionLiveRequest request = new EnterAuditionLiveRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            request.setLiveId(liveId);
            request.setViewType(3);
            request.setClassId(mClassId);
            RetrofitClient.getInstance().create(LiveService.class).SubmitAuditionTime(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse<Integer>>() {
                        @Override
                        public void accept(BaseResponse<Integer> o) throws Exception {
                            // The returned key is kept so each audition heartbeat and exit refers
                            // to this viewing session.
                            auditHeartKey = o.getInfo();
                            isNeedRequestExitVideoLive = true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            isNeedRequestExitVideoLive = true;
                        }
                    });

        }
        hasEnterRoom = true;
        // The pending heartbeat is removed before posting, so repeated enters, for example after
        // the check-in dialog, leave one loop running.
        liveStateHandler.removeCallbacks(stateRunnable);
        liveStateHandler.postDelayed(stateRunnable, LIVE_DURATION);
    }

    private void startCursorAnimation(int position) {
        // Example: a screenWidth of 1080 gives a 270-pixel slot, so moving from tab 2 to tab 0
        // translates the cursor from 540 to 0. fillAfter keeps it at the new position, and
        // currIndex is updated first so the next move starts there.
        final int one = (int) (screenWidth / TABLE_COUNT);
        Animation mAlphaAnimation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
        currIndex = position;
        mAlphaAnimation.setFillAfter(true);
        mAlphaAnimation.setDuration(100);
        binding.activityMessageCursorImg.startAnimation(mAlphaAnimation);

        setTableTv(position);
    }

    /**
     * 点击之后设置对应表格textview的颜色
     */
    private void setTableTv(int position) {
        // All four labels are reset before one is highlighted, so exactly one label carries the
        // theme colour; an index outside 0 to 3 leaves none highlighted.
        resetTableTvColor();
        switch (position) {
            case 0:
                setTableTvByColor(binding.activityAskTableTv);
                break;
            case 1:
                setTableTvByColor(binding.activityCourseTableTv);
                break;
            case 2:
                setTableTvByColor(binding.activityMessageTableTv);
                break;
            case 3:
                setTableTvByColor(binding.activityMessageEvaluationTv);
                break;
        }
    }

    /**
     * resetTextviews color
     */
    private void resetTableTvColor() {
        binding.activityMessageTableTv.setTextColor(ContextCompat.getColor(this, R.color.main_title_bar_text_color));
        binding.activityMessageEvaluationTv.setTextColor(ContextCompat.getColor(this, R.color.main_title_bar_text_color));
        binding.activityCourseTableTv.setTextColor(ContextCompat.getColor(this, R.color.main_title_bar_text_color));
        binding.activityAskTableTv.setTextColor(ContextCompat.getColor(this, R.color.main_title_bar_text_color));
    }

    private void setTableTvByColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.main_theme_color));
    }

    private void hideKeyboard() {
        KeyBoardUtil.hideKeyboard(this);
    }

    private void toShare() {
        // The link stays empty until a status response passes the sign-up gate, so sharing before
        // that only shows a tip.
        if (shareLinkUrl.equals("")) {
            ToastUtils.showShort(getString(R.string.share_tips));

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", shareLinkUrl);
            bundle.putString("ShareTitle", getString(R.string.application_name));
            bundle.putString("ShareContent", getString(R.string.application_name) + getString(R.string.book_title1) + liveName + getString(R.string.book_title2));
            startActivity(ShareActivity.class, bundle);
        }
    }

    /**
     * 开启全屏
     */
    private void setScreenFull(boolean isToFull) {
        // Orientation is requested first, then the layout, window flags and system bars are
        // switched to match.
        if (isToFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setFull();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setHalf();
        }
    }

    /**
     * Full screen makes the video container fill its parent on a black background and hides the
     * system bars.
     */
    private void setFull() {
        setPadding(true);
        hideKeyboard();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.activityLiveAvrootviewRl.setLayoutParams(params);
        binding.activityLiveAvrootviewRl.getRootView().setBackgroundColor(getResources().getColor(R.color.black));
        binding.activityLiveFullImg.setImageResource(R.mipmap.half_screen);

        ImmersionBar.with(this).statusBarColor(R.color.black).keyboardEnable(true).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void setHalf() {
        setPadding(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Half screen restores the fixed container height from avrootview_height and shows the
        // bars again.
        params.height = getResources().getDimensionPixelOffset(R.dimen.avrootview_height);
        binding.activityLiveAvrootviewRl.setLayoutParams(params);
        binding.activityLiveAvrootviewRl.getRootView().setBackgroundColor(getResources().getColor(R.color.color_white));
        binding.activityLiveFullImg.setImageResource(R.mipmap.full_screen);

        ImmersionBar.with(this).statusBarColor(R.color.black).keyboardEnable(true).statusBarDarkFont(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    private void setViewPagerTo(int page) {
        binding.activityMessageViewpager.setCurrentItem(page);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        KLog.e("直播:OnResume");
        super.onResume();
        // Coming back to the foreground, including from face recognition, resumes the player if
        // one exists.
        resumePlay();
        hideKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("直播:onActivityResult");
        if (requestCode == FACE_RECOGNITION_REQUEST_CODE) {
            // An OK result without data leaves the user on the page with firstDiscern restored, so
            // the next status 8 launches recognition again. A failed or cancelled recognition
            // closes the page, and any other result code is ignored.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    discernSuccess = data.getBooleanExtra("success", false);
                    if (discernSuccess) {
                        // Trace: faceRecognition already set firstDiscern to false, so this
                        // changeLiveStatus(8) takes the non-recognition branch and starts playback
                        // and enterVideoLive.
                        hasJoinRoom = false;
                        KLog.e("人脸识别成功");
                        changeLiveStatus(8);
                        firstDiscern = false;
                    } else {
                        firstDiscern = true;
                        finish();
                    }
                } else {
                    firstDiscern = true;
                }
            } else if (resultCode == RESULT_CANCELED) {
                discernSuccess = false;
                firstDiscern = true;
                finish();
            }
        } else if (resultCode == 1234) {
            isReturnFromAsk = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Stops every pending poll and heartbeat, releases the player, cancels both check-in timers,
     * resets the CurLiveInfo counters and unregisters the network observer; no exit request is
     * sent here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stateHandler != null) {
            stateHandler.removeCallbacks(runnable);
            stateHandler.removeCallbacks(liveStateRunnable);
        }
        if (liveStateHandler != null) {
            liveStateHandler.removeCallbacks(runnable);
            liveStateHandler.removeCallbacks(stateRunnable);
        }
        if (txLivePlayer != null) {
            txLivePlayer.stopPlay(true);
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        CurLiveInfo.setMembers(0);
        CurLiveInfo.setAdmires(0);
        CurLiveInfo.setCurrentRequestCount(0);
        NetworkManager.getInstance().unRegisterObserver(LivePlayActivity2.this);
    }


    @Override
    public void onGlobalLayout() {
        Log.e(TAG, "onGlobalLayout");
        // Layout callbacks fired before the first layout pass has finished are ignored.
        if (!mLayoutComplete) {
            return;
        }
        onNavigationBarStatusChanged();
    }

    /**
     * In full screen the video container is set to fill its parent again after each layout change;
     * in half screen nothing is changed.
     */
    protected void onNavigationBarStatusChanged() {
        Log.i(TAG, "onNavigationBarStatusChanged: " + getWidth());
        if (isFullScreen) {
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            binding.activityLiveAvrootviewRl.setLayoutParams(params);
        }
    }

    /**
     * Back first only leaves full screen; a second back then exits. Leaving sends a type 2 exit
     * when the room was entered or the page was opened with hasCreate.
     */
    private void setBack() {
        if (isFullScreen) {
            isFullScreen = false;
            setScreenFull(false);
        } else {
            if (hasEnterRoom || hasCreate) {
                exitVideoLiveWithPro();
            } else {
                finish();
            }
        }
    }

    /**
     * finish is called without waiting for the exit response, so the request completes after the
     * page has begun closing.
     */
    private void exitVideoLiveWithPro() {
        exitVideoLive(2);
        finish();
    }

    public void refreshTextListView(String name, String context, int type) {
        Log.i(TAG, "refreshTextListView: " + context);
        MessageModel model = new MessageModel();
        // Type 1 events are only logged; no message is created or shown.
        if (type == 1) {
            Log.i(TAG, "refreshTextListView: member join");
            return;
        } else {
            // Text that does not start with "{" is shown as a plain message under the nickname
            // "主播"; anything else is parsed with fastjson into a MessageModel.
            if (!context.startsWith("{")) {
                model.setMessage(context);
                model.setNickName("主播");
            } else {
                model = JSON.parseObject(context, MessageModel.class);
            }
        }

        // The message type must be a numeric string, because Integer.valueOf throws on anything
        // else.
        int messageType = Integer.valueOf(model.getType());

        if (messageType == 7) {
            setScreenFull(false);
        }

        if (messageType == 0) {
            mLiveChatFragment.addListMember(model);
        } else if (messageType == 1) {
            mLiveChatFragment.addListMember(model);
        } else if (messageType == 2 || messageType == 3) {
            mLiveChatFragment.setEditStyle(model);
            mLiveChatFragment.addListMember(model);
        } else if (messageType == 4) {
            // An empty type 4 message clears the pinned top message, and a non-empty one replaces
            // it.
            if (model.getMessage().isEmpty()) {
                mLiveChatFragment.hideTopMessage();
            } else {
                mLiveChatFragment.showTopMessage(model);
            }
        } else {
            // Every other type goes to the state switch; for example a message of type 8 starts
            // playback as if the server had reported status 1.
            changeLiveStatus(messageType);
        }
    }


    /**
     * 初始化OBS直播播放器，已创建时恢复播放
     */
    private void initObsPlay() {
        KLog.e("LiveDebug:OBS:初始化:播放地址是:" + obsLIvePlayUrl);
        // The first call builds the player, binds it to the video view and starts the stream;
        // later calls on an existing player only resume it.
        if (txLivePlayer == null) {
            //创建player对象
            txLivePlayer = new TXLivePlayer(this);
            //关联player对象与界面view
            txLivePlayer.setPlayerView(binding.txcvv);
            txLivePlayer.setRenderMode(1);
            txLivePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    KLog.e("LiveDebug:OBS:播放事件:" + event);
                    // The existing comment marks 2004 as the start of video; the loading layout is
                    // also removed after 5 seconds by setProgressBarTimer.
                    if (event == 2004) {
                        //视频播放开始
                        binding.activityLiveLoadingLl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNetStatus(Bundle status) {


                }
            });

            // Tapping the video removes the pending hide and shows the controls, which start a
            // fresh 5-second timer.
            binding.txcvv.setOnClickListener(v -> {
                mHandler.removeMessages(MESSAGE_HIDE_CONTROL_BAR);
                mHandler.sendEmptyMessage(MESSAGE_SHOW_CONTROL_BAR);
            });
            // Opens the address from the latest status response; if it was empty the player still
            // gets it unchanged.
            txLivePlayer.startPlay(obsLIvePlayUrl, 1);
            binding.txcvv.setVisibility(View.VISIBLE);
        } else {
            txLivePlayer.resumeLive();
        }
    }


    private void pausePlay() {
        // No player means nothing to pause, so it is safe to call before the lesson goes live.
        if (txLivePlayer != null) {
            txLivePlayer.pause();
        }
    }



    private void resumePlay() {
        try {
            if (txLivePlayer != null) {
                // Resumes only a player that exists and is not playing; when resume throws, the
                // reference is dropped and initObsPlay builds a new player on the same address.
                if (!txLivePlayer.isPlaying()) {
                    txLivePlayer.resume();
                }
            }
        } catch (Exception e) {
            txLivePlayer = null;
            initObsPlay();
        }
    }

    /**
     * Shared by the ended and 101 states: a type 2 exit is sent only while one is due, full screen
     * is left, the player is stopped and released, and the 10-second poll is started again.
     */
    private void dealLiveFinishOrException() {
        if (isNeedRequestExitVideoLive) {
            liveStateHandler.removeCallbacks(stateRunnable);
            exitVideoLive(2);
        }
        if (isFullScreen) {
            isFullScreen = false;
            setScreenFull(false);
        }
        if (txLivePlayer != null) {
            txLivePlayer.stopPlay(false);
            // Clearing the reference makes the next status 8 build a fresh player in initObsPlay
            // instead of resuming this one.
            txLivePlayer = null;
        }
        stateHandler.removeCallbacks(liveStateRunnable);
        stateHandler.postDelayed(liveStateRunnable, 10 * 1000);
    }

    /**
     * 开启人脸识别
     */
    private void faceRecognition() {
        // The guard and the immediate reset below stop repeated status 8 events from launching
        // recognition twice while it is open.
        if (!firstDiscern) {
            return;
        }
        firstDiscern = false;
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_school_id", UserInfoUtils.getTrainingInstitutionId());
        bundle.putInt("classId", mClassId);
        bundle.putInt("sectionId", liveId);
        bundle.putInt("CourseId", courseId);
        // The activity receives school, class, section and course ids, with a video type of 1
        // marking a live lesson as the existing comment says.
        bundle.putInt("bundle_key_video_type", 1);//代表是直播
        Intent i = new Intent(LivePlayActivity2.this, FaceRecognitionActivity.class);
        i.putExtra("bundle_key_bundle", bundle);
        startActivityForResult(i, FACE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * 用于弹窗，在开始后5分钟和35分钟各弹出一次
     *
     * @param realStartTime 直播实际开始时间(秒)
     */
    void popOnlineCheckWindow(long realStartTime) {
        // A start time of 0 schedules no dialogs.
        if (realStartTime == 0) {
            return;
        }
        Date now = new Date();
        Date startTime = TimeUtils.millis2Date(realStartTime * 1000);
        Date popTime1 = addMinute(startTime, 5);
        Date popTime2 = addMinute(startTime, 35);
        // Example: a lesson that started at 10:00 gives dialogs at 10:05 and 10:35; if now is
        // 10:20 only the 10:35 timer is created.
        if (startTime.before(popTime1) && now.before(popTime1)) {
            // Timers are daemon threads, so they do not keep the process alive, and each runs its
            // one task at the given Date.
            timer1 = new Timer(true);
            timerTask = setTimeTask();
            timer1.schedule(timerTask, popTime1);
        }
        if (startTime.before(popTime2) && now.before(popTime2)) {
            timerTask2 = setTimeTask();
            timer2 = new Timer(true);
            timer2.schedule(timerTask2, popTime2);
        }
    }

    private Date addMinute(Date realDate, int add) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realDate);
        calendar.add(Calendar.MINUTE, add);
        return calendar.getTime();
    }

    /**
     * Each task runs on its timer's thread and only sends a message, leaving the check and the
     * dialog to mHandler.
     */
    private TimerTask setTimeTask() {
        return new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MESSAGE_SHOW_POP_WINDOW);
            }
        };
    }

    private boolean isTopApp() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the first running task is read; an empty or null list leaves the name empty, so the
        // method returns false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        String topActivityName = "";
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            topActivityName = runningTaskInfos.get(0).topActivity.getClassName();
        }
        // The literal must equal this class's fully qualified name, so moving or renaming the
        // class makes this method return false and no check-in dialog appears.
        if ("com.velmemex.live.activity.LivePlayActivity2".equals(topActivityName)) {
            return true;
        }
        return false;
    }

    private boolean hasPopWindow = false;

    /**
     * Shows the check-in dialog, which pauses playback, sends a type 2 exit and stops the
     * heartbeat until the user confirms. It is skipped when the dialog is already showing or
     * liveStatus is 2, paused or ended.
     */
    void popWindow() {
        hasPopWindow = true;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.punch_the_clock)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog cannot be cancelled, so the neutral button is the only way
                        // out. Confirming submits the check-in, resumes the player and calls
                        // enterVideoLive, which restarts the heartbeat.
                        switch (which){
                            case NEUTRAL:
                                submitPopWindow();
                                dialog.dismiss();
                                hasPopWindow = false;
                                resumePlay();
                                enterVideoLive();
                                break;
                        }
                    }
                });
        // A builder is made on every call, but only the first is built; later calls reuse that
        // dialog.
        if (popDialog == null) {
            popDialog = builder.build();
        }
        if (!popDialog.isShowing() && liveStatus != 2) {
            pausePlay();
            popDialog.show();
            exitVideoLive(2);
            if (liveStateHandler != null) {
                liveStateHandler.removeCallbacks(stateRunnable);
            }
        }
    }

    /**
     * Sends the check-in with the institution id as both training and school id, the user's
     * selected class from UserClassInfoUtils and this live as the section; the response is only
     * logged.
     */
    private void submitPopWindow() {
        SubmitPopWindowRequest request = new SubmitPopWindowRequest();
        request.setTrainingId(UserInfoUtils.getTrainingInstitutionId());
        request.setSchoolId(UserInfoUtils.getTrainingInstitutionId());
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setSectionId(liveId);
        request.setCourseId(courseId);
        request.setType(1);
        RetrofitClient.getInstance().create(CourseService.class).SubmitPopWindow(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ClassConfigResponse>(null) {
                    @Override
                    public void onSuccess(ClassConfigResponse resp) {
                        KLog.e("提交确认弹窗验证接口成功");
                    }
                });

    }

    private void getMemberNum() {
    }

    private void setMemberJoinListener() {
    }


    /**
     * Maps tab positions to the fragment fields: 0 ask, 1 course, 2 chat, 3 PPT. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mAskFragment;
                case 1:
                    return mLiveCourseFragment;
                case 2:
                    return mLiveChatFragment;
                case 3:
                    return mLivePPTFragment;
                // Any position outside 0 to 3 falls back to the ask fragment.
                default:
                    return mAskFragment;
            }
        }

        @Override
        public int getCount() {
            return TABLE_COUNT;
        }
    }

}
