package com.velmemex.course.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.activity.FaceRecordActivity;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.network.NetType;
import com.velmemex.base.network.Network;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.view.CustomViewPager;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
        implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    public int pageIndex;

    private boolean is4GMode;
    TXVodPlayer vodPlayer;
    CourseCatalogFragment catalogFragment;
    CustomViewPager viewPager;
    private int currentGroupPosition;
    private int currentChildPosition;
    CourseWareBean.CourseSection currentSection = null;
    private boolean isCurrentVideoPlayMode = true;
    private boolean continuePlayWhenMobile = false;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private float playingTime;
    /**
     * 是否观看视频快进检测
     */
    private boolean isSeeking;
    private boolean isReplay;

    private int videoTotalTime;
    private double widthPerSecond;
    private double scrollSeconds;
    private int GESTURE_FLAG = 0;// 1,调节音量;2,调节亮度;3,调节进度
    /**
     * 定义当前的音量
     */
    private int currentVolume;
    /**
     * 系统的最大音量
     */
    private int maxVolume;
    /**
     * 音频管理
     */
    private AudioManager audioManager;
    /**
     * 屏幕亮度
     */
    private float mBrightness = -1f;
    /**
     * 手势控制器
     */
    private GestureDetector gestureDetector;
    private boolean firstScroll = false;
    private int currentProgress = 0;
    private boolean onTouch = false;
    private long doubleIntervalTime;
    private boolean isSeekFromView;
    private boolean isCanDragProgress = false;
    private int maxProgress;
    private boolean isFull = false;
    private boolean isPaused = false;
    private boolean isLongPressStatus = false;
    private int playerWith = 0;
    private int playerHeight = 0;
    private boolean firstTouch = false;
    private int mUserId = 0;
    private String mUserPhone = "";
    private boolean isPausedBeforeOnPause = false;
    private boolean isWatchInOrder;

    /**
     * 自动播放下一节课
     */
    private void autoPlayNextVideo(int groupIndex, int childIndex) {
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
                                // Mode 0 allows one second of slack: 1 remaining second passes, 2
                                // stops playback and shows the dialog. Modes other than 0 and 1
                                // skip the time check entirely.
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
                    // A section without video that passes the practice check is still marked in
                    // the catalog, and the scan moves on to the next section instead of returning.
                    isReplay = false;
                    catalogFragment.updatePlayState(i, q);
                    if (q == modelList.get(i).getCourseSectionList().size() - 1) {
                        break;
                    }
                }
                q = 0;
            }
        }

        // Reached only when no later section with video was found. groupIndex and childIndex must
        // point at an existing section, because this path reads it directly even when modelList is
        // empty.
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
                    // NEUTRAL is handled like NEGATIVE, so any non-positive button plays the next
                    // section after returning to page 0.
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
        // Without window focus the dialog is built but never shown.
        if (this.hasWindowFocus()) {
            dialog.show();
        }
    }

    /**
     * 显示加载中或视频维护中的提示
     */
    private void setVideoTip(boolean hasVideo) {
        // Posted to the UI thread so it can be called from player callbacks.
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
        List<ActivityManager.RunningTaskInfo> taskList = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
        // Only the first entry is read, so the task list must be non-empty. On recent Android
        // versions the list covers only this app's own tasks.
        ComponentName topActivity = taskList.get(0).topActivity;
        return topActivity.getClassName().equals(FaceRecognitionActivity.class.getName()) || topActivity.getClassName().equals(FaceRecordActivity.class.getName());
    }

    @Network(netType = NetType.AUTO)
    public void onMobileChanged(NetType netType) {
        switch (netType) {
            case WIFI:
                ProbeManager.getInstance().insert(2009, mUserId, mUserPhone);
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为WIFI状态");
                is4GMode = false;
                break;
            case MOBILE:
                ProbeManager.getInstance().insert(2008, mUserId, ProbeHelper.makeJsonString("isFaceConfirmOrRecordOnTop", isFaceConfirmOrRecordOnTop()));
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为流量状态");
                // While the face recognition or face record page is on top, a switch to mobile
                // data leaves playback and pageIndex untouched.
                if (isFaceConfirmOrRecordOnTop()) {
                    return;
                }
                if (!continuePlayWhenMobile) {
                    is4GMode = true;
                    pause();
                    int tempIndex = pageIndex;
                    if (pageIndex == 1 || pageIndex == 2) {
                        // On pages 1 and 2 the dialog is skipped and the index is stored negated
                        // (2 becomes -2). Any reader of pageIndex must accept negative values.
                        pageIndex = -tempIndex;
                        return;
                    }
                    show4GDialog();
                }
                break;
            case NONE:
                ProbeManager.getInstance().insert(2010, mUserId, mUserPhone);
                KLog.e("NewCoursePlayActivity", "本地:网络状态变为无网络状态");
                // The flag is raised only when not in video play mode; playback is paused in both
                // cases.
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
            systemBrightness = Settings.System.getFloat(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the setting is missing; the caller treats that as unknown.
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
        // Orientations other than landscape and portrait leave the layout and halfScreen
        // unchanged.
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
        // The logo may take at most a fifth of the screen width: 216 px on a 1080 px screen.
        int maxLogoWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
        binding.videoCourseLogo.setMaxWidth(maxLogoWidth);
        // The cached player size is cleared after every layout switch.
        playerHeight = playerWith = 0;
    }

    private void setHalfChange() {
        isFull = false;
        // The fullscreen window flag stays set in half screen too; only the player height differs.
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
        firstScroll = true;
        // Each drag starts from the current progress, not from where the previous drag ended.
        playingTime = currentProgress;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Long press doubles speed only when dragging is allowed and the progress bar is showing.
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
        // The gesture type is fixed by the first scroll after a touch-down and reset to 0 on
        // ACTION_UP. With a 1000 px wide view, vertical swipes start volume right of 600 px,
        // brightness left of 400 px, and do nothing in between.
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
                    // Positive distanceY means the finger moved up. Each scroll event of at least
                    // 2 dp changes the volume by one step, within 0..maxVolume.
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
                    // Integer percentage: 7 of 15 shows 46%. maxVolume must be non-zero here.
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
                // A swipe over the full view height changes brightness by 1.0; with a 600 px view,
                // an upward 30 px step adds 0.05.
                mBrightness = mBrightness + (distanceY / binding.videoPlayView.getHeight());
                // The lower bound is kept above zero because a negative window brightness means
                // "follow the system" rather than dim.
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
                    // Seconds moved per event: with widthPerSecond 2.0 px/s, a 30 px step moves 15
                    // s. The new time is applied only on ACTION_UP in onTouch.
                    scrollSeconds = Math.abs(distanceX) / widthPerSecond; //快进退的秒数

                    onTouch = true;
                    // GestureDetector reports distance as previous minus current position, so a
                    // positive distanceX is a leftward swipe (rewind). Steps under 2 dp in either
                    // direction change nothing.
                    if (distanceX >= DensityUtil.dip2px(this, 2)) {// 快退，用当前进度减去每次滑动的秒数

                        // Without drag permission a rewind cancels the whole seek, while a forward
                        // swipe is still allowed but capped at maxProgress.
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
                        // Once the start time has reached the total, it jumps to maxProgress
                        // rather than growing further.
                        if (playingTime < videoTotalTime) {
                            playingTime = (float) (playingTime + scrollSeconds);
                        } else {
                            playingTime = maxProgress;
                        }

                        if (!isCanDragProgress) {
                            if (playingTime >= maxProgress) {
                                playingTime = maxProgress;
                            }
                        }
                    }
                    // The rewind subtracts while the time is still positive, so it can go below
                    // zero; this clamp restores the lower bound.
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
        // Two taps within 300 ms toggle pause. A tap at 1000 ms followed by one at 1250 ms
        // toggles; one at 1400 ms only re-arms the first tap.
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
        // Page-specific pause handling runs before the framework's onPause; resume handling runs
        // after super.onResume.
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
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouch = false;
            setTimeShow(videoTotalTime, (int) playingTime);
            GESTURE_FLAG = 0;
            binding.gesturePlayerBrightRl.setVisibility(View.GONE);
            binding.gesturePlayerVolumeRl.setVisibility(View.GONE);
            binding.llShowSeekSecond.setVisibility(View.GONE);
            // Ends the 2x speed started by a long press, whatever gesture followed it.
            if (isLongPressStatus) {
                vodPlayer.setRate(1.0f);
                binding.videoSpeedTv.setText(getResources().getString(R.string.normal_speed));
                binding.tvDoubleSpeedTip.setVisibility(View.GONE);
            }
            // The seek runs once, on release, to the time gathered over the whole swipe.
            if (isSeekFromView) {
                KLog.e("发生了跳转");
                trySeek((int) playingTime);
                autoDisappearControlBar();
            }
            isSeekFromView = false;
            isLongPressStatus = false;
        }
        // Every event, including ACTION_UP, is still passed to the gesture detector, and its
        // result is returned.
        return gestureDetector.onTouchEvent(event);
    }
}
