/*
 * Plays a course section as streamed video, a downloaded file or MP3 audio through a TXVodPlayer,
 * and keeps the section list, the seekbar and the view model's study flags in step with playback.
 * initParam reads the arguments and requests the account permission; initData wires buttons,
 * gestures and Messenger receivers. A section choice arrives on "course_change_section_refresh"
 * and is forwarded to "course_change_video_refresh", which calls startPlay, which calls playVideo
 * to pick a source. Player events in onPlayEvent then drive the UI and the list, while mProgress
 * holds the latest position shared by progress events, gestures, pause handling and exit messages.
 * mHandler runs on its own HandlerThread and schedules the periodic online flag and the bar-hide
 * timer; it hands all view work to uiHandler on the main thread.
 */
package com.velmemex.course.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.bean.SectionIdAndStatus;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.network.NetType;
import com.velmemex.base.network.Network;
import com.velmemex.base.network.NetworkManager;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SettingUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.bean.ChangeSectionBean;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.databinding.CoursePlayFragmentBinding;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.viewModel.CoursePlaySectionViewModel;
import com.velmemex.course.viewModel.CoursePlayViewModel;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StatusBarCompat;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/CourseFragment/Course/Play")
public class CoursePlayFragment extends BaseFragment<CoursePlayFragmentBinding, CoursePlayViewModel> implements ITXVodPlayListener, CoursePlayViewModel.PlayActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Also names the HandlerThread created in initHandler and tags the log line in
     * onMobileChanged.
     */
    private static final String TAG = "CoursePlayFragment";
    /**
     * Message codes shared by mHandler and UIHandler; MESSAGE_EXIT_VIDEO carries the section id in
     * arg1 and the progress in arg2.
     */
    private static final int MESSAGE_ONLINE_VIDEO = 1;
    private static final int MESSAGE_EXIT_VIDEO = 2;
    private static final int MESSAGE_BAR_VISIBLE = 3;
    private static final int MESSAGE_BAR_INVISIBLE = 4;
    /**
     * Delay in milliseconds between MESSAGE_ONLINE_VIDEO rounds: 20 * 1000 = 20000 ms.
     */
    private static final int SPACE_TIME = 20 * 1000;
    /**
     * Set in onAttach and cleared in onDetach, so any delayed callback that runs after detach
     * finds these null.
     */
    private Context mContext;
    private FragmentActivity fragmentActivity;
    /**
     * Bound to a background looper, so its callback must not touch views; it forwards view updates
     * to uiHandler.
     */
    private Handler mHandler;
    private int mCourseId;
    private int mChapterId;
    /**
     * The current section id of this fragment instance. The section-change
     * receiver replaces it, and the player callbacks, playNextVideo and the exit report all read
     * it.
     */
    private int mSectionId;
    private String mCourseName;
    private boolean isFromLiveReview = false;
    /**
     * Page index from the arguments; startPlay and playVideo negate 2 and 3 so their deferred-play
     * branch runs only once, and initData selects page Math.abs(mPageIndex) - 1 so a negated value
     * still maps to the same tab.
     */
    private int mPageIndex;
    private TXVodPlayer mVodPlayer;
    /**
     * Set by playVideo when the section has a saved position; setPlayEventStart consumes it on the
     * play-start event, seeks once, then clears it.
     */
    private boolean mIsNeedSeek;
    /**
     * True while the user drags the seekbar thumb; setPlayEventProgress then leaves the bar alone.
     */
    private boolean mStartSeek = false;
    /**
     * Time of the last seekbar update or release; setPlayEventProgress skips updates within 500 ms
     * of it.
     */
    private long mTrackingTouchTS = 0;
    /**
     * Set by onPause unless another function is being opened; while set, playVideo shows the play
     * button for a local or network source instead of starting it, and it is cleared again on
     * resume.
     */
    private boolean isPaused;
    /**
     * Remembers in onPause whether the player was running, so onResume resumes only in that case.
     */
    private boolean mCurrentIsPlay;
    private Handler.Callback mCallback;
    /**
     * Changed only by setFullChange and setHalfChange after a configuration change; setFull and
     * setHalf merely request the orientation.
     */
    private boolean isFull = false;
    private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final float STEP_VOLUME = 2f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private AudioManager audiomanager;
    private int maxVolume, currentVolume;
    /**
     * A negative value means not read yet; the first brightness gesture seeds it from the system
     * setting.
     */
    private float mBrightness = -1f;// 亮度
    private GestureDetector gestureDetector;
    private boolean firstScroll = false;
    /**
     * Chosen on the first scroll of a touch and reset to 0 on ACTION_UP, so one touch adjusts one
     * thing.
     */
    private int GESTURE_FLAG = 0;// 1,调节音量,2,调节亮度,3,调节进度
    private static final int GESTURE_MODIFY_VOLUME = 1;
    private static final int GESTURE_MODIFY_BRIGHT = 2;
    private static final int GESTURE_MODIFY_PROGRESS = 3;
    /**
     * Target position in seconds during a progress gesture; starts from mProgress in onDown and is
     * applied by a seek on ACTION_UP.
     */
    private float playingTime;
    private boolean isSeekFromView;
    /**
     * Together with isComplete and isPlaying, gates the exit handling in back, isBackPressed, the
     * section-change receiver and MESSAGE_EXIT_VIDEO: only a video that is mid-play records its
     * position there.
     */
    private boolean isHasVideo;
    /**
     * Section last accepted by playVideo; set to null when the section has no video, and read by
     * replay, the audio/video toggles, network-continue, playPause and setBarVisibility.
     */
    private ChangeSectionBean mCurrentChangeSectionInfo;
    /**
     * Duration from the latest progress event; reset to 0 at play end, which makes the progress
     * gesture do nothing until new progress arrives.
     */
    private int videoTotalTime;
    private boolean isComplete;
    private boolean isPlaying;
    /**
     * Loaded from the user settings in playVideo and cycled by changeSpeed, which stores it back.
     */
    private float playSpeed;
    /**
     * Latest playback position in seconds, written by setPlayEventProgress and copied into
     * viewModel.mProgress by the pause, resume, online and exit paths.
     */
    private int mProgress;
    private View statusBar;
    private UIHandler uiHandler;
    /**
     * Whether the current section has an MP3 path; setBarVisibility only toggles the audio button
     * when it does.
     */
    private boolean isHaveMp3;
    private Animation rotate;
    private boolean isNetError;
    /**
     * Account status from the asynchronous checkPermission reply; startPlay acts only on 1, 2 and
     * 3, so while it is still 0 a startPlay call leaves the player as it was.
     */
    private int permissionType = 0;
    /**
     * Set when the user leaves through back; onPause then skips its pause handling.
     */
    private boolean isBackPlayer;
    private MaterialDialogUtils materialDialogUtils;
    /**
     * Set once the user agrees to continue on mobile data, which stops playVideo and
     * onMobileChanged from showing the mobile-data dialog again.
     */
    private boolean isMobileAndContinue;


    //监听拖拽，更新对应的播放时间
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, only the time label follows the thumb; the player seeks once on
            // release.
            setPlayTimeShow(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops setPlayEventProgress from moving the bar under the user's finger.
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mVodPlayer != null) {
                mVodPlayer.seek(seekBar.getProgress());
                mVodPlayer.resume();
            }
            // Stamping the release time makes setPlayEventProgress skip the next 500 ms, so a
            // progress event from before the seek cannot pull the thumb back.
            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
        }
    };

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        if (event == 2004) { // 开始播放
            // Hides the loading view and performs the one pending seek to the saved position.
            setPlayEventStart();
            //start
            SectionIdAndStatus status = new SectionIdAndStatus();
            status.setSectionId(mSectionId);
            status.setPlay(true);
            Messenger.getDefault().send(status, "KEY_REFRESH_PLAY_STATE");
            setPlayImgShow(true);
        } else if (event == 2005) { // 播放进度
            setPlayEventProgress(bundle);
        } else if (event == -2301) { // 网络断开
            setPlayImgShow(false);
            setLoadIngLLShow(true);
            SectionIdAndStatus status = new SectionIdAndStatus();
            status.setSectionId(mSectionId);
            // The player is stopped on network loss and isNetError is set, so the next tap on the
            // same section restarts it through startPlay instead of resuming.
            mVodPlayer.stopPlay(true);
            Messenger.getDefault().send(status, "KEY_REFRESH_PLAY_STATE");
            isNetError = true;
        } else if (event == 2007) { // 加载中
            setLoadIngLLShow(true);
            SectionIdAndStatus status = new SectionIdAndStatus();
            status.setSectionId(mSectionId);
            status.setPlay(false);
            Messenger.getDefault().send(status, "KEY_REFRESH_PLAY_STATE");
            setPlayImgShow(false);
        } else if (event == 2006) { // 播放结束
            isPlaying = false;
            setLoadIngLLShow(false);
            // Resets the section's saved position to 0 so a replay starts from the beginning, and
            // freshPlayStatus clears its playing mark in the list.
            freshLastTime(0, mSectionId);
            freshPlayStatus();
            SectionIdAndStatus status = new SectionIdAndStatus();
            status.setSectionId(mSectionId);
            status.setPlay(false);
            Messenger.getDefault().send(status, "KEY_REFRESH_PLAY_STATE");
            // videoTotalTime 0 disables the progress gesture, and isComplete keeps the back paths
            // from sending an exit position for a finished video.
            videoTotalTime = 0;
            isComplete = true;
            viewModel.mIsFinished = true;
            viewModel.mProgress = 0;
            viewModel.isStopOnline.set(true);
            // Cancels the pending online round; setting isStopOnline true above already does the
            // same through the property callback in initData.
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            viewModel.exitVideo.set(true);
            mProgress=0;
            // In full screen the activity first turns to portrait and onPlayEnd(false) runs 1000
            // ms later, after the rotation; with false the page-2 path shows only the dialog, not
            // the replay button.
            if (isFull) {
                setHalf();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPlayEnd(false);
                    }
                }, 1000);
            } else {
                onPlayEnd(true);
            }

        }
    }

    /**
     * Unless the view model's current page is 2, the auto-play setting decides between
     * playNextVideo and a replay button; on page 2 the dialog offering the next section is shown,
     * with the replay button shown only when isHalf is true.
     */
    private void onPlayEnd(boolean isHalf) {

        if (viewModel.currentPageIndex != 2) {
            if (SettingUtils.getIsAutoPlay()) {
                playNextVideo();
            } else {
                binding.replayvideo.setImageResource(R.mipmap.video_replay);
                binding.replayvideo.setVisibility(View.VISIBLE);
                //若是音频，需要停止动画
                if (viewModel.isShowMp3Player.get()) {
                    binding.mp3pic.clearAnimation();
                }
            }
        } else {
            if (isHalf) {
                binding.replayvideo.setImageResource(R.mipmap.video_replay);
                binding.replayvideo.setVisibility(View.VISIBLE);
                //若是音频，需要停止动画
                if (viewModel.isShowMp3Player.get()) {
                    binding.mp3pic.clearAnimation();
                }
            }
            showAleDialog();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for initViewModel, playVideo's network check and setPadding; cleared in onDetach.
        mContext = context;
        fragmentActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        fragmentActivity = null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.course_play_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.coursePlayViewModel;
    }


    @Override
    public CoursePlayViewModel initViewModel() {
        return new CoursePlayViewModel(fragmentActivity.getApplication(), mContext);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments the ids stay 0 and checkPermission is not called, so permissionType
        // stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt("KEY_COURSE_ID");
            mChapterId = bundle.getInt("KEY_CHAPTER_ID");
            mSectionId = bundle.getInt("KEY_SECTION_ID");
            mCourseName = bundle.getString("KEY_COURSE_NAME");
            mPageIndex = bundle.getInt("KEY_COURSE_PAGE_INDEX");
            isFromLiveReview = bundle.getBoolean("KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW", false);
            // The course id is saved before checkPermission, which reads it back through
            // CourseUtils.getUserSelecCourseID.
            CourseUtils.saveUserSelecCourseID(mCourseId);
            CourseUtils.saveUserSelecCourseName(mCourseName);
            checkPermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFullChange and setHalfChange set this same fullscreen flag again after each rotation.
        fragmentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registers this fragment with NetworkManager; onMobileChanged carries the @Network
        // annotation, and onDestroy unregisters it.
        NetworkManager.getInstance().init(fragmentActivity.getApplication());
        NetworkManager.getInstance().registerObserver(this);
        // Spins the mp3pic cover in audio mode; the linear interpolator keeps the speed constant.
        rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_circle);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        // Creates mHandler and uiHandler, which initData and every playback path post to.
        initHandler();
        // The bar view belongs to the hosting activity and may be absent, so each later use checks
        // for null.
        statusBar = fragmentActivity.findViewById(R.id.container_bar);
        if (statusBar != null) {
            statusBar.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (isAdded()) {
            // Creates the player on first use and binds it to the video view and this listener.
            getLivePlayer();
            materialDialogUtils = MaterialDialogUtils.getInstance(getActivity());
            // The bars start hidden; MESSAGE_BAR_VISIBLE later shows them and arms the 5 s hide
            // timer.
            mHandler.sendEmptyMessage(MESSAGE_BAR_INVISIBLE);
            fragmentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //音量获取
            audiomanager = (AudioManager) fragmentActivity.getSystemService(Context.AUDIO_SERVICE);
            // maxVolume is read once here; the volume gesture divides by it to show a percentage.
            maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 实例化手势识别
            gestureDetector = new GestureDetector(getActivity(), this);
            // 设置长按事件监听
            binding.activityDemandVideoview.setLongClickable(true);
            gestureDetector.setIsLongpressEnabled(true);
            // Touches on the video view go through onTouch, which handles ACTION_UP before passing
            // the event to the GestureDetector.
            binding.activityDemandVideoview.setOnTouchListener(this);
            viewModel.setActionListener(this);
            viewModel.isFromLiveReview = isFromLiveReview;
            binding.replayvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts the current section through startPlay, so the permission rules and
                    // the saved position apply again.
                    binding.replayvideo.setVisibility(View.GONE);
                    if (mCurrentChangeSectionInfo != null) {
                        startPlay(mCurrentChangeSectionInfo);
                    }
                }
            });
            //切换为音频
            binding.changeAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.exitVideo.set(true);
                    viewModel.isShowMp3Player.set(true);
                    viewModel.setAudioVisibility(false);
                    if (mCurrentChangeSectionInfo != null) {
                        // Copies the current position into the section so the new source resumes
                        // there via mIsNeedSeek; isShowMp3Player true makes playVideo choose the
                        // MP3 path when the section has one.
                        mCurrentChangeSectionInfo.setLastStudyTime(mProgress);
                        startPlay(mCurrentChangeSectionInfo);
                    }
                }
            });
            //切换为视频
            binding.playWithVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.exitVideo.set(true);
                    viewModel.isShowMp3Player.set(false);
                    viewModel.setAudioVisibility(true);
                    if (mCurrentChangeSectionInfo != null) {
                        mCurrentChangeSectionInfo.setLastStudyTime(mProgress);
                        startPlay(mCurrentChangeSectionInfo);
                    }
                    binding.mp3pic.startAnimation(rotate);
                }
            });
            // Setting isStopOnline true anywhere also cancels the pending online round here;
            // setting it false schedules nothing.
            viewModel.isStopOnline.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (viewModel.isStopOnline.get()) {
                        mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                    }
                }
            });
            // The back paths post ReadyBack and do not finish the activity themselves; this
            // observer finishes it on DoBack and asks the course list and the recent-study view to
            // refresh.
            viewModel.backStatus.observe(this, new Observer<CoursePlayViewModel.STATUS>() {
                @Override
                public void onChanged(CoursePlayViewModel.STATUS status) {
                    if (status == CoursePlayViewModel.STATUS.DoBack) {
                        fragmentActivity.finish();
                        Messenger.getDefault().sendNoMsg("course_list_refresh");
                        Messenger.getDefault().sendNoMsg("fresh_recent_study");
                    }
                }
            });
            // The view model is passed as the registration owner; a null section cannot be played,
            // so the activity closes.
            Messenger.getDefault().register(viewModel, "course_change_video_refresh", ChangeSectionBean.class, new BindingConsumer<ChangeSectionBean>() {
                @Override
                public void call(ChangeSectionBean info) {
                    if (info != null) {
                        KLog.i("URL:收到消息:准备开始播放");
                        startPlay(info);
                    } else {
                        ToastUtils.showShort("视频异常，请重试");
                        fragmentActivity.finish();
                    }
                }
            });
            // The tabs follow the pager; an offscreen limit of 3 keeps the neighbouring pages
            // alive while switching.
            binding.tabs.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
            binding.viewPager.setOffscreenPageLimit(3);
            // Builds the view model's pages; item 0's observableCapterList is the section list
            // that freshPlayStatus, playNextVideo and freshLastTime walk.
            viewModel.initPage(mCourseId, mChapterId, mSectionId, mPageIndex, mCourseName);
            // Selecting a page 200 ms later lets the pager finish setting up; for example
            // mPageIndex 3 or -3 selects item 2, and page 1 stays on item 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragmentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPageIndex != 1) {
                                binding.viewPager.setCurrentItem(Math.abs(mPageIndex) - 1, true);
                            }
                        }
                    });
                }
            }, 200);
            // A tap on the section already selected toggles pause and resume; a tap on another
            // section first records the running video's position, then switches mSectionId and
            // forwards the section to "course_change_video_refresh", which calls startPlay.
            Messenger.getDefault().register(viewModel, "course_change_section_refresh", ChangeSectionBean.class, new BindingConsumer<ChangeSectionBean>() {
                @Override
                public void call(ChangeSectionBean info) {
                    binding.replayvideo.setVisibility(View.GONE);
                    if (mSectionId == info.getSectionId()) {
                        if (mVodPlayer.isPlaying()) {
                            mVodPlayer.pause();
                            setPlayImgShow(false);
                            viewModel.exitVideo.set(true);
                            // Pausing stops the online rounds; the resume branch below restarts
                            // them after SPACE_TIME.
                            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                        } else {
                            setPlayImgShow(true);
                            // After a network loss the player was stopped, so a plain resume would
                            // not continue; the section is started again instead.
                            if (isNetError) {
                                startPlay(info);
                                isNetError = false;
                            } else {
                                mVodPlayer.resume();
                            }
                            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                            mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE_VIDEO, SPACE_TIME);
                        }
                    } else {
                        // Only a video that is mid-play has its position written into the list and
                        // its exit marked, so a finished or never-started section keeps its saved
                        // time.
                        if (mProgress > 0 && isHasVideo && !isComplete && mVodPlayer.isPlaying() && isPlaying) {
                            viewModel.mIsFinished = false;
                            viewModel.mProgress = mProgress;
                            viewModel.isStopOnline.set(true);
                            freshLastTime(mProgress, mSectionId);
                            viewModel.exitVideo.set(true);
                        }
                        // mSectionId is switched before forwarding so the player events of the new
                        // play are reported against the new section.
                        mSectionId = info.getSectionId();
                        Messenger.getDefault().send(info, "course_change_video_refresh");
                    }
                }
            });
            // Carries the answer of the mobile-data dialog: negativeCallback sends true, which
            // marks consent and restarts the current section, and positiveCallback sends false,
            // which closes the activity after 50 ms.
            Messenger.getDefault().register(viewModel, "KEY_NETWORK_CHANGE_ACTION", Boolean.class, new BindingConsumer<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        isMobileAndContinue = true;
                        if (mCurrentChangeSectionInfo != null) {
                            startPlay(mCurrentChangeSectionInfo);
                        } else {
                            ToastUtils.showShort("视频异常，请重试");
                            fragmentActivity.finish();
                        }
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragmentActivity.finish();
                            }
                        }, 50);
                    }
                }
            });
            // When the account is invalidated, a video that is mid-play is paused; audio-only and
            // idle states are left alone.
            Messenger.getDefault().register(viewModel, "ACCOUNT_INVALIDATION_KEY", new BindingAction() {
                @Override
                public void call() {
                    if (mCurrentChangeSectionInfo != null) {
                        if (mCurrentChangeSectionInfo.isHasVideo()) {
                            if (mVodPlayer.isPlaying() && isPlaying) {
                                setPlayPause();
                            }
                        }
                    }
                }
            });
            // 水印最大宽度为屏幕宽度的0.2
            int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.20);
            binding.activityDemandLogo.setMaxWidth(maxWidth);
        }
    }

    /**
     * Background handler for timers and exit work; the callback returns false, so Handler's own
     * handleMessage also runs afterwards.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // While isStopOnline is false, each round copies mProgress into the view model,
                // raises onlineVideo and schedules the next round; removing first keeps one round
                // pending.
                if (msg.what == MESSAGE_ONLINE_VIDEO) {
                    if (!viewModel.isStopOnline.get()) {
                        viewModel.mProgress = mProgress;
                        viewModel.mIsFinished = false;
                        viewModel.onlineVideo.set(true);
                        mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE_VIDEO, SPACE_TIME);
                    }
                } else if (msg.what == MESSAGE_EXIT_VIDEO) {
                    // Only for a video that is mid-play: stops the online rounds, passes the
                    // section id and progress to uiHandler so freshLastTime updates the list on
                    // the main thread, then raises exitVideo.
                    if (isHasVideo && !isComplete) {
                        viewModel.mIsFinished = false;
                        viewModel.mProgress = msg.arg2;
                        viewModel.isStopOnline.set(true);
                        mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                        Message message = Message.obtain(uiHandler, MESSAGE_EXIT_VIDEO, msg.arg1, msg.arg2);
                        message.sendToTarget();
                        viewModel.exitVideo.set(true);
                    }
                } else if (msg.what == MESSAGE_BAR_VISIBLE) {
                    // Shows the bars and restarts the 5000 ms hide countdown, so each new call
                    // extends the visible time.
                    Message message = Message.obtain(uiHandler, MESSAGE_BAR_VISIBLE);
                    message.sendToTarget();
                    mHandler.removeMessages(MESSAGE_BAR_INVISIBLE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_BAR_INVISIBLE, 5000);
                } else if (msg.what == MESSAGE_BAR_INVISIBLE) {
                    Message message = Message.obtain(uiHandler, MESSAGE_BAR_INVISIBLE);
                    message.sendToTarget();
                }
                return false;
            }
        };
        // onDestroy clears this handler's queue and quits its looper.
        mHandler = new Handler(handlerThread.getLooper(), mCallback);
        uiHandler = new UIHandler(this);
    }

    /**
     * Created on the main thread in initHandler, so it runs view updates there; the weak reference
     * is dereferenced without a null check, which relies on onDestroy clearing its queue.
     */
    static class UIHandler extends Handler {
        private WeakReference<CoursePlayFragment> mainActivityWeakReference;

        UIHandler(CoursePlayFragment mainActivity) {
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
                case MESSAGE_EXIT_VIDEO:
                    // freshLastTime takes progress first, so arg2 is passed before arg1.
                    mainActivityWeakReference.get().freshLastTime(msg.arg2, msg.arg1);
                    break;
            }
        }
    }

    /**
     * Only requests landscape; the layout change happens in onConfigurationChanged.
     */
    private void setFull() {
        fragmentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setHalf() {
        fragmentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Portrait layout: fixed video_height, no padding, the speed label hidden and the activity's
     * bar view shown again.
     */
    private void setHalfChange() {
        binding.activityDemandSpeedTv.setVisibility(View.GONE);
        isFull = false;
        fragmentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int height = getResources().getDimensionPixelOffset(R.dimen.video_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = height;
        binding.activityDemandVideoviewRl.setLayoutParams(layoutParams);
        binding.activityDemandVideoviewRl.setPadding(0, 0, 0, 0);
        if (mCurrentChangeSectionInfo != null) {
            viewModel.isShowYear.set(mCurrentChangeSectionInfo.isShowCourseYear());
        }
        // 水印最大宽度为屏幕宽度的0.2
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.20);
        binding.activityDemandLogo.setMaxWidth(maxWidth);
        if (statusBar != null) {
            statusBar.setVisibility(View.VISIBLE);
        }
    }

    private void setFullChange() {
        binding.activityDemandSpeedTv.setVisibility(View.VISIBLE);
        isFull = true;
        fragmentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.activityDemandVideoviewRl.setLayoutParams(layoutParams);
        // In landscape the video area is padded on the left by the status bar height, and the
        // activity's bar view is hidden.
        int crop = ImmersionBar.getStatusBarHeight(fragmentActivity);
        binding.activityDemandVideoviewRl.setPadding(crop, 0, 0, 0);
        if (mCurrentChangeSectionInfo != null) {
            viewModel.isShowYear.set(mCurrentChangeSectionInfo.isShowCourseYear());
        }
        // 水印最大宽度为屏幕宽度的0.2
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.20);
        binding.activityDemandLogo.setMaxWidth(maxWidth);
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新播放状态
     */
    private void freshPlayStatus() {
        // Clears the first section marked as playing and writes the item back at the same index so
        // the observable list notifies its bindings; later items are not checked.
        List<MultiItemViewModel> list = viewModel.items.get(0).observableCapterList;
        for (int i = 0; i < list.size(); i++) {
            MultiItemViewModel tempItem = list.get(i);
            if (tempItem instanceof CoursePlaySectionViewModel) {
                CoursePlaySectionViewModel tempSectionModel = (CoursePlaySectionViewModel) tempItem;
                if (tempSectionModel.isPlay()) {
                    tempSectionModel.setPlay(false);
                    viewModel.items.get(0).observableCapterList.set(i, tempSectionModel);
                    return;
                }
            }
        }
    }

    /**
     * 播放下一小节视频
     */
    private void playNextVideo() {
        // First pass finds the current section, second pass starts the first later section that
        // has video; for the list [A current, B without video, C with video] index becomes 1, B is
        // skipped and C starts. If the current section is not found, the search starts at item 0.
        boolean hasFound = false;
        List<MultiItemViewModel> list = viewModel.items.get(0).observableCapterList;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            MultiItemViewModel tempItem = list.get(i);
            if (tempItem instanceof CoursePlaySectionViewModel) {
                CoursePlaySectionViewModel tempSectionModel = (CoursePlaySectionViewModel) tempItem;
                CourseWareBean.CourseSection courseSection = (CourseWareBean.CourseSection) tempSectionModel.chapterInfo.get();
                if (courseSection.getSectionId() == mSectionId) {
                    index = i + 1;
                    break;
                }
            }
        }
        //依次向后查找第一个视频并自动播放
        for (int i = index; i < list.size(); i++) {
            MultiItemViewModel tempItem = list.get(i);
            if (tempItem instanceof CoursePlaySectionViewModel) {
                CoursePlaySectionViewModel tempSectionModel = (CoursePlaySectionViewModel) tempItem;
                CourseWareBean.CourseSection courseSection = (CourseWareBean.CourseSection) tempSectionModel.chapterInfo.get();
                if (courseSection.isHasVideo()) {
                    tempSectionModel.startPlayVideo(i, null);
                    hasFound = true;
                    break;
                }
            }
        }
        // With no later video, the replay button is shown and the play icon reset.
        if (!hasFound) {
            binding.replayvideo.setVisibility(View.VISIBLE);
            binding.replayvideo.setImageResource(R.mipmap.video_replay);
            setPlayImgShow(false);
        }
    }

    /**
     * Updates the first section with this id: its bean gets the new position, is wrapped in a
     * fresh ObservableField and the item is written back so the list redraws.
     */
    private void freshLastTime(int progress, int sectionId) {
        List<MultiItemViewModel> list = viewModel.items.get(0).observableCapterList;
        for (int i = 0; i < list.size(); i++) {
            MultiItemViewModel tempItem = list.get(i);
            if (tempItem instanceof CoursePlaySectionViewModel) {
                CoursePlaySectionViewModel tempSectionModel = (CoursePlaySectionViewModel) tempItem;
                CourseWareBean.CourseSection courseSection = (CourseWareBean.CourseSection) tempSectionModel.chapterInfo.get();
                if (courseSection.getSectionId() == sectionId) {
                    courseSection.setLastStudyTime(progress);
                    ObservableField<CourseWareBean.CourseSection> field = new ObservableField<>();
                    field.set(courseSection);
                    tempSectionModel.setChapterInfo(field);
                    viewModel.items.get(0).observableCapterList.set(i, tempSectionModel);
                    return;
                }
            }
        }
    }

    /**
     * Built on the UI thread because onPlayEnd can run from a delayed runnable; only the negative
     * button has a callback, which goes back to the first page and plays the next section.
     */
    private void showAleDialog() {
        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MaterialDialog.Builder(fragmentActivity).title(com.velmemex.res.R.string.change_video_tip)
                        .titleGravity(GravityEnum.CENTER)
                        .positiveColor(fragmentActivity.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                        .positiveText(com.velmemex.res.R.string.continue_do_practice)
                        .negativeColor(fragmentActivity.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                        .negativeText(com.velmemex.res.R.string.play_next_section)
                        .buttonsGravity(GravityEnum.CENTER)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                binding.viewPager.setCurrentItem(0, true);
                                playNextVideo();
                            }
                        })
                        .build().show();
            }
        });
    }

    /**
     * The config is applied only when the player is first created; view and listener are bound
     * again on every call.
     */
    private void getLivePlayer() {
        if (mVodPlayer == null) {
            TXVodPlayConfig config = new TXVodPlayConfig();
            // cache路径决定了缓存视频文件的目录
            config.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/videoCache");
            config.setMaxCacheItems(0);
            config.setConnectRetryCount(1);
            mVodPlayer = new TXVodPlayer(fragmentActivity);
            mVodPlayer.setConfig(config);
        }
        mVodPlayer.setPlayerView(binding.activityDemandVideoview);
        mVodPlayer.setVodListener(this);
    }

    /**
     * Asynchronous: permissionType changes only when the reply arrives, so a startPlay before then
     * does nothing.
     */
    private void checkPermission() {
        CourseAuthReq req = new CourseAuthReq();
        req.setClassId(UserClassInfoUtils.getUserSelectClassId());
        req.setCourseId(CourseUtils.getUserSelecCourseID());
        req.setToken(UserInfoUtils.getToken());
        RetrofitClient.getInstance().create(CourseService.class)
                .GetCoursePermission(req)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseAuthResp>(null) {
                    @Override
                    public void onSuccess(CourseAuthResp model) {
                        permissionType = model.getAccountStatus();
                    }
                });
    }

    /**
     * permissionType 1 plays any section; 2 and 3 play only audition sections, with the audition
     * tip, and otherwise stop the player, cancel the online rounds and show a message.
     */
    private void startPlay(final ChangeSectionBean info) {
        // Reset here and set again by playVideo from the section's MP3 path.
        isHaveMp3 = false;
        switch (permissionType) {
            case 1:
                viewModel.isViewShow.set(true);
                binding.auditionTips.setVisibility(View.GONE);
                playVideo(info);
                break;
            case 2:
                if (!info.isAudition()) {
                    viewModel.isViewShow.set(false);
                    binding.auditionTips.setVisibility(View.GONE);
                    viewModel.viewMiddleTips.set(getString(R.string.study_account_has_not_opening));
                    mVodPlayer.stopPlay(true);
                    mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                    isPaused = false;
                    if (mPageIndex == 2 || mPageIndex == 3) {
                        // A refused section still clears the deferred first play, so a later
                        // section starts directly.
                        mPageIndex = -mPageIndex;
                    }
                    return;
                } else {
                    viewModel.isViewShow.set(true);
                    binding.auditionTips.setVisibility(View.VISIBLE);
                    binding.auditionTips.setText(getString(R.string.study_account_can_audition));
                    playVideo(info);
                }
                break;
            case 3:
                if (info.isAudition()) {
                    viewModel.isViewShow.set(true);
                    binding.auditionTips.setVisibility(View.VISIBLE);
                    binding.auditionTips.setText(getString(R.string.study_account_can_audition));
                    playVideo(info);
                } else {
                    viewModel.isViewShow.set(false);
                    binding.auditionTips.setVisibility(View.GONE);
                    viewModel.viewMiddleTips.set(getString(R.string.study_account_out_date));
                    mVodPlayer.stopPlay(true);
                    mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                }
                // In case 3 these run after both branches, so even an audition play clears
                // isPaused and negates the page index.
                isPaused = false;
                if (mPageIndex == 2 || mPageIndex == 3) {
                    mPageIndex = -mPageIndex;
                }
                return;
        }
    }

    /**
     * Checks in order: a section without video shows a message; mobile data without consent shows
     * the dialog; page index 2 or 3 shows a play button once; otherwise playback is prepared and
     * the source chosen, unless onPause set isPaused.
     */
    private void playVideo(final ChangeSectionBean info) {
        if (!info.isHasVideo()) {
            viewModel.isViewShow.set(false);
            viewModel.viewMiddleTips.set(getString(R.string.video_maintain));
            isHasVideo = false;
            // Clearing the current section disables replay, the audio/video toggles and the share
            // button for this section.
            mCurrentChangeSectionInfo = null;
            mVodPlayer.stopPlay(true);
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            isPaused = false;
            if (mPageIndex == 2 || mPageIndex == 3) {
                mPageIndex = -mPageIndex;
            }
            return;
        }
        if (info == null) {
            ToastUtils.showShort("视频异常，请重试");
            fragmentActivity.finish();
            isPaused = false;
            return;
        } else {
            mCurrentChangeSectionInfo = info;
            // The dialog's answer comes back on "KEY_NETWORK_CHANGE_ACTION", which calls startPlay
            // again after setting isMobileAndContinue.
            if (Internet.getInstance().isMobile(mContext) && !isMobileAndContinue) {
                materialDialogUtils.showNewWorkDialog(negativeCallback, positiveCallback);
                isPaused = false;
                return;
            }
            // When opened on page 2 or 3 the first play is not started; negating the index lets
            // the next call play. For example mPageIndex 2 becomes -2 and the replay button shows
            // the play icon; tapping it reaches the branch below.
            if (mPageIndex == 2 || mPageIndex == 3) {
                mHandler.sendEmptyMessage(MESSAGE_BAR_INVISIBLE);
                mPageIndex = -mPageIndex;
                fragmentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.replayvideo.setVisibility(View.VISIBLE);
                        binding.replayvideo.setImageResource(R.mipmap.live_state_to_play);
                    }
                });
                isPaused = false;
                return;
            } else {
                isHasVideo = true;
                isComplete = false;
                viewModel.isViewShow.set(true);
                viewModel.isShowYear.set(info.isShowCourseYear());
                // For a saved time of 95 s, mProgress becomes 95 and mIsNeedSeek true, so playback
                // seeks to 95 once the play-start event arrives.
                mProgress = info.getLastStudyTime();
                if (mProgress > 0) {
                    mIsNeedSeek = true;
                } else {
                    mIsNeedSeek = false;
                }
                playSpeed = UserInfoUtils.getUserPlaySpeed();
                fragmentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVodPlayer.setRate(playSpeed);
                        setLoadIngLLShow(true);
                        Calendar calendar = Calendar.getInstance();
                        // The year label is taken from the device clock, not from the section.
                        binding.activityDemandCourseParticularYear.setText(String.format("%s%s", calendar.get(Calendar.YEAR), "年课程"));
                        binding.activityDemandSpeedTv.setText(playSpeed + "X");
                        binding.activityDemandPlaySmallImg.setImageResource(R.drawable.video_click_pause);
                    }
                });
                String path = getLocalPath(mCurrentChangeSectionInfo);
                if (StringUtils.isEmpty(info.getMP3Path())) {
                    isHaveMp3 = false;
                    viewModel.setAudioVisibility(false);
                } else {
                    isHaveMp3 = true;
                    viewModel.setAudioVisibility(true);
                }
                // The flag is read and then cleared, so it ends up true only if audio is actually
                // chosen below.
                boolean playMp3 = viewModel.isShowMp3Player.get();
                viewModel.isShowMp3Player.set(false);
                // In audio mode the MP3 path takes precedence over a downloaded file and over the network URL.
                if (playMp3 && !StringUtils.isEmpty(info.getMP3Path())) {
                    //播放音频
                    viewModel.isShowMp3Player.set(true);
                    viewModel.setAudioVisibility(false);
                    // mViewType is set to 8 for MP3, 9 for a downloaded file and 1 for the network
                    // URL.
                    viewModel.mViewType.set(8);
                    fragmentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.activityDemandLogo.setVisibility(View.INVISIBLE);
                            mVodPlayer.startPlay(info.getMP3Path());
                            binding.mp3pic.startAnimation(rotate);
                        }
                    });
                } else if (path != null) {
                    // onPause set isPaused while the fragment was hidden, so nothing starts and
                    // the online rounds are not scheduled; the user taps the play button instead.
                    if (isPaused) {
                        mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                        isPaused = false;
                        fragmentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadIngLLShow(false);
                                binding.replayvideo.setVisibility(View.VISIBLE);
                                binding.replayvideo.setImageResource(R.mipmap.live_state_to_play);
                            }
                        });
                        return;
                    } else {
                        //播放本地
                        viewModel.mViewType.set(9);
                        fragmentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.activityDemandLogo.setVisibility(View.VISIBLE);
                                // The downloaded path is turned into a file URI for the player.
                                mVodPlayer.startPlay("file://" + path);
                            }
                        });
                    }
                } else {
                    if (isPaused) {
                        mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                        isPaused = false;
                        fragmentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadIngLLShow(false);
                                binding.replayvideo.setVisibility(View.VISIBLE);
                                binding.replayvideo.setImageResource(R.mipmap.live_state_to_play);
                            }
                        });
                        return;
                    } else {
                        //播放网络
                        viewModel.mViewType.set(1);
                        fragmentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVodPlayer.startPlay(info.getURL());
                                binding.activityDemandLogo.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
                // The view model receives the saved position and runs enterVideoRequest on the UI
                // thread.
                fragmentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.mProgress = info.getLastStudyTime();
                        viewModel.enterVideoRequest();
                    }
                });
                // Enables the online rounds, schedules the first one after SPACE_TIME, and shows
                // the bars, which also arms the 5 s hide timer.
                viewModel.isStopOnline.set(false);
                mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
                mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE_VIDEO, SPACE_TIME);
                mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
            }
        }
    }

    /**
     * The listener is set again on every update; the seekbar's maximum equals the duration in
     * seconds.
     */
    private void setTimeShow(int duration, int progress) {
        setPlayTimeShow(progress);
        setDurationTimeShow(duration);
        binding.activityDemandSeekbar.setMax(duration);
        binding.activityDemandSeekbar.setProgress(progress);
        binding.activityDemandSeekbar.setOnSeekBarChangeListener(mSeekBarListener);
    }

    /**
     * 设置当前播放时的展示时间
     *
     * @param progress
     */
    private void setPlayTimeShow(int progress) {
        // isAdded guards getResources after detach. For 3725 s: hour 1, 3725 % 3600 / 60 = 2
        // minutes and 3725 % 60 = 5 seconds, using the h:m:s format; 125 s uses the m:s format
        // with 2 and 5.
        if (isAdded()) {
            int hour = progress / 3600;
            String time;
            if (hour > 0) {
                time = String.format(getResources().getString(R.string.date_format_hms), hour, progress % 3600 / 60, progress % 60);
            } else {
                time = String.format(getResources().getString(R.string.date_format_ms), progress / 60, progress % 60);
            }
            binding.activityDemandHasplayTimeTv.setText(time);
        }
    }

    /**
     * 设置视频总时长
     *
     * @param duration
     */
    private void setDurationTimeShow(int duration) {
        if (isAdded()) {
            // Formats the duration with the same hour split as setPlayTimeShow.
            int hour = duration / 3600;
            String time;
            if (hour > 0) {
                time = String.format(getResources().getString(R.string.date_format_hms), hour, duration % 3600 / 60, duration % 60);
            } else {
                time = String.format(getResources().getString(R.string.date_format_ms), duration / 60, duration % 60);
            }
            binding.activityDemandAllTimeTv.setText(time);
        }
    }

    /**
     * 视频播放开始
     */
    private void setPlayEventStart() {
        setLoadIngLLShow(false);
        // The saved time is checked again because the section may have no position to return to.
        if (mCurrentChangeSectionInfo != null && mIsNeedSeek) {
            if (mCurrentChangeSectionInfo.getLastStudyTime() > 0) {
                mVodPlayer.seek(mCurrentChangeSectionInfo.getLastStudyTime());
                mIsNeedSeek = false;
            }
        }
    }

    /**
     * 加载中progress是否显示
     *
     * @param isShow
     */
    private void setLoadIngLLShow(final boolean isShow) {
        if (isShow) {
            binding.activityDemandLoadingLl.setVisibility(View.VISIBLE);
        } else {
            binding.activityDemandLoadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * The icon shows the action available, the pause icon while playing; the cover only spins in
     * audio mode.
     */
    private void setPlayImgShow(final boolean isPlay) {
        if (isPlay) {
            binding.activityDemandPlaySmallImg.setImageResource(R.drawable.video_click_pause);
        } else {
            binding.activityDemandPlaySmallImg.setImageResource(R.drawable.video_click_play);
        }
        if (viewModel.isShowMp3Player.get()) {
            if (isPlay) {
                binding.mp3pic.startAnimation(rotate);
            } else {
                binding.mp3pic.clearAnimation();
            }
        }
    }

    /**
     * Title and back keep their layout space when hidden while the progress row collapses; share
     * is only ever made visible here, and the audio button follows the bars only when the section
     * has MP3 and video is showing.
     */
    private void setBarVisibility(final boolean isVisible) {
        binding.activityDemandTitleRl.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        binding.activityDemandProgressRl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.videoBack.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        if (mCurrentChangeSectionInfo != null) {
            binding.videoShare.setVisibility(View.VISIBLE);
        }
        if (isHaveMp3 && !viewModel.isShowMp3Player.get()) {
            viewModel.setAudioVisibility(isVisible);
        }
    }

    /**
     * Resumes only if the player is idle and the last progress event was mid-play; false tells
     * setVideoViewPlay that it is not playing, so it resumes.
     */
    private void setPlayResume() {
        viewModel.mProgress = mProgress;
        if (!mVodPlayer.isPlaying() && isPlaying) {
            setVideoViewPlay(false);
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE_VIDEO, SPACE_TIME);
        }
    }

    /**
     * true tells setVideoViewPlay that it is playing, so it pauses; the replay button is hidden
     * either way.
     */
    private void setPlayPause() {
        viewModel.mProgress = mProgress;
        binding.replayvideo.setVisibility(View.GONE);
        if (mVodPlayer.isPlaying() && isPlaying) {
            setVideoViewPlay(true);
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
        }
    }

    /**
     * After this getLivePlayer would build a new player, because mVodPlayer is null.
     */
    private void setPlayDestroy() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (binding.activityDemandVideoview != null) {
            binding.activityDemandVideoview.removeVideoView();
            binding.activityDemandVideoview.onDestroy();
        }
        mVodPlayer = null;
    }

    /**
     * 暂停或继续视频播放
     *
     * @param isPlaying
     */
    private void setVideoViewPlay(boolean isPlaying) {
        //给列表发送开始停止播放的通知
        SectionIdAndStatus status = new SectionIdAndStatus();
        // The parameter is the current state: true pauses, raises exitVideo and stops the online
        // rounds; false resumes, calls enterVideoRequest and schedules the next round. Either way
        // the list is told the new state.
        status.setSectionId(mSectionId);
        if (isPlaying) {
            setPlayImgShow(false);
            mVodPlayer.pause();
            status.setPlay(false);
            viewModel.exitVideo.set(true);
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
        } else {
            setPlayImgShow(true);
            mVodPlayer.resume();
            status.setPlay(true);
            viewModel.enterVideoRequest();
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE_VIDEO, SPACE_TIME);
        }
        Messenger.getDefault().send(status, "KEY_REFRESH_PLAY_STATE");
    }

    /**
     * 播放progress回调
     */
    private void setPlayEventProgress(Bundle bundle) {
        // Duration is raised to progress if it is shorter; at 300 s progress with a 298 s duration
        // it becomes 300 and isPlaying turns false. mProgress is updated before the drag and time
        // filters so the other paths still see the latest position.
        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
        int duration = bundle.getInt("EVT_PLAY_DURATION");
        videoTotalTime = duration;
        if (progress >= duration) {
            duration = progress;
        }
        mProgress = progress;
        if (progress != duration) {
            isPlaying = true;
        } else {
            isPlaying = false;
        }
        if (mStartSeek) {
            return;
        }
        long curTS = System.currentTimeMillis();
        // 避免滑动进度条松开的瞬间可能存在滑动条跳动问题，进度更新500ms之内不要更新
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        // Because the stamp moves on every accepted update, the bar and labels refresh at most
        // once per 500 ms.
        mTrackingTouchTS = curTS;
        setTimeShow(duration, progress);
    }

    @Override
    public boolean isBackPressed() {
        if (isFull) {
            setHalf();
            return true;
        } else {
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            Messenger.getDefault().sendNoMsg("KEY_SUBMIT_TEST_RESULT");
            isBackPlayer = true;
            if (!Internet.getInstance().isConnectingToInternet(getActivity()) || StringUtils.isEmpty(viewModel.getmKeyId())) {
                fragmentActivity.finish();
                return true;
            } else {
                if (isHasVideo && !isComplete && mVodPlayer.isPlaying() && isPlaying) {
                    viewModel.backStatus.postValue(CoursePlayViewModel.STATUS.ReadyBack);
                    Message message = new Message();
                    message.what = MESSAGE_EXIT_VIDEO;
                    message.arg1 = mSectionId;
                    message.arg2 = mProgress;
                    mHandler.sendMessage(message);
                    return true;
                } else {
                    fragmentActivity.finish();
                    return super.isBackPressed();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isBackPlayer) {
            return;
        }
        if (isHasVideo && !viewModel.isShowMp3Player.get()) {
            mCurrentIsPlay = mVodPlayer.isPlaying();
            setPlayPause();
        }
        if (isHasVideo && viewModel.isShowMp3Player.get()) {
            if (viewModel.isJumpOtherFunction.get()) {
                mCurrentIsPlay = mVodPlayer.isPlaying();
                setPlayPause();
                binding.mp3pic.clearAnimation();
            }
        }
        if (!viewModel.isJumpOtherFunction.get()) {
            isPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHasVideo && !viewModel.isShowMp3Player.get() && mCurrentIsPlay) {
            setPlayResume();
        }
        if (isHasVideo && viewModel.isShowMp3Player.get()) {
            if (viewModel.isJumpOtherFunction.get()) {
                if (mCurrentIsPlay) {
                    setPlayResume();
                    binding.mp3pic.startAnimation(rotate);
                }
            }
        }
        viewModel.isJumpOtherFunction.set(false);
        mCurrentIsPlay = false;
        isPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setPlayDestroy();
        binding.mp3pic.clearAnimation();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quitSafely();
        uiHandler.removeCallbacksAndMessages(null);
        NetworkManager.getInstance().unRegisterObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void changeSpeed() {
        // Steps through the cycle 0.75, 1.0, 1.25, 1.5, 2.0: 1.5 + 0.25 = 1.75 is raised to 2.0,
        // and 2.0 + 0.25 = 2.25 exceeds 2 and drops to 0.75. Quarter steps are exact in float, so
        // the equality test holds.
        playSpeed = playSpeed + 0.25f;
        if (playSpeed > 2) {
            playSpeed = (float) (playSpeed - 1.5);
        } else if (playSpeed == 1.75) {
            playSpeed = 2.0f;
        }
        mVodPlayer.setRate(playSpeed);
        binding.activityDemandSpeedTv.setText(playSpeed + "X");
        float tempPlaySpeed = playSpeed;
        // A whole speed such as 2.0 is shown as 2, others such as 1.25 as written.
        if (tempPlaySpeed == (int) tempPlaySpeed) {
            ToastUtils.showShort("当前正以" + ((int) tempPlaySpeed) + "倍速度播放");
        } else {
            ToastUtils.showShort("当前正以" + tempPlaySpeed + "倍速度播放");
        }
        UserInfoUtils.saveUserPlaySpeed(playSpeed);
    }

    @Override
    public void playPause() {
        // Showing the bars also arms the 5 s hide timer; when isPlaying is true, the player's own
        // state decides between pause and resume.
        viewModel.mProgress = mProgress;
        mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
        if (isPlaying) {
            // When not isPlaying (ended, or no progress yet), restart from the section's source because there
            // is nothing to resume.
            setVideoViewPlay(mVodPlayer.isPlaying());
        } else {
            if (mCurrentChangeSectionInfo != null) {
                // The source order matches playVideo: MP3 in audio mode, then a downloaded file,
                // then the URL.
                String path = getLocalPath(mCurrentChangeSectionInfo);
                if (viewModel.isShowMp3Player.get() && !StringUtils.isEmpty(mCurrentChangeSectionInfo.getMP3Path())) {
                    mVodPlayer.startPlay(mCurrentChangeSectionInfo.getMP3Path());
                } else if (path != null) {
                    mVodPlayer.startPlay("file://" + path);
                } else {
                    mVodPlayer.startPlay(mCurrentChangeSectionInfo.getURL());
                }
            }
        }
    }

    @Override
    public void fullHalf() {
        mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
        if (isFull) {
            setHalf();
        } else {
            setFull();
        }
    }

    @Override
    public void back() {
        if (isFull) {
            setHalf();
            mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
        } else {
            mHandler.removeMessages(MESSAGE_ONLINE_VIDEO);
            isBackPlayer = true;
            Messenger.getDefault().sendNoMsg("KEY_SUBMIT_TEST_RESULT");
            if (!Internet.getInstance().isConnectingToInternet(getActivity()) || StringUtils.isEmpty(viewModel.getmKeyId())) {
                fragmentActivity.finish();
            } else {
                if (isHasVideo && !isComplete && mVodPlayer.isPlaying() && isPlaying) {
                    viewModel.backStatus.postValue(CoursePlayViewModel.STATUS.ReadyBack);
                    Message message = new Message();
                    message.what = MESSAGE_EXIT_VIDEO;
                    message.arg1 = mSectionId;
                    message.arg2 = mProgress;
                    mHandler.sendMessage(message);
                } else {
                    fragmentActivity.finish();
                }
            }
        }
    }

    @Override
    public void otherBack() {
        Messenger.getDefault().sendNoMsg("KEY_SUBMIT_TEST_RESULT");
        fragmentActivity.finish();
    }

    @Override
    public void share() {
        if (isFull) {
            setHalf();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.shareMethod();
                }
            }, 1000);
        } else {
            viewModel.shareMethod();
        }
    }

    @Override
    public void showBar() {
        mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // setFullTransaction updates isFull first, which setPadding and setFullImgShow then read.
        setFullTransaction();
    }


    private void setFullTransaction() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullChange();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setHalfChange();
        }
        setPadding();
        setFullImgShow();
    }

    /**
     * In portrait the title row is also pushed down by the status bar height.
     */
    private void setPadding() {
        if (isFull) {
            binding.activityDemandTitleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            binding.activityDemandTitleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12) + StatusBarCompat.getStatusBarHeight(mContext), 0, 0);
        }
    }

    private void setFullImgShow() {
        if (isFull) {
            binding.activityDemandFullImg.setImageResource(R.mipmap.video_half);
        } else {
            binding.activityDemandFullImg.setImageResource(R.drawable.video_fullscreen);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Each new touch lets the next scroll pick the gesture, and a progress gesture starts from
        // the current position.
        firstScroll = true;
        playingTime = mProgress;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // On the first scroll a mostly horizontal move selects progress; a vertical move in the
        // right 2/5 selects volume and in the left 2/5 brightness. With a 1000 px wide view that
        // means x > 600 or x < 400; the middle fifth selects nothing.
        float mOldX = e1.getX();// 获取点击事件距离控件左边的距离，即横坐标
        // 判断是否是"第一次"滑动
        if (firstScroll) {// 横向的距离变化大则调整进度，纵向的变化大则调整音量
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
            } else {
                if (mOldX > binding.activityDemandVideoview.getWidth() * 3.0 / 5) {// 音量
                    binding.gestureVolumeLayout.setVisibility(View.VISIBLE);
                    binding.gestureBrightLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                } else if (mOldX < binding.activityDemandVideoview.getWidth() * 2.0 / 5) {// 亮度
                    binding.gestureBrightLayout.setVisibility(View.VISIBLE);
                    binding.gestureVolumeLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                }
            }
        }
        // 如果每次触摸屏幕后第一次scroll是调节进度，那之后的scroll事件都处理进度，直到离开屏幕执行下一次操作
        if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
            // distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
            if (videoTotalTime == 0) {
                return false;
            }
            if (binding.activityDemandTitleRl.getVisibility() == View.INVISIBLE) {
                setBarVisibility(true);
            }
            isSeekFromView = true;
            // Each qualifying scroll moves by 1/50 of the duration, 12 s for a 600 s video, once
            // the move reaches STEP_PROGRESS dp converted to pixels.
            float step = videoTotalTime / 50f;
            if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向移动大于纵向移动
                if (distanceX >= DensityUtil.dip2px(getActivity(), STEP_PROGRESS)) {// 快退，用步长控制改变速度，可微调
                    if (playingTime > step) {// 避免为负数
                        playingTime = playingTime - step;
                    } else {
                        playingTime = 0;
                    }
                } else if (distanceX <= -DensityUtil.dip2px(getActivity(), STEP_PROGRESS)) {// 快进
                    // Forward steps stop once less than one step remains: with 600 s and a 12 s
                    // step, a target of 590 s does not advance.
                    if (playingTime < videoTotalTime - step) {// 避免超过总时长
                        playingTime = playingTime + step;
                    }
                }
                if (playingTime < 0) {
                    playingTime = 0;
                }
            }
            // The bar and labels follow the gesture; the seek happens only on ACTION_UP.
            setTimeShow(videoTotalTime, (int) playingTime);
        } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {// 如果每次触摸屏幕后第一次scroll是调节音量，那之后的scroll事件都处理音量调节，直到离开屏幕执行下一次操作
            // The volume is re-read on each event so changes from the hardware keys are kept; each
            // qualifying event moves one unit.
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值
            if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
                if (distanceY >= DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但是横向向上滑动的时候y是减小的
                    if (currentVolume < maxVolume) {// 为避免调节过快，distanceY应大于一个设定值
                        currentVolume++;
                    }
                    binding.gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_volume);
                } else if (distanceY <= -DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {// 音量调小
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {// 静音，设定静音独有的图片
                            binding.gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_silence);
                        }
                    }
                }
                // Integer percentage: 7 of a maximum of 15 gives 700 / 15 = 46%.
                int percentage = (currentVolume * 100) / maxVolume;
                binding.getureTvVolumePercentage.setText(percentage + "%");
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }

        } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 如果每次触摸屏幕后第一次scroll是调节亮度，那之后的scroll事件都处理亮度调节，直到离开屏幕执行下一次操作
            binding.gestureIvPlayerBright.setImageResource(R.drawable.souhu_player_bright);
            // The system value is on a 0 to 255 scale, so 128 seeds 0.50; a missing or zero value
            // becomes 0.5.
            if (mBrightness < 0) {
                mBrightness = getSystemBrightness() / 255.0f;
                if (mBrightness <= 0) {
                    mBrightness = 0.5f;
                }
                if (mBrightness < 0.01f) {
                    mBrightness = 0.01f;
                }
            }
            WindowManager.LayoutParams lpa = fragmentActivity.getWindow().getAttributes();
            // distanceY is positive when the finger moves up, so upward raises brightness; a
            // full-height swipe changes it by 1.0, clamped to 0.01 to 1.0, and only this window's
            // brightness is set.
            mBrightness += distanceY / binding.activityDemandVideoview.getHeight();
            if (mBrightness > 1.0f) {
                mBrightness = 1.0f;
            } else if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }
            lpa.screenBrightness = mBrightness;
            fragmentActivity.getWindow().setAttributes(lpa);
            binding.getureTvBrightPercentage.setText(((int) (mBrightness * 100)) + "%");
        }
        firstScroll = false;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /**
     * 设置滑动后视频的播放和view的隐藏
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //手指离开时执行下面的方法
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            GESTURE_FLAG = 0; // 手指离开，会隐藏掉对应的控制面板
            // 手指离开屏幕时，隐藏控制面板
            binding.gestureBrightLayout.setVisibility(View.GONE);
            binding.gestureVolumeLayout.setVisibility(View.GONE);
            if (isSeekFromView) {
                mVodPlayer.seek(playingTime);
                mHandler.sendEmptyMessage(MESSAGE_BAR_VISIBLE);
            }
            isSeekFromView = false;
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private float getSystemBrightness() {
        // A missing setting yields 0, which the brightness gesture replaces with 0.5.
        float systemBrightness;
        try {
            systemBrightness = Settings.System.getFloat(fragmentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            systemBrightness = 0;
        }
        return systemBrightness;
    }

    /**
     * Returns the save path of the first download for the same video id that has finished with
     * SUCCESS; null makes the callers stream instead.
     */
    private String getLocalPath(ChangeSectionBean value) {
        List<DownloadInfoBean> downloadInfoList = DownloadService.getDownloadManager(getActivity()).getDownloadInfoList();
        for (DownloadInfoBean info : downloadInfoList) {
            if (info.getVideoId() == value.getVideoId() && info.getState() == HttpHandler.State.SUCCESS) {
                return info.getFileSavePath();
            }
        }
        return null;
    }

    /**
     * The negative button sends true and the positive button false on "KEY_NETWORK_CHANGE_ACTION",
     * handled by the receiver in initData.
     */
    private MaterialDialog.SingleButtonCallback negativeCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            materialDialogUtils.dismissNewWorkDialog();
            Messenger.getDefault().send(true, "KEY_NETWORK_CHANGE_ACTION");
        }
    };
    private MaterialDialog.SingleButtonCallback positiveCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            materialDialogUtils.dismissNewWorkDialog();
            Messenger.getDefault().send(false, "KEY_NETWORK_CHANGE_ACTION");
        }
    };

    @Network(netType = NetType.MOBILE)
    public void onMobileChanged(NetType netType) {
        switch (netType) {
            case WIFI:
                materialDialogUtils.dismissNetWorkDialog();
                break;
            case MOBILE:
                if (Internet.getInstance().isMobile(mContext) && !isMobileAndContinue) {
                    materialDialogUtils.showNewWorkDialog(negativeCallback, positiveCallback);
                }
                break;
            case NONE:
                KLog.e(TAG, "Mobile监控：NONE CONNECT");
                break;
        }
    }
}
