/*
 * Keeps the main screen's session and settings in step with the server: it loads the user's class
 * list, fetches institution settings, and logs in again when asked to. Results are written to
 * SPUtils and UserInfoUtils rather than held in fields, and other screens are told to refresh
 * through Messenger keys. getClassList does nothing until the "IS_LOGIN" flag is true, and reLogin
 * is the step that sets that flag again after a successful login. The top bar is built from each
 * class-list response through the inherited initTopBar.
 */
package com.velmemex.main.viewmodel;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.bean.InstitutionSettingBean;
import com.velmemex.base.bean.TopBarClassEntity;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.request.GetInstitutionSettingRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.TopBarViewModel;
import com.velmemex.main.R;
import com.velmemex.main.request.LoginRequest;
import com.velmemex.main.service.ApiService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainViewModel extends TopBarViewModel {

    /**
     * The "continue_login_key" subscription is tied to this instance, so any sender can trigger
     * reLogin for as long as the view model is registered.
     */
    public MainViewModel(Application application) {
        super(application);
        // 收到继续登录的消息时重新登录
        Messenger.getDefault().register(this, "continue_login_key", new BindingAction() {
            @Override
            public void call() {
                reLogin();
            }
        });
    }

    public void getClassList() {
        // Without a login there is no usable token for the request, so the call returns quietly
        // and the top bar is left unchanged.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .GetClassListByUserId(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //调度线程
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new BaseObserver<TopBarClassEntity>(null) {
                    @Override
                    public void onSuccess(TopBarClassEntity response) {
                        // An empty list clears the stored class ids and sets "USER_HAS_CLASS" to
                        // false, and no refresh messages are sent in this case.
                        if (response.getUserClassList().size() == 0) {
                            SPUtils.getInstance().put("USER_HAS_CLASS", false);
                            UserInfoUtils.setClassList(new ArrayList<>());
                        } else {
                            SPUtils.getInstance().put("USER_HAS_CLASS", true);
                            List<Integer> classIdList = new ArrayList<>();
                            for (ClassInfoBean classInfoBean : response.getUserClassList()) {
                                classIdList.add(classInfoBean.getClassId());
                                // Only the class whose id matches the server's selected id is
                                // saved as the current selection; if none matches, the previously
                                // saved selection stays.
                                if (classInfoBean.getClassId() == response.getUserSelectClassId()) {
                                    UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
                                }
                            }
                            UserInfoUtils.setClassList(classIdList);
                            Messenger.getDefault().sendNoMsg("fresh_recent_study");
                            Messenger.getDefault().sendNoMsg("fresh_study_and_live_view");
                        }
                        // This runs for both the empty and the non-empty case, so the top bar is
                        // rebuilt from every successful response.
                        initTopBar(response.getUserClassList(), response.getUserSelectClassId());
                    }
                });
    }

    // 使用已保存的手机号和密码重新请求登录接口
    private void reLogin() {
        // The saved phone and password are sent again with the build's application id and
        // customization flag, the same fields a normal login request carries.
        LoginRequest loginRequest = new LoginRequest(UserInfoUtils.getPhone(), UserInfoUtils.getPassword());
        loginRequest.setApplicationId(BuildConfigHelper.getApplicationId());
        loginRequest.setCustomized(BuildConfigHelper.getIsCustomized());
        RetrofitClient.getInstance().create(ApiService.class)
                .Login(loginRequest)
                .compose(RxUtils.schedulersTransformer()) //调度线程
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isMsg()) {
                            SPUtils.getInstance().put("IS_LOGIN", true);  //登录成功标志 - true
                            UserInfoUtils.saveUserInfo((UserInfoBean) baseResponse.getInfo());
                            // The user id is read back from preferences after saveUserInfo, and it
                            // serves both as the alias sequence number and, as text, as the push
                            // alias itself.
                            int userId = SPUtils.getInstance().getInt("userId");
                            JPushInterface.setAlias(getApplication().getApplicationContext(), userId, Integer.toString(userId));
                            ToastUtils.showShort(R.string.login_success);
                            // Screens listening on "RELOGIN_FRESH_VIEW_KEY" reload their data only
                            // after the new session has been stored.
                            Messenger.getDefault().sendNoMsg("RELOGIN_FRESH_VIEW_KEY");
                        } else {
                            // A refused login ends the session: the token is set to "-1", the
                            // login flag is cleared, every activity is closed and the login route
                            // opens.
                            ToastUtils.showShort(baseResponse.getMessage());
                            UserInfoUtils.setToken("-1");
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            AppManager.getAppManager().finishAllActivity(); //销毁所有界面
                            ARouter.getInstance().build("/main/Login").navigation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error clears the session the same way but stays on
                        // the current screen, so the user only sees the toast.
                        ToastUtils.showShortSafe("系统开小差了，请稍后再试");
                        UserInfoUtils.setToken("-1");
                        SPUtils.getInstance().put("IS_LOGIN", false);
                    }
                });
    }

    /**
     * Only the training id is needed here, so this call runs whether or not the user is logged in,
     * and it is not bound to the lifecycle.
     */
    public void requestSchoolConfig() {
        KLog.e("获取机构配置");
        GetInstitutionSettingRequest request = new GetInstitutionSettingRequest(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(ApiService.class)
                .GetInstitutionSetting(request)
                .compose(RxUtils.schedulersTransformer()) //调度线程
                .subscribe(new Consumer<BaseResponse<InstitutionSettingBean>>() {
                    @Override
                    public void accept(BaseResponse<InstitutionSettingBean> info) throws Exception {
                        // The loading dialog is dismissed on every response, even when isMsg is
                        // false and no setting is stored.
                        dismissLoadingDialog();
                        if (info.isMsg()) {
                            UserInfoUtils.setRemoveRepeatByIsFinished(info.getInfo().isRemoveRepeatByIsFinished());
                            UserInfoUtils.setShowDownloadVideoMode(info.getInfo().isDownloadVideo());
                            UserInfoUtils.setProgressStyle(info.getInfo().getProgressStyle());
                            UserInfoUtils.setShowAudioMode(info.getInfo().isShowAudio());
                            // When the institution hides audio, video mode is forced on so the
                            // player cannot stay in an audio mode the user can no longer switch
                            // out of.
                            if (!info.getInfo().isShowAudio()) {
                                UserInfoUtils.setUserVideoPlayMode(true);
                            }
                            UserInfoUtils.setWatchInOrderMode(info.getInfo().getWatchInOrderFinish());
                        }
                    }
                });
    }
}
