/*
 * Shows an exam web page inside a bridge-capable WebView with its own title bar and back handling.
 * initData wires the title, a progress bar and five bridge handlers the page can call. getUserData
 * returns the signed-in user as JSON, reLogin asks the user to sign in again, goShare opens the
 * share screen with a score or count message, and showLoading and hideLoading toggle the loading
 * dialog. A reLogin request keeps the page's callback in reloadFunction; after a password login
 * succeeds, usePasswordLogin answers that callback with fresh user data, while a refusal logs out
 * and a network error leaves the page waiting. The WebView follows the activity's pause, resume
 * and destroy.
 */
package com.velmemex.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.databinding.ActivityExamH5Binding;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.CallBackFunction;
import com.velmemex.base.request.ReLoginRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.share.ShareParameters;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.ExamH5ViewModel;

import io.reactivex.functions.Consumer;

import cn.jpush.android.api.JPushInterface;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Exam web page (question bank, mock exams) with its own title bar. Extra: H5Url.
 */
@Route(path = "/base/ExamH5")
public class ExamH5Activity extends BaseActivity<ActivityExamH5Binding, ExamH5ViewModel> {
    /**
     * Set in initData from the binding and cleared in onDestroy, so each later use checks it for
     * null.
     */
    private BridgeWebView webView;
    /**
     * One instance is reused for every getUserData reply, so a field whose parse fails keeps the
     * value from an earlier call.
     */
    private final WebViewUserData webViewUserData = new WebViewUserData();
    /**
     * Callback of the latest reLogin request, answered with fresh user data after a successful
     * password login.
     */
    private CallBackFunction reloadFunction;
    /**
     * Stops further reLogin requests from opening a second dialog; it is cleared as soon as the
     * dialog is answered, before any login starts.
     */
    private boolean isReLoginRunning;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exam_h5;
    }

    @Override
    public int initVariableId() {
        return BR.examH5ViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        webView = binding.webView;
        binding.titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleName.setText(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides only at 100; for example, 40 shows it at 40 percent, and a later
                // load that reports progress again makes it visible.
                binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
            }
        });
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data argument is ignored; the reply is the JSON from getUserInfo.
                function.onCallBack(getUserInfo());
            }
        });
        webView.registerHandler("reLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Requests that arrive while the dialog is open are dropped without an answer.
                if (!isReLoginRunning) {
                    isReLoginRunning = true;
                    reloadFunction = function;
                    reLogin();
                }
            }
        });
        webView.registerHandler("goShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goShare(data);
            }
        });
        webView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showLoadingDialog();
            }
        });
        webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                dismissLoadingDialog();
            }
        });
        // The address comes from the H5Url extra and is handed to the view model after all
        // handlers are registered; a missing extra gives null.
        viewModel.url.set(getIntent().getStringExtra("H5Url"));
    }

    /**
     * Walks back through the page history first and closes the activity only when there is none,
     * so both the title arrow and the back key leave the exam one page at a time.
     */
    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Fills the shared user data from UserInfoUtils and serializes it with fastjson. The token,
     * not the user id, goes into the userId field, and the user id goes into personId. Age and sex
     * must parse as integers; a value that does not is logged and skipped. Any other exception
     * sets userId to "-1" and still returns JSON with whatever else was filled.
     */
    private String getUserInfo() {
        try {
            webViewUserData.setUserId(UserInfoUtils.getToken());
            try {
                webViewUserData.setAge(Integer.parseInt(UserInfoUtils.getAge()));
            } catch (NumberFormatException e) {
                Log.e("ExamH5Activity", "getUserInfo age: " + e);
            }
            webViewUserData.setBirthday(UserInfoUtils.getBirthday());
            webViewUserData.setCardNo(UserInfoUtils.getCardNo());
            webViewUserData.setPicUrl(UserInfoUtils.getPicUrl());
            webViewUserData.setPersonId(UserInfoUtils.getUserId());
            webViewUserData.setPhone(UserInfoUtils.getPhone());
            webViewUserData.setRealName(UserInfoUtils.getRealName());
            try {
                webViewUserData.setSex(Integer.parseInt(UserInfoUtils.getSex()));
            } catch (NumberFormatException e) {
                Log.e("ExamH5Activity", "getUserInfo sex: " + e);
            }
        } catch (Exception e) {
            webViewUserData.setUserId("-1");
        }
        return JSON.toJSONString(webViewUserData);
    }

    /**
     * Parses the page's share data; a null or empty share URL shows a tip and stops. The content
     * text is built from string resources around the app name, ending with the grade for a mock or
     * real exam and with the count otherwise. Any failure, including unparsable JSON, is logged
     * and no share screen opens.
     */
    private void goShare(String data) {
        try {
            ShareParameters parameters = JSON.parseObject(data, new TypeReference<ShareParameters>() {
            });
            if (parameters.getShareUrl() == null || parameters.getShareUrl().equals("")) {
                ToastUtils.showShort(R.string.share_tips);
                return;
            }
            String appName = getString(R.string.application_name);
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", parameters.getShareUrl());
            bundle.putString("ShareTitle", appName);
            if (parameters.isMockOrReal()) {
                bundle.putString("ShareContent", getString(R.string.result_share0) + appName
                        + getString(R.string.result_share_score1) + parameters.getGrade() + getString(R.string.result_share_score2));
            } else {
                bundle.putString("ShareContent", getString(R.string.result_share0) + appName
                        + getString(R.string.result_share1) + parameters.getCount() + getString(R.string.result_share2));
            }
            startActivity(ShareActivity.class, bundle);
        } catch (Exception e) {
            Log.e("ExamH5Activity", "goShare: " + e);
        }
    }

    /**
     * The positive button tries a password login with the stored credentials, and any other button
     * logs out through toLogin. The guard flag is reset first so the page can ask again.
     */
    private void reLogin() {
        reLoginDialog(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                isReLoginRunning = false;
                dialog.dismiss();
                MaterialDialogUtils.getInstance(ExamH5Activity.this).setDialogNull();
                if (which == DialogAction.POSITIVE) {
                    usePasswordLogin();
                } else {
                    toLogin();
                }
            }
        });
    }

    /**
     * Logs out: the token becomes "-1", IS_LOGIN is set false, every activity is finished, and the
     * login route is opened.
     */
    private void toLogin() {
        UserInfoUtils.setToken("-1");
        SPUtils.getInstance().put("IS_LOGIN", false);
        AppManager.getAppManager().finishAllActivity();
        ARouter.getInstance().build("/main/Login").navigation();
    }

    /**
     * Signs in again with the stored phone and password plus the application id and customized
     * flag. On success the user info is saved, IS_LOGIN is set, and the push alias is set to the
     * user id, which also serves as the sequence number; the waiting page callback is then
     * answered. A server refusal shows its message and logs out; a network error only shows a
     * toast.
     */
    private void usePasswordLogin() {
        showLoadingDialog();
        ReLoginRequest request = new ReLoginRequest(UserInfoUtils.getPhone(), UserInfoUtils.getPassword());
        request.setApplicationId(BuildConfigHelper.getApplicationId());
        request.setCustomized(BuildConfigHelper.getIsCustomized());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .ReLogin(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<UserInfoBean> response) throws Exception {
                        dismissLoadingDialog();
                        if (response.isMsg()) {
                            UserInfoUtils.saveUserInfo(response.getInfo());
                            SPUtils.getInstance().put("IS_LOGIN", true);
                            int userId = UserInfoUtils.getUserId();
                            JPushInterface.setAlias(getApplicationContext(), userId, Integer.toString(userId));
                            if (reloadFunction != null) {
                                reloadFunction.onCallBack(getUserInfo());
                            }
                            ToastUtils.showShort(R.string.login_success);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            toLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showShortSafe(R.string.please_check_u_network);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and goes through the same page-history logic as the
        // title arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and stopped before destroy, then the field is
        // nulled so the null checks in goBack, onPause and onResume skip it.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
