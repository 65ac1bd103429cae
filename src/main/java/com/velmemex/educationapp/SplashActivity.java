/*
 * Decides where the app goes on launch, then closes itself. onCreate shows the agreement dialog
 * until the "agree_agreement" flag is set, and the agree() callback resumes the same routing as an
 * agreed start. inMain sends first-time users without stored credentials to one of two guide
 * screens. next either opens MainActivity directly or logs in again with the stored phone and
 * password or the WeChat id. Both login paths go to "/main/Index" whatever the result, and the
 * SPUtils flags "first_login" and "IS_LOGIN" with UserInfoUtils data steer each step.
 */
package com.velmemex.educationapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.request.ReLoginRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.main.activity.GuideActivity;
import com.velmemex.main.activity.GuideYdyActivity;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.main.request.WeChatLoginRequest;
import com.velmemex.main.service.ApiService;
import com.velmemex.main.utils.AgreementNoticeManager;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @desc 启动页
 */
@Route(path = "/app/Splash")
public class SplashActivity extends Activity implements AgreementNoticeManager.AgreeClickListener {

    public static final int STORAGE_PERMISSION_R_CODE = 11003;
    public static final int GO_TO_DETAILS_REQUEST_CODE = 11004;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag defaults to false, so a fresh install shows the dialog, and routing waits until
        // agree() is called.
        if (!SPUtils.getInstance().getBoolean("agree_agreement", false)) {
            AgreementNoticeManager agreementNoticeManager = new AgreementNoticeManager(this);
            agreementNoticeManager.setAgreeClickListener(this);
            agreementNoticeManager.showAgreementDialog();
        }else {
            //用户已同意协议，进入主页
            if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0){
                // With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, an existing task is being resumed, so
                // the splash closes instead of re-running login and routing.
                finish();
                return;
            }
            KLog.e("进入欢迎页面");
            ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarColor(R.color.color_white).init();
            inMain();
        }
    }

    /**
     * Reads a manifest meta-data entry by key and returns its string form; for example, an integer
     * entry 5 gives "5". A missing package, no meta-data bundle or an absent key each give null,
     * and NameNotFoundException is only printed.
     */
    private String getMetaDataValue(Context context, String name) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.get(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (value != null) {
            return value.toString();
        }
        return null;
    }


    /**
     * A user counts as first-time only when "first_login" (default true) is set and both the
     * stored phone and password are empty. A user with a saved phone and the flag still true goes
     * to next() instead.
     */
    private void inMain() {
        //是否第一次登陆
        Boolean first_login = SPUtils.getInstance().getBoolean("first_login", true);
        if (first_login
                && UserInfoUtils.getPhone().isEmpty()
                && UserInfoUtils.getPassword().isEmpty()) {//第一次登陆
            if (isYDY()) {
                startActivity(new Intent(SplashActivity.this, GuideYdyActivity.class));
                // The flag is cleared once the guide starts, so later launches skip the guide;
                // finish removes the splash from the back stack.
                SPUtils.getInstance().put("first_login", false);
                finish();
            } else {
                //普通版引导页
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                SPUtils.getInstance().put("first_login", false);
                finish();
            }
        } else {//非第一次登陆
            next();
        }
    }

    /**
     * Listener callback registered in onCreate. initThirdParty runs before inMain, so that setup
     * happens before any screen opens or login request is sent.
     */
    @Override
    public void agree() {
        ((AppApplication)getApplication()).initThirdParty();
        inMain();
    }

    private void next() {
        // Login is skipped and MainActivity opens at once when IS_LOGIN is false and no
        // credentials are stored. Otherwise a stored WeChat open id selects WeChatLogin, and an
        // empty one selects phone-and-password login.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)
                && UserInfoUtils.getPhone().isEmpty()
                && UserInfoUtils.getPassword().isEmpty()) {//免登录
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            if (StringUtils.isEmpty(UserInfoUtils.getUserWxOpenId())) {
                normalLogin();
            } else {
                WeChatLogin(UserInfoUtils.getUserWxOpenId());
            }
        }
    }

    /**
     * The request carries the stored phone and password plus the application id and customization
     * setting from BuildConfigHelper.
     */
    private void normalLogin() {
        ReLoginRequest request = new ReLoginRequest(UserInfoUtils.getPhone(), UserInfoUtils.getPassword());
        request.setApplicationId(BuildConfigHelper.getApplicationId());
        request.setCustomized(BuildConfigHelper.getIsCustomized());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .ReLogin(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isMsg()) {
                            // The userId read next is taken from SPUtils after the user info is
                            // saved. It serves as both the JPush sequence number and, as text, the
                            // alias.
                            UserInfoUtils.saveUserInfo((UserInfoBean) baseResponse.getInfo());
                            //绑定极光别名
                            int userId = SPUtils.getInstance().getInt("userId");
                            //设置别名
                            JPushInterface.setAlias(getApplicationContext(),userId, Integer.toString(userId));
                            SPUtils.getInstance().put("IS_LOGIN", true);
                        }
                        // Navigation happens even when isMsg() is false, so a rejected login still
                        // opens the main screen, with IS_LOGIN left unchanged.
                        ARouter.getInstance().build("/main/Index").navigation();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request also opens the main screen, with no message,
                        // so launch does not stop at the splash.
                        ARouter.getInstance().build("/main/Index").navigation();
                        finish();
                    }
                });
    }

    /**
     * The request carries the stored union id, with the package name as the application id.
     * Success handling matches normalLogin.
     */
    private void WeChatLogin(final String openId) {
        WeChatLoginRequest request = new WeChatLoginRequest();
        request.setUnionId(UserInfoUtils.getUserWxUnionId());
        request.setApplicationId(getApplication().getPackageName());

        RetrofitClient.getInstance().create(ApiService.class)
                .WeChatLogin(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<UserInfoBean> response) throws Exception {
                        if (response.isMsg()) {
                            UserInfoUtils.saveUserInfo(response.getInfo());
                            //绑定极光别名
                            int userId = SPUtils.getInstance().getInt("userId");
                            //设置别名
                            JPushInterface.setAlias(getApplicationContext(),userId, Integer.toString(userId));
                            SPUtils.getInstance().put("IS_LOGIN", true);
                        }
                        ARouter.getInstance().build("/main/Index").navigation();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike normalLogin, a failed request shows a short toast before moving
                        // on to the main screen.
                        ToastUtils.showShort("登录失败");
                        ARouter.getInstance().build("/main/Index").navigation();
                        finish();
                    }
                });
    }

    /**
     * 是否是 YDY 版本
     */
    public boolean isYDY() {
        // Exact package-name match; any other package name takes the normal guide.
        return getApplication().getPackageName().equals("com.ydy.educationapp");
    }
}
