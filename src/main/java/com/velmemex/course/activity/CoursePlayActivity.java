package com.velmemex.course.activity;

import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import androidx.fragment.app.Fragment;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.timeSlice.TimeSliceConfirm;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.fragment.CourseLectureFragment;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
                                implements ITXVodPlayListener,
                                            CoursePlayActivityViewModel.VideoActionListener,
                                            GestureDetector.OnGestureListener,
                                            View.OnTouchListener {

    private final static String TAG = "NewCoursePlayActivity";

    private final static String TAG_LAN_ZHOU = "LanZhou";

    private static final long FORBID_CLICK_TIME_INTERVAL = 1000;
    /**
     * 5 * 1000 = 5000; the heartbeat below is built the same way, 20 * 1000 = 20000.
     */
    private static final int CONTROL_BAR_AUTO_DISAPPEAR_TIME = 5 * 1000;
    private static final int VIDEO_HEART_BEAT_INTERVAL = 20 * 1000;
    private static final int VIDEO_CACHE_NUMBER = 0;

    private final static int PAGE_INDEX_CHAPTER = 0;
    private final static int PAGE_INDEX_LECTURE = 1;
    private final static int PAGE_INDEX_PRACTICE = 2;

    /**
     * The codes are not ordered by severity (normal is 1, no purchase right is 2, expired is 3),
     * so compare against these constants, never by greater or less than.
     */
    private final static int ACCOUNT_AUTH_NONE = 2;//无权限购买
    private final static int ACCOUNT_AUTH_NORMAL = 1;//正常
    private final static int ACCOUNT_AUTH_OUT_OF_DATE = 3;//过期

    private static final int SOURCE_TYPE_PLATFORM_ANDROID = 2;

    /**
     * Each message code must stay unique, or one message type would be handled as another.
     */
    private final static int MESSAGE_ENTER_VIDEO = 1;
    private final static int MESSAGE_ONLINE_VIDEO = 2;
    private final static int MESSAGE_EXIT_VIDEO = 3;
    private final static int MESSAGE_VISIBLE_BAR = 4;       // 显示控制栏
    private final static int MESSAGE_INVISIBLE_BAR = 5;     // 隐藏控制栏
    private final static int MESSAGE_SHOW_SOCKET_WINDOW = 6;

    private static final int GESTURE_MODIFY_VOLUME = 1;
    private static final int GESTURE_MODIFY_BRIGHT = 2;
    private static final int GESTURE_MODIFY_PROGRESS = 3;

    private static final int SUBMIT_TYPE_NORMAL = 0;
    private static final int SUBMIT_TYPE_STOP_OR_PAUSE = 1;
    private static final int SUBMIT_TYPE_COMPLETE = 2;

    private static final int STATUS_IN_LAST_TIME_RANGE = 0;
    private static final int STATUS_IN_NEXT_TIME_RANGE = 1;
    /**
     * -1 sits outside the 0/1 range used for the last and next time range, so it stays apart from
     * both.
     */
    private static final int STATUS_NONE_OF_ANY_TIME_RANGE = -1;

    private static final float STEP_VOLUME = 2f;
    private static final float STEP_PROGRESS = 2f;

    /**
     * Entries follow PAGE_INDEX_CHAPTER, PAGE_INDEX_LECTURE and PAGE_INDEX_PRACTICE (0, 1, 2);
     * reordering either side mislabels the tabs.
     */
    private final int[] title = {com.velmemex.course.R.string.course_section_chapter, com.velmemex.course.R.string.course_section_lecture, com.velmemex.course.R.string.course_section_exercise};
    private List<Fragment> fragments = new ArrayList<>();
    private AudioManager audioManager;
    CourseLectureFragment lectureFragment;
    CoursePracticeFragment practiceFragment;
    CourseCatalogFragment catalogFragment;

    CourseWareBean.CourseSection currentSection = null;

    //当前是否为视频播放模式
    private boolean isCurrentVideoPlayMode = true;
    //是否允许移动网络播放
    private boolean continuePlayWhenMobile = false;

    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private String mHeartBeatKeyId;
    private double scrollSeconds;
    private double widthPerSecond;

    TXVodPlayer vodPlayer;

    CustomViewPager viewPager;

    public int chapterId;
    public int sectionId;
    public int courseId;
    public String courseName;
    public int pageIndex;

    private int currentVolume;
    private int maxVolume;
    private int currentProgress = 0;
    private int maxProgress;
    private float playingTime;
    private float playSpeed;
    private int permissionType = 0;//是否有权限
    /**
     * 0 means no gesture chosen yet; the GESTURE_MODIFY_* values start at 1 so they never clash
     * with this start state.
     */
    private int GESTURE_FLAG = 0;
    /**
     * -1f equals WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, so the window keeps the
     * system brightness until a gesture sets a value.
     */
    private float mBrightness = -1f;
    private boolean firstScroll = false;
    private int videoTotalTime;
    private boolean playerIsPlaying;
    private boolean needSeek;
    private GestureDetector gestureDetector;
    private boolean isSeekFromView;
    private boolean onTouch = false;
    //视频是否可以拖动
    private boolean isCanDragProgress = false;
    private int userSelectedClassId;

    private boolean isFull = false;
    //是否处于暂停状态
    private boolean isPaused = false;
    private long mTrackingTouchTS = 0;
    private boolean isComplete = false;
    private boolean isCanSubmit = false;
    private boolean isError = false;

    private int vodOnlineCheckId;

    //重播标志
    private boolean isReplay;
    //记录播放器心跳请求是否成功
    private boolean isBeatEnterFail = false;
    private boolean isBeatEnterCallBack = true;
    private int tempChildPosition = 0;

    private int watchViewType;

    private boolean isDealWithLogin = false;

    // 是否处于长按状态
    private boolean isLongPressStatus = false;

    private Animation mp3Animation;
    private int playerWith = 0;
    private int playerHeight = 0;

    private boolean firstTouch = false;

    //处理隐藏控制框的handler
    private final Handler uiHandler = new Handler();
    /**
     * Kept as one final instance so the exact object posted to uiHandler can later be removed with
     * removeCallbacks; a new lambda each time could not be cancelled.
     */
    private final Runnable autoDisappearRunnable = () -> showOrHideControlBar(false);

    private CourseWareListRequest wareListRequest = null;

    private TimeSliceConfirm timeSliceConfirm;
    //存储上个时间节点
    private ClassConfigResponse.VerifyTime lastTimeRange;
    private int currentGroupPosition;
    private int currentChildPosition;

    //当前登录的用户ID
    private int mUserId = 0;
    //当前登录的用户PHONE
    private String mUserPhone = "";

    private MaterialDialogUtils dialogUtils;

    private boolean isSeeking = false;
    //记录暂停状态
    private boolean isPausedBeforeOnPause = false;
}
