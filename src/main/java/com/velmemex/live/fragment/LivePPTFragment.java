/*
 * Shows a document from pdfUrl in the layout's BridgeWebView, with a progress bar while it loads
 * and a no-data view when the URL is empty. The owner sets pdfUrl and then calls initWidget, which
 * sets up the WebView clients and starts the first load. onResume reapplies the empty/non-empty
 * views and reloads only when the page shown differs from pdfUrl. onPause and onResume forward to
 * the WebView, onStop turns JavaScript off, and onDestroy takes the WebView apart.
 */
package com.velmemex.live.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.BridgeWebViewClient;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.LivePptLayoutBinding;
import com.velmemex.live.viewmodel.LivePPTViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * @des 直播PPT
 */
public class LivePPTFragment extends BaseFragment<LivePptLayoutBinding, LivePPTViewModel> {
    /**
     * Can change after initWidget through setPdfUrl; the next onResume switches the views and
     * loads the new URL.
     */
    private String pdfUrl;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    private BridgeWebView webView;
    /**
     * Used only by the chrome client's progress callback.
     */
    private MaterialProgressBar progressBar;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        return R.layout.live_ppt_layout;
    }

    @Override
    public int initVariableId() {
        return BR.livePPTModel;
    }


    /**
     * initWidget is not called here. webView stays null until the owner calls initWidget, and the
     * null checks in onStop, onPause and onResume cover that period.
     */
    @Override
    public void initData() {
        super.initData();


    }

    public void initWidget() {
        webView = binding.examinationWebView;
        progressBar = binding.progressBar;
        // Needs the binding, so the owner must call this after the view exists; overview mode is
        // turned off for the loaded page.
        webView.getSettings().setLoadWithOverviewMode(false);

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar is hidden; any other value shows it if hidden and sets it, e.g.
                // 40 shows the bar at 40.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });

        // A null or empty URL shows the no-data view and loads nothing.
        if (StringUtils.isEmpty(pdfUrl)) {
            binding.webViewParent.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else {
            binding.webViewParent.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
            webView.loadUrl(pdfUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Same tear-down order as other WebView screens: hide, detach, stop, disable
            // JavaScript, clear history, drop children, then destroy with failures logged.
            webView.setVisibility(View.GONE);
            final ViewParent parent = webView.getParent();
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

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView with the fragment; onResume below resumes it.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.onResume();
        }

        // The empty-URL branch works even before initWidget, since it only touches the binding.
        if (StringUtils.isEmpty(pdfUrl)) {
            binding.webViewParent.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else if (webView != null) {
            binding.webViewParent.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);

            String webUrl = webView.getUrl();
            // Loads when nothing is loaded yet (getUrl is null) or pdfUrl has changed; with the
            // same URL the current page is kept.
            if (webUrl == null || !webUrl.equals(pdfUrl))
                webView.loadUrl(pdfUrl);
        }
    }
}
