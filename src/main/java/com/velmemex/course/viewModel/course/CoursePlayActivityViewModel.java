/*
 * View model for a course playback screen. It exposes observable fields and binding commands to
 * the layout, and forwards each command to a VideoActionListener that the screen registers. It
 * keeps a count of seconds left in the current section. Two sources decrement that count under a
 * lock on the view model: onProgress from the player, and a once-per-second RemainTimeThread that
 * the pause, resume and stop methods steer through shared volatile flags. Limit checks decide
 * whether a section may play, and three non-cancellable dialogs explain a limit and then broadcast
 * refresh messages and finish the screen. initViewModel must run before any dialog is shown,
 * because the dialogs are built on the stored activity.
 */
package com.velmemex.course.viewModel.course;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.limit.IVodLimitCallback;
import com.velmemex.course.limit.VodLimitManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

public class CoursePlayActivityViewModel extends BaseViewModel {
    private Context context;
    private Activity activity;
    /**
     * Set only by setAudioVisibility; it controls whether the audio-mode option is visible.
     */
    public ObservableBoolean showMP3 = new ObservableBoolean();
    public ObservableField<CourseWareBean> field = new ObservableField<>();
    public ObservableField<String> totalTime = new ObservableField<>("00:00");
    public ObservableField<String> currentPlayTime = new ObservableField<>("00:00");

    /**
     * Null until setVideoActionListener is called; every command checks for null, so taps before
     * registration do nothing.
     */
    private VideoActionListener videoActionListener;
    public ObservableBoolean controllerBarVisible = new ObservableBoolean(false);
    //半屏全屏按钮
    public ObservableBoolean halfScreen = new ObservableBoolean(true) ;
    public ObservableBoolean showProgressBar = new ObservableBoolean(true) ;

    /**
     * Stays at -999 until resetProgress or resetRemainTimeThread sets it. Writers take the lock on
     * this view model, and volatile lets the getter read it without the lock.
     */
    private volatile int mCurrentSectionRemainSeconds = -999;
    /**
     * The stop flag ends the counting thread's loop, while the pause flag only skips decrements.
     * When the count reaches zero, the thread sets both flags itself.
     */
    private volatile boolean mIsThreadStop = false;
    private volatile boolean mIsThreadPause = false;
    /**
     * The thread compares this field with itself on each pass, so replacing or clearing the field
     * makes the old thread leave its loop.
     */
    private volatile RemainTimeThread mRemainTimeThread = null;
    /**
     * -1 before the first progress report; resetProgress sets it to 0.
     */
    private int mLastProgress = -1;

    /**
     * Read once at construction and sent with the probe events below.
     */
    private int mUserId;
    public CoursePlayActivityViewModel(Application application) {
        super(application);
        mUserId = UserInfoUtils.getUserId();
    }

