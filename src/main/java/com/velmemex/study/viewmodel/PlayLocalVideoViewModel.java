/*
 * Drives a local-video playback screen: data-binding commands are forwarded to a
 * PlayActionListener, which is also how results reach the screen. Playback is reported as
 * heartbeats: enterVideoRequest opens a session, onlineVideoRequest repeats while playing and
 * exitVideoRequest closes it. The keyId from each successful reply is carried into the next
 * request and mirrored into LocalStatisticsManager. checkPermission runs three calls in turn,
 * permission then class config then section info, and these fill the fields the screen reads
 * through the getters. Any reply with the token-invalid code opens the re-login dialog and blocks
 * record submission until the user chooses to continue.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.request.HeartBeatRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.request.ClassConfigRequest;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.request.GetSingleSectionInfoRequest;
import com.velmemex.course.service.CourseService;

import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.util.Calendar;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class PlayLocalVideoViewModel extends BaseViewModel {

    /**
     * Set once in the constructor to the current calendar year followed by the course-year suffix;
     * isShowYear, taken from section info, decides whether the screen shows it.
     */
    public ObservableField<String> courseYear = new ObservableField();
    /**
     * Read once from SharedLocalUtils when the view model is created.
     */
    public ObservableField<String> waterUrl = new ObservableField<>(SharedLocalUtils.getWaterMarking());
    public ObservableBoolean isShowShare = new ObservableBoolean(false);
    public ObservableBoolean isShowYear = new ObservableBoolean(false);
    private PlayActionListener mPlayActionListener;
    public int mCourseId;
    public int mClassId;
    public int mSectionId;
    /**
     * Session key sent with every heartbeat: empty until an enter or online reply supplies one,
     * replaced by each successful reply, and cleared again after a successful exit.
     */
    private String mKeyId = "";
    public boolean accountInvalidation = false;
    /**
     * True only when the enter heartbeat failed at the network level; a non-success reply leaves
     * it false. It is reset by each enterVideoRequest and passed to deleteRecord after a
     * successful exit.
     */
    private boolean isBeatEnterFail = false;
    /**
     * Starts as an empty section so getCurrentSection and the keyId updates have an object to read
     * before getSingleSectionInfo replaces it with the server's data.
     */
    private CourseWareBean.CourseSection currentSection = new CourseWareBean.CourseSection();
    private static final int ACCOUNT_AUTH_NONE = 2;//权限：未开通
    private static final int ACCOUNT_AUTH_NORMAL = 1;//权限：正常
    private static final int ACCOUNT_AUTH_OUT_OF_DATE = 3;//权限：过期

    /**
     * Each of these commands forwards a bound click to the listener, and does nothing if
     * setActionListener has not been called yet.
     */
    public BindingCommand PlayPauseCommand = new BindingCommand<Boolean>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.playPause();
            }
        }
    });

    public BindingCommand ShareCommand = new BindingCommand<Boolean>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.share();
            }
        }
    });

    public BindingCommand FinishCommand = new BindingCommand<Boolean>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.finishPlay();
            }
        }
    });

    public BindingCommand ShowBarCommand = new BindingCommand<Boolean>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.showBar();
            }
        }
    });

    public BindingCommand SpeedCommand = new BindingCommand<String>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.changeSpeed();
            }
        }
    });
    /**
     * The default of 1 stays in place when the permission call fails at the network level, because
     * the chain then continues without assigning it.
     */
    private int permissionType = 1;//1：正常、2：未开通、3：过期
    private int popWindowStyle = 0;//弹窗样式，来源于班级配置
    /**
     * Stays true unless a successful class config says otherwise; a failed config call keeps the
     * previous value.
     */
    private boolean isCanDragProgress = true;
    /**
     * Cleared whenever a token-invalid code is seen, and set true again only by setCanSubmit or
     * the re-login dialog's positive button.
     */
    private boolean isCanSubmit = false;//是否能提交历史学记录，当多端登陆，在之前的设备内点取消按钮，则不允许提交
    private Context mContext;

    public PlayLocalVideoViewModel(Application application, Context context) {
        super(application);
        Calendar now = Calendar.getInstance();
        courseYear.set(String.format("%s%s", now.get(Calendar.YEAR), "年课程"));
        this.mContext = context;
    }


    /**
     * 设置关键字
     */
    public void setmKeyId(String mKeyId) {
        this.mKeyId = mKeyId;
    }

    /**
     * 获取当前播放课节信息
     */
    public CourseWareBean.CourseSection getCurrentSection() {
        return currentSection;
    }

    /**
     * 设置监听器
     */
    public void setActionListener(PlayActionListener listener) {
        this.mPlayActionListener = listener;
    }

    /**
     * 请求进入学习心跳的接口
     */
    public void enterVideoRequest(int courseScheduleId) {
        // Cleared first so the flag reflects only this attempt; the error handler below sets it
        // when the request gets no reply at all.
        isBeatEnterFail = false;
        // The trailing arguments 2, 3 and 0 are the same as in onlineVideoRequest;
        // exitVideoRequest differs only in the last one.
        HeartBeatRequest heartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), mClassId, mCourseId, mSectionId, mKeyId, courseScheduleId, 2, 3, 0);
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(heartBeatRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    dealWithEnter(response);

                }, throwable -> {//提交失败
                    // A network error and a non-token non-success reply both report false to the
                    // listener.
                    if (mPlayActionListener != null) {
                        mPlayActionListener.submitEnterStatisticsFailed(false);
                    }
                    isBeatEnterFail = true;
                });
    }

    /**
     * 对上传进入的心跳的响应结果进行处理
     */
    private void dealWithEnter(BaseResponse<HeartBeatBean> info) {
        accountInvalidation = false;
        if (info.isMsg()) {//提交成功

            mKeyId = info.getInfo().getKeyId();
            // The new key is also stored against the current section's id, which comes from the
            // placeholder section until getSingleSectionInfo succeeds.
            LocalStatisticsManager.getInstance().updateKeyId(mKeyId,currentSection.getSectionId());
        } else {//提交失败
            KLog.e("提交进入播放统计接口失败,info.isMsg=" + info.isMsg());
            // A token-invalid reply is left to the re-login flow, so the listener's failure
            // callback is skipped.
            if (dealWithMultiLogin(info.getResultCode())) return;

            if (mPlayActionListener != null) {
                mPlayActionListener.submitEnterStatisticsFailed(false);
            }
        }
    }


    /**
     * 播放中心跳请求
     *
     * @param courseScheduleId 课程进度
     */
    public void onlineVideoRequest(int courseScheduleId) {
        HeartBeatRequest heartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), mClassId, mCourseId, mSectionId, mKeyId, courseScheduleId, 2, 3, 0);
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(heartBeatRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    dealWithOnline(response);
                }, throwable -> {
                });
    }

    /**
     * Same key handling as dealWithEnter, but it does not touch accountInvalidation or notify the
     * listener on failure; only the token-invalid case is acted on.
     */
    private void dealWithOnline(BaseResponse<HeartBeatBean> info) {

        if (info.isMsg()) {//提交成功

            mKeyId = info.getInfo().getKeyId();
            LocalStatisticsManager.getInstance().updateKeyId(mKeyId,currentSection.getSectionId());
        } else {//提交失败
            dealWithMultiLogin(info.getResultCode());
        }
    }

    /**
     * 退出视频播放请求
     *
     * @param courseScheduleId 进度
     * @param isCompleted      是否完成
     * @param isFinishing
     */
    public void exitVideoRequest(int courseScheduleId, boolean isCompleted, boolean isFinishing) {
        HeartBeatRequest heartBeatRequest;
        // The last argument is 2 when the section was completed and 1 otherwise; for example
        // isCompleted=true sends 2.
        heartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), mClassId, mCourseId, mSectionId, mKeyId, courseScheduleId, 2, 3, isCompleted ? 2 : 1);
        // Unlike the enter and online calls, this one is not composed with bindToLifecycle, so the
        // subscription is not tied to the lifecycle provider.
        RetrofitClient.getInstance().create(MineBaseService.class).HeartBeat(heartBeatRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<HeartBeatBean>>() {
                    @Override
                    public void accept(BaseResponse<HeartBeatBean> info) throws Exception {
                        dealWithExitVideoRequestResult(info, isFinishing);
                    }
                }, throwable -> {
                    KLog.e("失败了");
                    if (mPlayActionListener != null) {
                        // Only network errors reach this callback; a non-success reply goes to the
                        // token check in dealWithExitVideoRequestResult.
                        mPlayActionListener.submitExitStatisticsFailed();
                    }
                });
    }

    private void dealWithExitVideoRequestResult(BaseResponse<HeartBeatBean> info, boolean isFinishing) {

        if (!info.isMsg()) {//提交失败
            // On a non-success reply the key and the local record are kept; only the token-invalid
            // case is handled.
            dealWithMultiLogin(info.getResultCode());
        } else {

            accountInvalidation = false;
            // Later heartbeats go out with an empty key until a reply supplies a new one.
            mKeyId = "";
            // Deletes the local record, passing -1 and the enter-failure flag, then asks the
            // listener to sync the remaining records.
            LocalStatisticsManager.getInstance().deleteRecord(BigInteger.valueOf(-1), isBeatEnterFail);
            if (mPlayActionListener != null) {
                mPlayActionListener.trySynRecords();
            }
        }
    }

    public void setCanSubmit(boolean canSubmit) {
        this.isCanSubmit = canSubmit;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public int getPopWindowStyle() {
        return popWindowStyle;
    }

    public boolean isCanDragProgress() {
        return isCanDragProgress;
    }

    public boolean isCanSubmit() {
        return isCanSubmit;
    }

    /**
     * 校验权限等相关操作
     */
    public void checkPermission() {
        // The loading dialog stays up through permission, class config and section info. It is
        // dismissed in getSingleSectionInfo's callbacks, or earlier when the chain stops.
        showLoadingDialog();
        // Class and course come from the user's current selection in UserClassInfoUtils and
        // CourseUtils, not from mClassId or mCourseId.
        CourseAuthReq requset = new CourseAuthReq();
        requset.setClassId(UserClassInfoUtils.getUserSelectClassId());
        requset.setCourseId(CourseUtils.getUserSelecCourseID());
        requset.setToken(UserInfoUtils.getToken());
        KLog.e("本地:checkPermission:" + requset.toString());
        RetrofitClient.getInstance().create(CourseService.class).GetCoursePermission(requset)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<CourseAuthResp>>() {
                    @Override
                    public void accept(BaseResponse<CourseAuthResp> info) throws Exception {
                        if (info.isMsg()) {
                            permissionType = info.getInfo().getAccountStatus();
                            // Only a successful reply or a network error moves on to class config;
                            // a non-success reply ends the chain.
                            getClassConfig();
                        } else {
                            // The chain stops here, so the dialog is dismissed now; a
                            // token-invalid code shows the re-login dialog in place of the
                            // no-permission message.
                            dismissLoadingDialog();
                            if (dealWithMultiLogin(info.getResultCode())) return;
                            if (mPlayActionListener != null) {
                                mPlayActionListener.noPermission(info.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    // A network error is not treated as a denial: permissionType keeps its
                    // previous value and the chain goes on.
                    getClassConfig();
                });
    }

    /**
     * 获取班级配置
     */
    private void getClassConfig() {
        ClassConfigRequest request = new ClassConfigRequest();
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        KLog.e("本地:getClassConfig:" + request.toString());
        RetrofitClient.getInstance().create(CourseService.class).GetClassConfig(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<ClassConfigResponse>>() {
                    @Override
                    public void accept(BaseResponse<ClassConfigResponse> info) throws Exception {
                        if (info.isMsg()) {
                            // Watch-order type and practice rate are stored globally through
                            // UserInfoUtils, so they outlive this view model; the other two values
                            // stay in its fields.
                            UserInfoUtils.setWatchInOrderType(info.getInfo().getWatchInOrderType());
                            UserInfoUtils.setPracticeCorrectRate(info.getInfo().getPracticeCorrectRate());
                            popWindowStyle = info.getInfo().getPopWindowStyle();
                            isCanDragProgress = info.getInfo().isDrag();
                        } else {
                            // Only a token-invalid reply ends the chain here; any other failure
                            // falls through to getSingleSectionInfo with the previous config
                            // values.
                            if (dealWithMultiLogin(info.getResultCode())) {
                                dismissLoadingDialog();
                                return;
                            }
                        }
                        getSingleSectionInfo();

                    }
                }, throwable -> {
                    // A network error also continues the chain.
                    getSingleSectionInfo();

                });

    }


    /**
     * 获取本课节的详细信息
     */
    private void getSingleSectionInfo() {
        GetSingleSectionInfoRequest request = new GetSingleSectionInfoRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        // Unlike the class id, course and section come from this view model's fields, so mCourseId
        // and mSectionId must be set before checkPermission runs.
        request.setCourseId(mCourseId);
        request.setSectionId(mSectionId);
        KLog.e("本地:GetSingleSectionInfo:" + request.toString());
        RetrofitClient.getInstance().create(CourseService.class).GetCourseWareInfo(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<CourseWareBean.CourseSection>>() {
                    @Override
                    public void accept(BaseResponse<CourseWareBean.CourseSection> info) throws Exception {
                        dismissLoadingDialog();
                        if (info.isMsg()) {
                            // Replaces the placeholder section; initConfirm is called only on this
                            // success path.
                            currentSection = info.getInfo();
                            isShowYear.set(currentSection.isShowCourseYear());
                            mPlayActionListener.initConfirm();
                        } else {
                            // A non-success reply leaves the placeholder section in place and
                            // never reaches initConfirm.
                            dealWithMultiLogin(info.getResultCode());
                        }
                    }
                }, throwable -> {
                    dismissLoadingDialog();

                });
    }

    /**
     * 处理登陆态无效
     *
     * @param resultCode 结果码
     * @return 是否登陆失效
     */
    private boolean dealWithMultiLogin(int resultCode) {
        // Token-invalid is the only code handled; every other code returns false and is left to
        // the caller.
        if (resultCode == BaseObserver.ErrorCode.TOKEN_INVALID) {
            reLoginDialog(loginCallBack());
            if (mPlayActionListener != null) {
                mPlayActionListener.onMultiLoginOccur();
            }
            // Submission stays blocked until the user taps the positive button in the dialog built
            // by loginCallBack.
            isCanSubmit = false;
            return true;
        }
        return false;
    }

    /**
     * 多端登录弹窗的回调
     */
    private MaterialDialog.SingleButtonCallback loginCallBack() {
        // Dismisses the dialog first and then acts on the button; any button other than positive
        // and negative only closes it.
        return (dialog, which) -> {
            dialog.dismiss();
            switch (which) {
                case POSITIVE:
                    // Posts the continue_login_key token through Messenger to any registered
                    // receiver and allows record submission again.
                    Messenger.getDefault().sendNoMsg("continue_login_key");
                    isCanSubmit = true;
                    break;
                case NEGATIVE:
                    // Clears the stored token before finishing every open activity and opening the
                    // login route.
                    SPUtils.getInstance().put("UserToken", "");
                    AppManager.getAppManager().finishAllActivity();
                    ARouter.getInstance().build("/main/Login").navigation();
                    break;
            }
        };
    }

    /**
     * Callbacks the screen implements: the first five serve the binding commands, and the rest
     * report heartbeat, permission, login and section-info results.
     */
    public interface PlayActionListener {
        void playPause();

        void share();

        void finishPlay();

        void showBar();

        void changeSpeed();

        /**
         * Every call in this class passes false.
         */
        void submitEnterStatisticsFailed(boolean hasNetCacheOnDevice);

        void submitExitStatisticsFailed();

        void noPermission(String message);

        void onMultiLoginOccur();

        void trySynRecords();

        void initConfirm();
    }
}
