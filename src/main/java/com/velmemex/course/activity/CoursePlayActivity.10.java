package com.velmemex.course.activity;
import android.view.GestureDetector;
import android.view.View;
import com.tencent.rtmp.ITXVodPlayListener;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.global.CommonConstant;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.Utils.MRandomTools;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.confirm.ConfirmHandle;
import com.velmemex.course.confirm.ConfirmObject;
import com.velmemex.course.confirm.TianJinConfirmObject;
import com.velmemex.course.confirm.way.BaseConfirmWay;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.confirm.way.TianJinFaceConfirmWay;
import com.velmemex.course.confirm.way.TianJinWindowConfirmWay;
import com.velmemex.course.confirm.way.WindowConfirmWay;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseLectureFragment;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.limit.VodLimitManager;
import com.velmemex.course.request.GetSingleSectionInfoRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 点播播放界面
 */
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel> implements ITXVodPlayListener,
        CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {
    public int courseId;
    private int currentChildPosition;
    private int currentGroupPosition;
    CourseLectureFragment lectureFragment;
    CoursePracticeFragment practiceFragment;
    public int sectionId;
    CourseWareBean.CourseSection currentSection = null;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private int mUserId = 0;
    private VodLimitManager vodLimitManager;
    private boolean isRequestingSingleSectionInfo;
    private boolean isRequestSingleSectionInfoSuccess;
    private ClassConfigResponse classConfigResponse;
    private final ConfirmHandle confirmHandle;
    private final IConfirmCallback iConfirmCallback;

    /**
     * Loads full details of currentSection and starts it; currentSection must be non-null on
     * entry. The two flags let callers tell an in-flight request from a finished one.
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
                        // The success flag is set whenever a response arrives, even when isMsg()
                        // is false; only a network or parse error clears it.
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
                                // A remaining-time cap is applied only when time is left and limit
                                // type 1 is active; a zero value leaves the section's own limit
                                // unchanged.
                                if (vodLimitManager.getTimeDurationLeftTime() != 0 && vodLimitManager.hasLimit(1)) {
                                    currentSection.setLimitDuration(vodLimitManager.getTimeDurationLeftTime());
                                }
                            }
                            KLog.e("seek:小节名称:" + modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getSectionName());
                            KLog.e("seek:小节续播点:" + modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).getLastStudyTime());
                            // currentSection was just replaced by the response, so progress and
                            // date limits are copied back from the catalog entry at
                            // currentGroupPosition/currentChildPosition. Those positions must
                            // point at the same section, or another section's progress is applied.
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
                            // Playback starts last, after the progress fields and the web pages
                            // are set.
                            startPlayWithDifferentAuth(currentSection);
                        } else {
                            // Result code 20007 leads to dealWithLogin; any other failure code
                            // only closes the loading dialog.
                            if (sectionDetailBeanBaseResponse.getResultCode() == 20007) {
                                dealWithLogin();
                            }
                        }
                    }
                }, throwable -> {
                    // On error both flags are cleared, so the request counts as neither running
                    // nor succeeded.
                    isRequestingSingleSectionInfo = false;
                    isRequestSingleSectionInfoSuccess = false;
                    dismissLoadingDialog();
                });

    }


    /**
     * Scans chapters and sections in catalog order and returns the first one still blocking
     * in-order viewing. If none blocks, it falls back to the sectionId field.
     */
    private int getFirstUnfinishedSectionId() {
        int watchInOrderMode = UserInfoUtils.getWatchInOrderMode();
        int watchInOrderType = UserInfoUtils.getWatchInOrderType();
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                if (watchInOrderType == CommonConstant.WatchInOrderType.FINISHED_VIDEO) {
                    // Mode 0 blocks only on unplayed seconds. Mode 1 also blocks on a section not
                    // marked finished. Both apply only to sections with video.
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
                    // The practice check runs even when the video check passed, so a finished
                    // video with an unpassed practice still blocks. Unknown mode values skip the
                    // video check but keep this one.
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

    /**
     * Returns the chapter (ware) id containing the section, or 0 when no section matches.
     */
    private int getChapterIdBySectionId(int sectionId) {
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                if (courseSection.getSectionId() == sectionId) {
                    return wareModel.getWareId();
                }
            }
        }
        return 0;
    }


    /**
     * Turns "HH:mm" into an int that orders like the time, e.g. "08:30" -> 830 and "24:00" ->
     * 2400. Input without a colon or with non-digit parts throws.
     */
    private int getHHmmIntTime(String time) {
        String[] split = time.split(":");
        return Integer.parseInt(split[0]) * 100 + Integer.parseInt(split[1]);
    }


    /**
     * Builds two fixed test ranges for section sequence 1 to 4. i=0 gives totalMin 0, padded to
     * "0000" -> "00:00", and 1200 -> "12:00". i=1 gives "12:00" to "24:00".
     */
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
        // Current time as HHmm, e.g. 14:05 -> 1405, matching getHHmmIntTime.
        int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 + Calendar.getInstance().get(Calendar.MINUTE);
        printI("当前时间是:" + currentTime);
        if (classConfigResponse == null) {
            return null;
        }
        for (ClassConfigResponse.VerifyTime verifyTime : classConfigResponse.getCheckPeriodList()) {
            // The start is inclusive and the end exclusive, and the first matching range wins. An
            // end of "24:00" (2400) covers up to 23:59.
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
            // The TianJin platform gets its own object and confirm-way types. Otherwise the plain
            // face or window way is used.
            firstConfirmObject = firstFace ? (classConfigResponse.isTianJinPlatform() ? new TianJinConfirmObject(makeTianJinFaceConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback) : new ConfirmObject(makeFaceConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback))
                    : (classConfigResponse.isTianJinPlatform() ? new TianJinConfirmObject(makeTianJinWindowConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback) : new ConfirmObject(makeWindowConfirmWay(), -999, 0, 1, currentSection.getSectionId(), ConfirmObject.CHECK_WAY.FIRST, iConfirmCallback));
            confirmHandle.addConfirmObject(firstConfirmObject);
        }
        // The return value is what trigger reports, i.e. whether the confirmation is shown now.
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
        // Places needConfirmTimes confirmation points across the unplayed part of the section,
        // offset from lastPlaySeconds. It runs only once per section: if SECTION_RANDOM objects
        // already exist, nothing is added.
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

        // -1 means no random check. 0 is face and 1 is window; any other value adds no objects in
        // the loop below.
        int verifyWay = confirmHandle.getOldConfirmCheckWay(verifyMethod);
        MPrinter.printI("验证方式是: " + (verifyWay == 0 ? "人脸识别" : "弹窗验证"));
        if (verifyWay == -1) {
            MPrinter.printE("不需要配置随机验证");
            return;
        }
        // Sections of at most 10 minutes (600 s) get a single check, whatever was configured.
        if (sectionTotalSecond <= 10 * 60) {
            printE("小节的时长不足10分钟,即使是要求随机2次,那么也只验证1次");
            needConfirmTimes = 1;
        }
        // From here on, sectionTotalSecond means the seconds still to play when that is the
        // smaller value. It picks the fixed or random placement below.
        if (leftSeconds <= sectionTotalSecond) {
            sectionTotalSecond = leftSeconds;
        }
        for (int i = 0; i < needConfirmTimes; i++) {
            // The remaining time is split into equal slices, one point per slice. Example:
            // leftSeconds 1200 with 2 checks gives slices 0–600 and 600–1200, each shifted by
            // lastPlaySeconds.
            int part = leftSeconds / needConfirmTimes;
            int min = i * part;
            int max = (i + 1) * part;
            int playTime;
            ConfirmObject confirmObject;
            // With 5 minutes or less left, each point sits at the start of its slice. With one
            // check, that is exactly lastPlaySeconds, e.g. a 1800 s section with 240 s left.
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
                // Longer remainders get a random second within the slice, shifted by
                // lastPlaySeconds, so the check time differs between plays.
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

}