    /**
     * Stores the activity used to build the dialogs and check isFinishing; until this runs, the
     * dialog methods have no activity.
     */
    public void initViewModel(Activity activity,Context context){
        this.activity = activity;
        this.context = context;
    }
    //change model
    public BindingCommand changeMP3Mode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (videoActionListener != null)
                videoActionListener.changeVideoPlayMode(false);
        }
    });

    public BindingCommand changeVideoMode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (videoActionListener != null)
                videoActionListener.changeVideoPlayMode(true);
        }
    });

    public BindingCommand halfOrFullScreen = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            if(videoActionListener != null)
                videoActionListener.setHalfOrFullScreen();
        }
    });

    /**
     * Records probe event 2002 with a JSON method name before delegating, but only when a listener
     * is registered.
     */
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            if(videoActionListener != null) {
                ProbeManager.getInstance().insert(2002, mUserId,ProbeHelper.makeJsonString("method","backCommand"));
                videoActionListener.backCommand();
            }
        }
    });

    public BindingCommand changeSpeed = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(videoActionListener != null)
                videoActionListener.changeSpeed();
        }
    });

    public BindingCommand showBarCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(videoActionListener != null)
                videoActionListener.showBarCommand();
        }
    });

    /**
     * Records probe event 2012 only when a listener will handle the share.
     */
    public BindingCommand shareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(videoActionListener != null) {
                ProbeManager.getInstance().insert(2012,mUserId);
                videoActionListener.share();
            }
        }
    });

    public VideoActionListener getVideoActionListener() {
        return videoActionListener;
    }

    public void setVideoActionListener(VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
    }

    /**
     * Shows the audio option only when the user setting allows it and the section has an audio
     * URL. For example, a setting of true and hasAudioUrl false gives false.
     */
    public void setAudioVisibility(boolean isHasAudioUrl) {
        KLog.e("Mernake:设置音频显示:hasAudioUrl:"+isHasAudioUrl);
        boolean flag = UserInfoUtils.showAudioMode() && isHasAudioUrl;
        KLog.e("Mernake:设置音频显示:flag:"+flag);

        showMP3.set(flag);
    }

    public int getmCurrentSectionRemainSeconds() {
        return mCurrentSectionRemainSeconds;
    }

    /**
     * Any forward step of at least 1 removes exactly one second, whatever the size of the jump:
     * progress 10 then 13 removes 1, not 3. A report that is unchanged or lower removes nothing
     * but still becomes the new baseline. The result is clamped at 0.
     */
    public void onProgress(int progress) {
        KLog.e("onProgress", progress);
        int diff = progress - mLastProgress;
        if (diff >= 1) {
            synchronized (this) {
                mCurrentSectionRemainSeconds--;
                if (mCurrentSectionRemainSeconds < 0) {
                    mCurrentSectionRemainSeconds = 0;
                }
            }
        }

        mLastProgress = progress;
    }

    /**
     * The argument becomes the remaining count, and the baseline returns to 0, so a first report
     * of 1 counts as one step.
     */
    public void resetProgress(int secondsPlayed) {
        mLastProgress = 0;
        synchronized (this) { mCurrentSectionRemainSeconds = secondsPlayed; }
    }

    /**
     * Clears both flags so the next thread can run; it starts nothing itself, so call
     * startRemainTimeThread afterwards.
     */
    public void resetRemainTimeThread(int secondsPlayed) {
        KLog.e("线程:resetRemainTimeThread ,剩余时间: " +secondsPlayed);
        synchronized (this) { mCurrentSectionRemainSeconds = secondsPlayed; }
        mIsThreadStop = false;
        mIsThreadPause = false;
    }

    public void startRemainTimeThread() {
        KLog.e("线程:startRemainTimeThread");
        // An instance that has not been started yet is reused. One that was already started is
        // replaced, and the replaced thread stops counting and leaves its loop.
        if (mRemainTimeThread == null || mRemainTimeThread.getState() != Thread.State.NEW) {
            mRemainTimeThread = new RemainTimeThread();
        }
        // The thread whose field was replaced sees that it is no longer the current thread and
        // exits after its current sleep.
        mRemainTimeThread.start();
    }

    /**
     * If no thread exists, one is started already paused, so a later resume only has to clear the
     * flag. An existing thread is not interrupted and stops counting from its next tick.
     */
    public void pauseRemainTimeThread() {
        KLog.e("线程:pauseRemainTimeThread");
        if (mRemainTimeThread == null) {
            mIsThreadPause = true;
            startRemainTimeThread();
        } else {
            mIsThreadPause = true;
        }
    }

    /**
     * Mirrors the pause logic: with no thread, it starts one unpaused; otherwise it only clears
     * the flag.
     */
    public void resumeRemainTimeThread() {
        KLog.e("线程:resumeRemainTimeThread");
        if (mRemainTimeThread == null) {
            mIsThreadPause = false;
            startRemainTimeThread();
        } else {
            mIsThreadPause = false;
        }
    }

    /**
     * Interrupting wakes the thread from its sleep; the exception is caught and printed, and the
     * loop then sees the stop flag. The flag stays set until resetRemainTimeThread, so a thread
     * started before that reset leaves its loop at once.
     */
    public void stopRemainTimeThread() {
        KLog.e("线程:stopRemainTimeThread");
        if (mRemainTimeThread != null) {
            mIsThreadStop = true;
            mRemainTimeThread.interrupt();
            mRemainTimeThread = null;
        }
    }

    /**
     * The chapter refresh is sent only when a section is current, so the list must be non-null in
     * that case. Three payload-free broadcasts follow, and finish() from the base view model
     * closes the screen.
     */
    public void finishActivity(CourseWareBean.CourseSection currentSection,
                         List<CourseWareBean.WareModel> audioAndVideoList){
        if(currentSection != null){
            Messenger.getDefault().send(getChapterIdBySectionId(currentSection.getSectionId(),audioAndVideoList),
                    "course_current_chapter_refresh");
        }

        Messenger.getDefault().sendNoMsg("fresh_recent_study");
        Messenger.getDefault().sendNoMsg("course_list_refresh");
        Messenger.getDefault().sendNoMsg("KEY_SUBMIT_TEST_RESULT");
        finish();
    }

    /**
     * Linear scan in which the first ware model that contains the section supplies the id; 0 is
     * returned when none does.
     */
    private int getChapterIdBySectionId(int sectionId, List<CourseWareBean.WareModel> audioAndVideoList) {

        for(CourseWareBean.WareModel wareModel : audioAndVideoList) {
            for(CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                if(courseSection.getSectionId() == sectionId) {
                    return wareModel.getWareId();
                }
            }
        }

        return 0;
    }

    /**
     * Formats the daily section count into the message. The dialog cannot be cancelled by touch or
     * back, so its button is the only way out, and pressing it finishes the screen.
     */
    public void showLimitSectionCountDialog(ClassConfigResponse data,
                                            CourseWareBean.CourseSection currentSection,
                                            List<CourseWareBean.WareModel> audioAndVideoList){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder
                .title(R.string.limit_dialog_section_count_title)
                .content(String.format(activity.getString(R.string.section_number_limit_toast), data.getDailySectionCount()))
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(activity.getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)

                // 设置空间是否可点击消失
                .canceledOnTouchOutside(false)
                // 是否消失
                .cancelable(false)
                .buttonsGravity(GravityEnum.CENTER)
                // 增加点击事件
                .onAny((matDialog, which) -> {
                    // All three button kinds share one branch, so any press dismisses the dialog
                    // and leaves the screen.
                    switch (which) {
                        // 各种点击事件
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            matDialog.dismiss();
                            finishActivity(currentSection, audioAndVideoList);
                            break;
                    }
                })
                .build();

        // The dialog is built either way but is shown only while the activity is not finishing.
        if(!activity.isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Chooses the wording in three ways. If a start date is present and its first four characters
     * (the year) differ from the end date's, both dates are shown with the year. If a start date
     * is present in the same year, only month and day are shown. Without a start date, the
     * everyday template shows the times alone. A non-empty start date requires a non-null end date
     * of at least four characters.
     */
    public void showTimeLimitDialog(String limitStartDateStr, String limitEndDateStr, String limitStartTimeStr, String limitEndTimeStr,
                                    CourseWareBean.CourseSection currentSection,
                                    List<CourseWareBean.WareModel> audioAndVideoList){
        String tips;
        if (limitStartDateStr != null && !limitStartDateStr.isEmpty() &&
                !limitStartDateStr.substring(0,4).equals(limitEndDateStr.substring(0,4))) {
            String startDateStr = DateUtils.transDatePattern(limitStartDateStr, "yyyy-MM-dd", "yyyy年MM月dd日");
            String endDateStr = DateUtils.transDatePattern(limitEndDateStr, "yyyy-MM-dd", "yyyy年MM月dd日");
            tips = String.format(activity.getString(R.string.time_limit_toast_tips), startDateStr, endDateStr, limitStartTimeStr, limitEndTimeStr);
        } else if (limitStartDateStr != null && !limitStartDateStr.isEmpty()) {
            String startDateStr = DateUtils.transDatePattern(limitStartDateStr, "yyyy-MM-dd", "MM月dd日");
            String endDateStr = DateUtils.transDatePattern(limitEndDateStr, "yyyy-MM-dd", "MM月dd日");
            tips = String.format(activity.getString(R.string.time_limit_toast_tips), startDateStr, endDateStr, limitStartTimeStr, limitEndTimeStr);
        } else {
            tips = String.format(activity.getString(R.string.time_limit_toast_tips_everyday), limitStartTimeStr, limitEndTimeStr);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder
                .title(R.string.limit_dialog_title)
                .content(tips)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(activity.getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)

                // 设置空间是否可点击消失
                .canceledOnTouchOutside(false)
                // 是否消失
                .cancelable(false)
                .buttonsGravity(GravityEnum.CENTER)
                // 增加点击事件
                .onAny((matDialog, which) -> {
                    // As in the other dialogs, any button dismisses the dialog and finishes the
                    // screen.
                    switch (which) {
                        // 各种点击事件
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            matDialog.dismiss();
                            finishActivity(currentSection, audioAndVideoList);
                            break;
                    }
                })
                .build();

        if(!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Mode 1 uses a fixed duration message. Any other mode splits the text on "##" and fills the
     * clock template with the first two parts, so "A##B" gives A and B. The text must therefore
     * contain at least one "##".
     */
    public void showLimitDialog(int limitModel, String limitDurationOrClock,
                                CourseWareBean.CourseSection currentSection,
                                List<CourseWareBean.WareModel> audioAndVideoList){
        String content ;
        //检测播放限制模式
        if (limitModel == 1) {
            content = activity.getResources().getString(R.string.limit_time_duration_dialog_title);
        } else {
            //获取接口返回的时间、日期
            String[] dateArr = limitDurationOrClock.split("##");
            //拼接dialog显示格式
            content = String.format(activity.getResources().getString(R.string.limit_time_clock_dialog_title),dateArr[0],dateArr[1]);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MaterialDialog dialog = builder
                .title(R.string.limit_dialog_title)
                .content(content)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(activity.getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)

                // 设置空间是否可点击消失
                .canceledOnTouchOutside(false)
                // 是否消失
                .cancelable(false)
                .buttonsGravity(GravityEnum.CENTER)
                // 增加点击事件
                .onAny((matDialog, which) -> {
                    switch (which) {
                        // 各种点击事件
                        case POSITIVE:
                        case NEGATIVE:
                        case NEUTRAL:
                            matDialog.dismiss();
                            finishActivity(currentSection, audioAndVideoList);
                            break;
                    }
                })
                .build();

        if(!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 检测视频是否允许播放
     */
    public boolean isNeedLimitDialog(CourseWareBean.CourseSection section, IVodLimitCallback limitCallback){
        boolean isLimitPlay = false;
        if(section == null) {//判空处理
            return isLimitPlay;
        }
        KLog.e("limit duration: "+section.getLimitDuration());
        if(section.getLimitDuration() == 0){//检测是播放时长限制的时候

            isLimitPlay = true;
            limitCallback.canNotContinue(1);
        } else {//检测是否是时间段限制
            //如果 后台获取该数据限制选课时间starttime为空，则不进行判断
            if (!section.getLimitStartTimeStr().isEmpty() &&//播放时间限制的时候
                    !VodLimitManager.isNowInLimitDuration(section.getLimitStartDateStr(),
                            section.getLimitEndDateStr(),
                            section.getLimitStartTimeStr(),
                            section.getLimitEndTimeStr())) {
                isLimitPlay = true;
                limitCallback.canNotContinue(2);
            }
        }
        return  isLimitPlay;
    }

    /**
     * Implemented by the screen; each method is reached only through the matching binding command
     * above.
     */
    public interface VideoActionListener {

        //视频切换音频
        void changeVideoPlayMode(boolean isVideo);
        void setHalfOrFullScreen();
        void backCommand();
        void changeSpeed();
        void showBarCommand() ;
        void share();

    }

    /**
     * Each pass sleeps one second and then removes one second unless the thread is paused or has
     * been replaced. For example, with 3 seconds left and no pause, the thread reaches 0 after
     * about three seconds, sets both flags and exits.
     */
    class RemainTimeThread extends Thread {
        @Override
        public void run() {
            while(!mIsThreadStop && mRemainTimeThread == this) {
                try {
                    sleep(1000);
                    // A replaced thread skips the decrement here, and the loop condition then ends
                    // it.
                    if (mIsThreadPause || mRemainTimeThread != this) {
                        continue;
                    } else {
                        synchronized (CoursePlayActivityViewModel.this) { mCurrentSectionRemainSeconds--; }
                    }
                    // Checked after the decrement, so the thread stops on the tick that reaches
                    // zero.
                    if (mCurrentSectionRemainSeconds <= 0) {
                        mIsThreadPause = true;
                        mIsThreadStop = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
