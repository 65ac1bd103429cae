/*
 * Hosts the login, register and WeChat phone binding screen driven by LoginViewModel. initData
 * passes the intent's toLastPage and enterRegisterPage extras to the view model, registers this
 * activity as its action listener and wires the two policy links to an in-app web page.
 * initViewObservable reacts to view model flags, switching password visibility and finishing with
 * RESULT_OK once login succeeds.
 */
package com.velmemex.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.main.BR;
import com.velmemex.main.R;
import com.velmemex.main.databinding.ActivityLoginBinding;
import com.velmemex.main.viewmodel.LoginViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 登录 / 注册 / 微信绑定手机号
 */
@Route(path = "/main/Login")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements LoginViewModel.ActionListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarView(R.id.login_status_bar)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // Both extras default to false, so a plain launch opens with register off.
        viewModel.setToLastPage(intent.getBooleanExtra("toLastPage", false));
        viewModel.register.set(intent.getBooleanExtra("enterRegisterPage", false));
        // Lets the view model call getWeChatAccessToken on this activity.
        viewModel.setActionListener(this);
        binding.loginUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView(BuildConfigHelper.getAgreementUrl());
            }
        });
        binding.loginPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView(BuildConfigHelper.getPrivacyPolicyUrl());
            }
        });
    }

    @Override
    public void initViewObservable() {
        // 密码可见性切换
        viewModel.uc.pSwitchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EditText password = binding.activityLoginPasswordEdText;
                // True shows the password as plain text; false masks it again.
                if (viewModel.uc.pSwitchObservable.get()) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the switch.
                password.setSelection(password.getText().length());
            }
        });
        // 登录成功，返回调用者
        viewModel.finishWithRequestCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true finishes; the result is set before finish so the caller
                // receives RESULT_OK.
                if (viewModel.finishWithRequestCode.get()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void toWebView(String webViewUrl) {
        String appName = getString(R.string.application_name);
        // Example: url U, app name A and training id 7 give "U?fromApp=A&instId=7&noNavbar=1".
        String h5Url = String.format("%s?fromApp=%s&instId=%s&noNavbar=1", webViewUrl, appName, BuildConfigHelper.getTrainingId());
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("H5Url", h5Url);
        startActivity(intent);
    }

    /**
     * 微信授权登录：授权结果由微信回调给 WXEntryActivity
     */
    @Override
    public void getWeChatAccessToken() {
        String appId = weChatAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
        // Without the WeChat app a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.main_login_wechat_not_installed);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The package name goes out as the OAuth state value, which WeChat returns with the
        // result.
        req.state = getPackageName();
        // False means the request could not be handed to WeChat; a successful send shows nothing
        // here.
        if (!api.sendReq(req)) {
            ToastUtils.showShort(R.string.main_login_wechat_login_failed);
        }
    }

    /**
     * Reads the app id from the WECHAT_APPKEY meta-data of this app's manifest entry; missing
     * meta-data and a failed lookup both give an empty string.
     */
    private String weChatAppId() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("WECHAT_APPKEY", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
