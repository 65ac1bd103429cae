/*
 * Hosts the H5 exam page in a bridge web view. initData sets up the status bar and the page-load
 * progress bar. It then registers four bridge handlers that the page calls by name, and hands the
 * intent extras to the view model. The back key steps back through the web view's history first
 * and only leaves the screen when there is no history.
 */
package com.velmemex.exam.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.CallBackFunction;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.ActivityExaminationaBinding;
import com.velmemex.exam.viewModel.ExaminationViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Answers a paper, a section practice, a daily practice or an online exam on the H5 exam page.
 * The page calls back through the bridge: getUserData, showLoading, hideLoading, goBack.
 */
@Route(path = "/exam/examination")
public class ExaminationActivity extends BaseActivity<ActivityExaminationaBinding, ExaminationViewModel> {
    private BridgeWebView webView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_examinationa;
    }

    @Override
    public int initVariableId() {
        return BR.examinationViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        webView = binding.examinationWebView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 percent and shows again when a new load reports less.
                binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
            }
        });
        // Replies with the user JSON from getUserData; the page's data argument is ignored here
        // and in the other handlers.
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(getUserData());
            }
        });
        webView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // showLoading and hideLoading never call the callback, so the page gets no reply
                // from them.
                showLoadingDialog();
            }
        });
        webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                dismissLoadingDialog();
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // goBack closes the screen outright, unlike the back key, which steps through web
                // history first.
                finish();
            }
        });
        viewModel.setUrl(getIntent().getExtras());
    }

    /**
     * Only token, person id, real name and phone are set; other WebViewUserData fields are left
     * unset.
     */
    private String getUserData() {
        WebViewUserData data = new WebViewUserData();
        data.setUserId(UserInfoUtils.getToken());
        data.setPersonId(UserInfoUtils.getUserId());
        data.setRealName(UserInfoUtils.getRealName());
        data.setPhone(UserInfoUtils.getPhone());
        return JSON.toJSONString(data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
