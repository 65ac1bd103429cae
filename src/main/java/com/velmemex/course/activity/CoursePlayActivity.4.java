package com.velmemex.course.activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.probe.ProbeHelper;
import com.velmemex.base.probe.ProbeManager;
import com.velmemex.base.request.HeartBeatRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.fragment.CourseCatalogFragment;
import com.velmemex.course.fragment.CourseLectureFragment;
import com.velmemex.course.fragment.CoursePracticeFragment;
import com.velmemex.course.request.ClassConfigRequest;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.service.CourseService;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CoursePlayActivityViewModel>
        implements ITXVodPlayListener, CoursePlayActivityViewModel.VideoActionListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    private ClassConfigResponse classConfigResponse;
    private BigInteger lastInsideId;
    private boolean isOnMultiLogin;
    private boolean isPrepared;
    private boolean isWatchInOrder;

    /**
     * This is null until the first enter and is set to "" at every enter and exit.
     * exitVideoRequest treats null and empty differently.
     */
    private String mHeartBeatKeyId;

    TXVodPlayer vodPlayer;
    CourseCatalogFragment catalogFragment;
    CourseLectureFragment lectureFragment;
    CoursePracticeFragment practiceFragment;
    private List<Fragment> fragments = new ArrayList<>();
    CourseWareBean.CourseSection currentSection = null;
    private List<CourseWareBean.WareModel> modelList = new ArrayList<>();

    public int courseId;
    public int sectionId;

    private int currentChildPosition;
    private int currentGroupPosition;

    /**
     * 1 means playback with authority, 2 or 3 means playback without it. Any other value blocks
     * playback.
     */
    private int permissionType = 0;

    private int currentProgress = 0;
    private boolean isCanDragProgress = false;
    private boolean isComplete = false;
    private boolean isCanSubmit = false;


    private boolean isBeatEnterFail = false;
    /**
     * Starts true so that touches pass through before the first enter request.
     */
    private boolean isBeatEnterCallBack = true;
    private boolean isDealWithLogin = false;

    private final CoursePracticeFragment.IPracticeResult iPracticeResult;

    /**
     * 获取课程权限
     */
    private void checkPermission() {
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
                        // This value decides playback in startPlayWithDifferentAuth. If this
                        // request fails, permissionType stays 0.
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

    private CourseWareListRequest wareListRequest = null;
    private int mUserId = 0;
    private String mUserPhone = "";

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
                        for (CourseWareBean.WareModel wareModel : modelList) {
                            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                                //将全局视频限制时长赋值给每个小节的限制时长
                                section.setLimitDuration(courseWareBean.getLimitDuration());
                                //如果不包含视频 设置已看、已完成标志位true
                                if (!section.isHasVideo()) {
                                    // A section without video gets zero remaining seconds and is
                                    // marked watched and finished, so it never waits on playback.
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
                    }
                });

    }

    /**
     * 获取配置
     */
    private void getClassConfig() {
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
                        // The order flag is stored both in UserInfoUtils and in this field.
                        CoursePlayActivity.this.isWatchInOrder = verifyConfigResponse.isWatchInOrder();
                        CoursePlayActivity.this.isCanDragProgress = verifyConfigResponse.isDrag();
                        classConfigResponse = verifyConfigResponse;
                        viewModel.showProgressBar.set(classConfigResponse.isSlid());
                        // When sliding is off, dragging is forced off in both the response and the
                        // field, whatever isDrag returned.
                        if (!classConfigResponse.isSlid()) {
                            classConfigResponse.setDrag(false);
                            isCanDragProgress = false;
                        }
                        //设置平台
                        UserInfoUtils.setPlatform(verifyConfigResponse.getSource());

                        // This is called only after the watch-in-order and practice-rate settings
                        // above are stored, because the catalog processing reads them.
                        getCourseCatalog();

                        if (isInTimeRandomMode()) {
                            lastTimeRange = getCurrentTimeRange();
                            // This runs right after the catalog request is sent. That request is
                            // asynchronous, so the time range is read before the catalog arrives.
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

    private int userSelectedClassId;
    private int watchViewType;

    /**
     * 提交心跳“进入”
     */
    public void enterVideoRequest() {
        if (null == currentSection) {
            // This probe record is written before any guard, so every call is recorded, even one
            // that sends nothing.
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
        // The online heartbeat starts before the enter request is sent, not after its response.
        // The failure path stops it again only if the player is not playing.
        startOnlineHeartBeat();
        KLog.e("心跳进入");
        KLog.e("心跳进入,要提交的小节名是:" + currentSection.getSectionName());
        lastInsideId = insertLocalStatisticsEnter();
        isBeatEnterFail = false;
        // From here until the enter response arrives, dispatchTouchEvent swallows all input.
        isBeatEnterCallBack = false;
        //更新视频播放状态
        currentSection.setWatched(true);
        // Every section in modelList with the same id is marked too. This keeps the catalog list
        // in step even if currentSection is a different instance.
        for (CourseWareBean.WareModel wareModel : modelList) {
            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                if (currentSection.getSectionId() == section.getSectionId()) {
                    section.setWatched(true);
                }
            }
        }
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

                    if (null == vodPlayer || !vodPlayer.isPlaying()) {
                        stopOnlineHeartBeat(true);
                    }
                    isBeatEnterFail = true;
                    isBeatEnterCallBack = true;
                });
    }

    /**
     * Every touch is consumed here while isBeatEnterCallBack is false, so nothing reaches any
     * view. enterVideoRequest sets it false just before sending the request, and the failure path
     * sets it back to true.
     */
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
        // This sends the current key, which may still be empty if the enter response has not set
        // it yet.
        HeartBeatRequest request = new HeartBeatRequest(UserInfoUtils.getToken(),
                userSelectedClassId,
                courseId,
                currentSection.getSectionId(),
                mHeartBeatKeyId,
                currentProgress,
                2,
                watchViewType,
                0);
        // A failure here is only logged. The key, the flags and the heartbeat task are left
        // unchanged.
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::dealWithOnlineVideoRequestResult, throwable -> KLog.e("网络异常"));
    }

    /**
     * 提交心跳“退出”
     */
    private void exitVideoRequest(CourseWareBean.CourseSection section, boolean isPlayComplete, Function<String, Void> func) {
        // mHeartBeatKeyId starts as null. Until enterVideoRequest has run once, exit does nothing
        // at all, not even the probe record.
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
                        dealWithExitVideoRequestResult(response, isComplete, func);
                    }

                }, throwable -> {
                    // 向服务器发起提交“退出视频” 心跳的请求失败
                    ProbeManager.getInstance().insert(3031, mUserId, mUserPhone, "exception");

                    if (null == vodPlayer || !vodPlayer.isPlaying()) {
                        stopOnlineHeartBeat(true);
                    }
                });
        // The key is cleared as soon as the request is subscribed, without waiting for its
        // response. The request already holds the old key, and a later exit with this empty key
        // sends nothing.
        KLog.e("心跳退出时清空keyId");
        mHeartBeatKeyId = "";
    }

    /**
     * 该小节播放结束之后调用，提交播放完成并重置该小节的上次学习时间
     */
    private void submitPlayCompleteRequest(Function<String, Void> func) {
        if (null == currentSection) {
            KLog.e("当前小节变量currentSection为空,无法提交播放完成的统计");
            return;
        }

        exitVideoRequest(currentSection, true, func);
        // This indexes modelList by the stored group and child positions. It throws if the list is
        // empty or those positions are out of range. It runs after the exit request is built, so
        // that request still carries the current progress.
        modelList.get(currentGroupPosition).getCourseSectionList().get(currentChildPosition).setLastStudyTime(0);
    }

    protected void initFragment() {
        catalogFragment = new CourseCatalogFragment();
        catalogFragment.setActionListener(actionListener);
        lectureFragment = new CourseLectureFragment();
        practiceFragment = new CoursePracticeFragment();
        practiceFragment.setiPracticeResult(iPracticeResult);

        // The add order fixes each fragment's index in fragments: catalog 0, lecture 1, practice
        // 2.
        fragments = new ArrayList<>();
        fragments.add(catalogFragment);
        fragments.add(lectureFragment);
        fragments.add(practiceFragment);
    }

    private MaterialDialog.SingleButtonCallback loginCallBack() {
        return (dialog, which) -> {
            //结束多端登录状态
            isOnMultiLogin = false;

            dialog.dismiss();
            switch (which) {
                case POSITIVE:
                    //继续登录
                    Messenger.getDefault().sendNoMsg("continue_login_key");
                    // Heartbeat submission is allowed again only when the user continues with this
                    // login.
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
        // Only 1, 2 and 3 start playback. Any other value, including the default 0, does nothing.
        if (1 == permissionType) {
            KLog.e("seek:" + section.getLastStudyTime());
            CoursePlayActivity.this.startPlayWithAuth(section);
        } else if (2 == permissionType || 3 == permissionType) {
            CoursePlayActivity.this.startPlayWithNoAuth(section);
        }
    }

    private ClassConfigResponse.VerifyTime lastTimeRange = null;

}
