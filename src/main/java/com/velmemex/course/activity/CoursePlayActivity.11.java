package com.velmemex.course.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.DateUtils;
import com.velmemex.course.Utils.MRandomTools;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.RecordConfig;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.confirm.TianJinConfirmObject;
import com.velmemex.course.confirm.way.BaseConfirmWay;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.TianJinVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.WindowConfirmWay;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.request.SubmitSectionRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CoursePlayActivity
        extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
        implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * This stays null until a section is chosen; most methods below dereference it without
     * checking.
     */
    CourseWareBean.CourseSection currentSection = null;
    public int courseId;//课程id
    private List<Fragment> fragments = new ArrayList<>();
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private int mUserId = 0;
    private ClassConfigResponse classConfigResponse;
    private final ConfirmHandle confirmHandle;
    private ClassConfigResponse.VerifyTime lastTimeRange;
    private final IConfirmCallback iConfirmCallback;
    private List<Integer> targetRecordList;
    private int vodOnlineCheckId;

    private class WebSocketBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"WEB_SOCKET_BROADCAST_POP_WINDOW".equals(intent.getAction()))
                return;
            // The field is overwritten before the -1 check, so a broadcast without a checkId
            // clears the previous id.
            vodOnlineCheckId = intent.getIntExtra("checkId", -1);
            int type = intent.getIntExtra("Type", 1);
            KLog.e("广播传送过来的checkId是:" + vodOnlineCheckId);
            if (vodOnlineCheckId == -1)
                return;
            // -99 marks the online popup. Only one can be pending per section, and its success
            // callback removes it so the next broadcast can add a new one. currentSection must be
            // set before this receiver fires.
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
                // Only type 1 pauses playback here; other types leave playback as it is.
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

    private boolean isSectionIdPlayFinished(int sectionId) {
        int mode = UserInfoUtils.getWatchInOrderMode();
        int type = UserInfoUtils.getWatchInOrderType();
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                if (type == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                    if (section.getSectionId() == sectionId) {
                        if (mode == 0) {
                            // The practice gate applies only when a correct-rate is configured and
                            // the section has practice. Mode 0 needs no remaining seconds; mode 1
                            // also needs the finish flag. Other modes, unknown types or an absent
                            // id reach the final false.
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

    /**
     * Counters are reset on every section and on currentSection. All pending confirm objects are
     * dropped, including an online popup. The new time range is stored with today's date.
     * currentSection and the current time range must be non-null.
     */
    private void clearAllRandomTimeSection() {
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
        UserInfoUtils.setRandomSectionTimeRange(lastTimeRange.getStartTime(), lastTimeRange.getEndTime(), DateUtils.getToday());
        UserInfoUtils.clearRandomSectionPlayIndexList();
    }

    //是否需要录制视频
    private boolean isNeedRecordVideo() {
        // classConfigResponse and currentSection must both be non-null.
        return classConfigResponse.isNeedRecordVideo() && !currentSection.isVideoPlayRecorded();
    }

    private void initTianJinConfirm() {
        printI("准备进行天津验证配置");
        if (!classConfigResponse.isNeedNotConfirm()) {
            printI("后台开启了防挂机配置: videoOnHook: " + classConfigResponse.getVideoOnHook());
            // Random checks are created only when this section has none yet, so re-entering the
            // method does not duplicate them.
            if (confirmHandle.hasConfirmObjectList(currentSection.getSectionId(), ConfirmObject.CHECK_WAY.SECTION_RANDOM).size() == 0) {
                printI("需要配置天津验证, 验证类型triggerType: " + classConfigResponse.getTriggerType() + " , 验证值triggerValue: " + classConfigResponse.getTriggerValue());
                printI("配置天津小节随机事件开始");
                int[] data = MRandomTools.getTianJinFakeRandomNumber(classConfigResponse.getTriggerType(),
                        classConfigResponse.getTriggerValue(), currentSection.getTotalTime(), currentSection.isPopFaceAtStart() || currentSection.isPopWindowAtStart());
                if (data != null) {
                    // The first triggerValue points get 1 and the rest get 0. For example,
                    // triggerValue 2 with 4 points gives 1, 1, 0, 0.
                    int targetTag = currentSection.getTriggerValue();
                    for (int i = 0; i < data.length; i++) {
                        BaseConfirmWay confirmWay = null;
                        if (classConfigResponse.getVideoOnHook() == 1) {
                            confirmWay = makeTianJinWindowConfirmWay();
                        } else if (classConfigResponse.getVideoOnHook() == 2) {
                            confirmWay = makeTianJinFaceConfirmWay();
                        }
                        // An onHook value other than 1 or 2 returns from the whole method, so the
                        // video-record object further down is not added either.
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

    /**
     * Conditions are checked in this order, and the first match wins. Without a config nothing
     * triggers. Past the null check, currentSection must be set.
     */
    private boolean isNeedTrigger() {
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
        // Success, a false msg and an error are all only logged and probed; there is no retry, and
        // playback does not wait for the result.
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
        if (currentSection == null)
            return true;
        // A rate of -1 switches the practice gate off entirely.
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
                // Sections without video are marked finished and watched here, as a side effect of
                // the check, so later order checks treat them as done.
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
        // Returning false leaves the fling unconsumed.
        return false;
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void initLanZhouRecordInCurrentSection() {
        // The guard runs before the config is read, so a disabled or missing config, or no
        // section, leaves the confirm handle untouched.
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
        // A section already recorded never gets another record point.
        if (currentSection.isVideoPlayRecorded())
            return;
        // Count type 1 gives every unrecorded section a record point. Count type 2 gives one only
        // to sections picked into the target list. Other types add nothing.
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
            // The int id is boxed, and contains compares by equals, so the comparison is by value.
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
        // The target list is built only once: when it already holds ids, later calls keep the
        // earlier picks even if needCount or startTime differ. targetRecordList must already be
        // non-null here.
        if (targetRecordList.size() > 0)
            return;
        List<CourseWareBean.CourseSection> sectionList = new ArrayList<>();
        int targetCount = 0;
        // Both branches compute the same targetCount and sectionList. The stream branch needs API
        // 24, and the loop covers older devices.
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
        // When fewer sections qualify than are still needed, every qualifying section is taken in
        // list order without shuffling. Otherwise the list is shuffled and the first targetCount
        // are taken. For example, with needCount 3 and 1 already recorded, targetCount is 2: 5
        // candidates yield 2 random ones, and 1 candidate yields just that one. If enough are
        // already recorded, targetCount is zero or negative and nothing is added.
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

    /**
     * A section qualifies only if it is unfinished and its last study position is still before its
     * computed trigger point, so playback will reach the point again.
     */
    private boolean isSectionCanTriggerRecord(CourseWareBean.CourseSection section, int startTime) {
        if (section.isFinish())
            return false;
        int realStartTime = MRandomTools.getTianJinVideoRecordTriggerTime(startTime, section.getTotalTime());
        return section.getLastStudyTime() < realStartTime;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * Pages come straight from fragments, so the list must be filled before the adapter is
     * attached, and the pager must be notified after it changes.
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

}
