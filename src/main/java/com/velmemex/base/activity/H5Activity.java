/*
 * Shows a web page in a bridge-enabled WebView and lets the page's JavaScript call native actions
 * by name. initData injects the intent extras, then initWidget wires the title bar and progress
 * bar, registers one bridge handler per action name, and finally hands H5Url to the view model.
 * Handlers share state through fields: shareUrl and shareContent feed the share button, H5Extra
 * with the view model's classId and isBuy drives the sign-up view, and reLogin keeps the page's
 * callback so usePasswordLogin can answer it once the request ends. onResume turns JavaScript on
 * and onStop turns it off. onResume also reloads after the buy flow, and onDestroy tears the
 * WebView down.
 */
package com.velmemex.base.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.databinding.ActivityH5Binding;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.BridgeWebViewClient;
import com.velmemex.base.jsBridge.CallBackFunction;
import com.velmemex.base.request.ReLoginRequest;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.share.ShareParameters;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.H5ActivityViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Reached through the router path /base/H5. The goInUrl and h52h5 handlers open fresh instances of
 * this same screen through that path.
 */
@Route(path = "/base/H5")
public class H5Activity extends BaseActivity<ActivityH5Binding, H5ActivityViewModel> {
    private static final int FACE_RECOGNITION_REQUEST_CODE = 1000;
    //要加载的网页地址
    String H5Url;

    //站内跳转时拼接在相对地址前的基础地址
    String baseH5Url;
    //跳转到h5的额外信息，如班级id
    int H5Extra;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    /**
     * BR id under which the view model is bound into the layout.
     */
    @Override
    public int initVariableId() {
        return BR.h5ActivityViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明模式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
        // Injection fills H5Url, baseH5Url and H5Extra from the intent. If it throws, only H5Url
        // is read directly, so baseH5Url stays null and H5Extra stays 0. goInUrl then falls back
        // to the configured base, and initWidget skips the share-button setup.
        try {
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
            H5Url = getIntent().getStringExtra("H5Url");
        }

        // One object is reused by every getUserInfo call. A field that is not set in a call, such
        // as an age that fails to parse, keeps the value from the previous call.
        webViewUserData = new WebViewUserData();
        initWidget();
    }


    /**
     * Last user JSON sent to the page, refreshed by getUserData and after a successful re-login.
     */
    private String reLoginInfo;
    //重新登录是否耗时，可能用户需要键入密码
    private boolean isReLoginRunning;

    private void initWidget() {
        // A positive H5Extra marks a class page: its id goes into the view model and the share
        // button is wired. With 0 or less, as when the extra is absent, the title bar's right
        // button is left as the layout sets it.
        if (H5Extra > 0) {

            viewModel.classId.set(H5Extra);
            //H5Extra为9999时不显示分享按钮
            binding.titleView.setRightVisibility(H5Extra != 9999);
            binding.titleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareUrl is filled only by the classDetail handler, so a tap before the page
                    // has sent it shows the hint instead.
                    if (shareUrl == null || shareUrl.equals("")) {
                        ToastUtils.showShort(R.string.share_tips);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ShareLink", shareUrl);
                        // shareContent holds the latest page title received in onReceivedTitle.
                        bundle.putString("ShareTitle", getString(R.string.application_name));
                        bundle.putString("ShareContent", shareContent);
                        startActivity(ShareActivity.class, bundle);
                    }
                }
            });
        }

        webView = binding.webView;

        progressBar = binding.progressBar;

        // Same order as the hardware back key: step back through WebView history first, and finish
        // only when there is no earlier page.
        binding.titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();//返回上一页面
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        // The override only calls super, so the bridge client's page-finished behaviour runs
        // unchanged.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // The page title serves as both share text and title-bar text, and the title bar
                // is made visible only once a title arrives.
                shareContent = s;
                binding.titleView.setTitleName(s);
                binding.titleView.setVisibility(View.VISIBLE);
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar hides. Any lower value shows it again, so a later navigation
                // restarts it: 100 hides the bar, and a following 10 shows it at 10.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);

                }
                super.onProgressChanged(webView, i);
            }
        });
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the current user JSON; the data sent by the page is not read.
                reLoginInfo = getUserInfo();
                function.onCallBack(reLoginInfo);
            }
        });
        webView.registerHandler("reLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isReLoginRunning) {
                    reLogin();
                    // The callback is kept so usePasswordLogin can send the refreshed user JSON
                    // back once the re-login request succeeds.
                    reloadFunction = function;
                    isReLoginRunning = true;
                }
            }
        });
        webView.registerHandler("goShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // No reply goes through function; the share screen is opened or a toast is shown.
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

        //h5的查看资料事件
        webView.registerHandler("showMaterial", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject != null) {
                    String pdfUrl = jsonObject.getString("pdfUrl");
                    if (TextUtils.isEmpty(pdfUrl)) {
                        ToastUtils.showShort("资源不存在，文件下载失败！");
                    } else {
                        openFiles(String.format("https:%s", pdfUrl));
                    }
                }
            }
        });
        webView.registerHandler("goClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                KLog.e("H5的班级数据内容:" + data);
                if (jsonObject != null) {
                    // A local variable that leaves the H5Url field unchanged. It holds the
                    // configured class-detail address with classId, training id and the
                    // URL-encoded title. For example, classId 12 and title "A B" give
                    // ...?classId=12&...&title=A%20B. A missing classId reads as 0.
                    String H5Url = String.format("%s?classId=%s&instId=%s&fromApp=tpjy&noNavbar=1&title=%s", BuildConfigHelper.getClassDetailUrl(), jsonObject.getIntValue("classId"), BuildConfigHelper.getTrainingId(),Uri.encode(jsonObject.getString("title")));

                    // The id and title also travel as separate extras, next to the built address.
                    ARouter.getInstance().build("/base/ClassIntro")
                            .withInt("classId", jsonObject.getIntValue("classId"))
                            .withString("className", jsonObject.getString("title"))
                            .withString("H5Url", H5Url).navigation();
                }
            }

        });
        //h5选中课程事件给本地app
        webView.registerHandler("goMemberLearn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject != null) {
                    // The page's classId and title become the selected class. saveSelectedClass
                    // stores it and closes this screen once the server accepts it.
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setClassId(jsonObject.getIntValue("classId"));
                    classInfoBean.setClassName(jsonObject.getString("title"));
                    saveSelectedClass(classInfoBean);
                }
            }
        });

        webView.registerHandler("classDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        // Overwritten on every call and becomes null when the page omits ShareUrl.
                        // A missing IsBuy reads as false.
                        shareUrl = jsonObject.getString("ShareUrl");
                        viewModel.isBuy.set(jsonObject.getBooleanValue("IsBuy"));//true购买了 false未购买
                        // When ClassId is present, the share button is hidden and H5Extra is
                        // replaced. The check below then uses the page's id even when the screen
                        // was opened without one.
                        if (jsonObject.containsKey("ClassId")) {
                            binding.titleView.setRightVisibility(false);
                            int ClassId = jsonObject.getIntValue("ClassId");
                            KLog.e("获取到班级id是:" + ClassId);
                            viewModel.classId.set(ClassId);
                            H5Extra = ClassId;
                        }
                        KLog.e("获取班级信息成功:" + viewModel.isBuy.get());
                        KLog.e("H5Extra:" + H5Extra);
                        // The sign-up view changes only when there is a class id. It is hidden
                        // when isBuy is true and shown otherwise, including when IsBuy was
                        // missing.
                        if (H5Extra > 0) {
                            //课程ID大于0一定是进入课程的
                            if (viewModel.isBuy.get()) {
                                binding.immediatelySignUp.setVisibility(View.GONE);
                            } else {
                                binding.immediatelySignUp.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    KLog.e("获取班级信息失败：" + e.toString());
                }

            }
        });
        webView.registerHandler("goInUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("url")) {
                            String base = baseH5Url != null ? baseH5Url : BuildConfigHelper.getH5BaseUrl();
                            ARouter.getInstance().build("/base/H5").withString("H5Url", base + jsonObject.getString("url") + "?fromApp=TopEdu&noNavbar=1").withString("baseH5Url", base).navigation();
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        webView.registerHandler("goOutUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("url")) {
                            // The url is handed to the system as-is through ACTION_VIEW in
                            // openFiles.
                            openFiles(jsonObject.getString("url"));
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

        webView.registerHandler("telephoneCounseling", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("phone")) {

                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data1 = Uri.parse("tel:" + jsonObject.getString("phone"));
                            intent.setData(data1);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

        webView.registerHandler("toPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("classIds")) {
                            // Set before leaving, so onResume reloads the page once when this
                            // screen comes back to the front.
                            viewModel.isPay = true;
                            ARouter.getInstance().build("/base/BuyClass").withString("goodIds", jsonObject.getString("classIds")).navigation();

                        }
                    }
                } catch (Exception e) {
                    KLog.e("获取班级信息失败：" + e.toString());
                }

            }
        });


        webView.registerHandler("h52h5", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        JSONObject queryJsonObject = jsonObject.getJSONObject("query");
                        // Builds a collegeDetail address under the H5 base from query.id and the
                        // URL-encoded query.title. For example, id 5 and title "X" give
                        // <base>collegeDetail?id=5&title=X&... The id is also passed as H5Extra,
                        // so the new screen takes the class-page path in initWidget.
                        String ParamH5Url = String.format("%scollegeDetail?id=%s&title=%s&instId=%s&fromApp=%s&noNavbar=1", BuildConfigHelper.getH5BaseUrl(), queryJsonObject.getIntValue("id"), Uri.encode(queryJsonObject.getString("title")), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp());
                        int id = queryJsonObject.getIntValue("id");
                        ARouter.getInstance().build("/base/H5")
                                            .withString("H5Url", ParamH5Url)
                                            .withInt("H5Extra", id)
                                            .navigation();
                    }
                } catch (JSONException e) {

                }

            }
        });


        // The url is handed to the view model only after every bridge handler has been registered.
        KLog.e("Kestrel:H5Url:" + H5Url);
        viewModel.url.set(H5Url);
    }

    /**
     * Any failure to start a viewer, such as no app able to open the URI, ends in the same
     * download-failed toast.
     */
    private void openFiles(String currentVideoDownLoadPath) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(currentVideoDownLoadPath));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("资源不存在，文件下载失败！");
        }
    }

    private void saveSelectedClass(final ClassInfoBean classInfoBean) {
        // Saved locally before the request is sent, so the local choice stays in place even if the
        // submit fails. The token comes from the UserToken preference.
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        SubmitUserSelectClassRequest submitUserSelectClassRequest = new SubmitUserSelectClassRequest();
        submitUserSelectClassRequest.setToken(SPUtils.getInstance().getString("UserToken"));
        submitUserSelectClassRequest.setClassId(classInfoBean.getClassId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(submitUserSelectClassRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(viewModel) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        //选择班级成功，通知我的学习界面更新
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                        // Closes only on server success, after the no-payload
                        // RETURN_TO_MEMBER_STUDY message has gone out.
                        H5Activity.this.finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        // Pauses the WebView before the base class pauses, and only once initWidget has created
        // it.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        if (webView != null) {
            // Turns JavaScript back on after onStop turned it off. Reloads at most once per buy
            // flow, because isPay is cleared right after.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.onResume();
            if (viewModel.isPay) {
                webView.reload();
                viewModel.isPay = false;
            }
        }
        super.onResume();

    }

    @Override
    protected void onStop() {

        if (webView != null) {
            // JavaScript is turned off and loading stops while the screen is not visible; onResume
            // turns it back on.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its parent before being destroyed. A failure in destroy is
        // only logged, so super.onDestroy still runs.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
                Log.e("webView销毁失败！", ex.toString());
            }
        }
        super.onDestroy();
    }

    /**
     * Null until initWidget runs, which is why the lifecycle and back-key code check it first.
     */
    private BridgeWebView webView;
    private MaterialProgressBar progressBar;

    private WebViewUserData webViewUserData;

    /**
     * Fills the shared object from stored user info and returns it as JSON. The userId field
     * carries the token, and personId the user id. Age and sex are stored as text, so a
     * non-numeric value skips just that field. Any other exception sets userId to -1 and returns
     * whatever was already set.
     */
    private String getUserInfo() {
        try {
            webViewUserData.setUserId(UserInfoUtils.getToken());
            try {
                webViewUserData.setAge(Integer.parseInt(UserInfoUtils.getAge()));
            } catch (NumberFormatException e) {
                Log.e("H5Activity", "getUserInfo age: " + e);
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
                Log.e("H5Activity", "getUserInfo sex: " + e);
            }
            return JSON.toJSONString(webViewUserData);
        } catch (Exception e) {
            webViewUserData.setUserId("-1");
            return JSON.toJSONString(webViewUserData);
        }


    }

    /**
     * Set only by the classDetail handler and read by the title-bar share button.
     */
    private String shareUrl;
    private String shareContent;

    /**
     * 进入分享页面
     *
     * @param data h5传入的分享参数
     */
    private void goShare(String data) {
        try {
            ShareParameters shareParameters = JSON.parseObject(data, new TypeReference<ShareParameters>() {
            });
            String shareUrl = shareParameters.getShareUrl();
            // Uses the shareUrl from the page's data, which hides the field set by classDetail.
            if ((shareUrl == null || shareUrl.equals(""))) {
                ToastUtils.showShort(R.string.share_tips);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ShareLink", shareUrl);
                bundle.putString("ShareTitle", getString(R.string.application_name));


                // isMockOrReal picks the score wording with the grade; otherwise the count wording
                // is used. Both join five strings: prefix, app name, text, value and suffix.
                if (shareParameters.isMockOrReal()) {
                    bundle.putString("ShareContent", String.format("%s%s%s%s%s",
                            getString(R.string.result_share0),
                            getString(R.string.application_name),
                            getString(R.string.result_share_score1),
                            shareParameters.getGrade(),
                            getString(R.string.result_share_score2)));
                } else {
                    bundle.putString("ShareContent", String.format("%s%s%s%s%s",
                            getString(R.string.result_share0),
                            getString(R.string.application_name),
                            getString(R.string.result_share1),
                            shareParameters.getCount(),
                            getString(R.string.result_share2)));
                }


                startActivity(ShareActivity.class, bundle);
            }
        } catch (Exception e) {
            // Parse errors and a null result are only logged; the user sees nothing.
            Log.e("尝试转换出错", e.toString());
        }



    }


    /**
     * Callback from the latest accepted reLogin call, answered by usePasswordLogin after a
     * successful login.
     */
    private CallBackFunction reloadFunction;

    /**
     * 当用户过期后重新登录
     */
    private void reLogin() {
        // POSITIVE retries with the stored credentials. NEGATIVE clears the token, closes every
        // activity and opens the login screen. Both clear the re-login guard and reset the shared
        // dialog holder.
        reLoginDialog(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        usePasswordLogin();
                        isReLoginRunning = false;
                        dialog.dismiss();
                        MaterialDialogUtils.getInstance(H5Activity.this).setDialogNull();
                        break;
                    case NEGATIVE:
                        SPUtils.getInstance().put("UserToken", "");
                        AppManager.getAppManager().finishAllActivity();
                        ARouter.getInstance().build("/main/Login").navigation();
                        isReLoginRunning = false;
                        dialog.dismiss();
                        MaterialDialogUtils.getInstance(H5Activity.this).setDialogNull();

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed: it steps back in WebView history or finishes the
        // screen, and other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();//返回上一页面
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Logs in again with the stored phone and password. On success it saves the returned user info
     * and sets the push alias. It then sends the fresh user JSON to the waiting page callback. A
     * refused login shows the server message, sets the token to -1 and returns to the login
     * screen. A network error only shows a toast and hides the loading dialog.
     */
    private void usePasswordLogin() {
        showLoadingDialog();
        ReLoginRequest reLoginRequest = new ReLoginRequest(UserInfoUtils.getPhone(), UserInfoUtils.getPassword());
        reLoginRequest.setApplicationId(BuildConfigHelper.getApplicationId());
        //是否是定制版
        reLoginRequest.setCustomized(BuildConfigHelper.getIsCustomized());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .ReLogin(reLoginRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        dismissLoadingDialog();
                        if (baseResponse.isMsg()) {
                            UserInfoUtils.saveUserInfo((UserInfoBean) baseResponse.getInfo());
                            int userId = SPUtils.getInstance().getInt("userId");
                            // The stored user id is used both as the sequence number and as the
                            // alias text.
                            JPushInterface.setAlias(getApplicationContext(), userId, Integer.toString(userId));
                            reLoginInfo = getUserInfo();
                            reloadFunction.onCallBack(reLoginInfo);
                            ToastUtils.showShort(R.string.login_success);
                        } else {
                            ToastUtils.showShort(baseResponse.getMessage());
                            UserInfoUtils.setToken("-1");
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/main/Login").navigation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortSafe(R.string.please_check_u_network);
                        dismissLoadingDialog();
                    }
                });
    }

}
