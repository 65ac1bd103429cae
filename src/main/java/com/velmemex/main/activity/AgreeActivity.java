/*
 * Shows a web page inside the activity. onCreate sets the layout, configures the status bar spacer
 * and reads the page title from the launching intent. It then calls initView, which wires up the
 * title bar, a web client that keeps link taps in the same WebView, and a progress listener that
 * drives the progress bar. Finally it loads the url field.
 */
package com.velmemex.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.main.R;

import me.goldze.mvvmhabit.utils.KLog;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AgreeActivity extends Activity {
    private String url = "http://www.baidu.com";
    private String title = "";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);

        // ImmersionBar is given a view from the layout, so this has to run after setContentView
        // has created that view.
        ImmersionBar.with(this)
                        .statusBarView(R.id.status_bar_view)
                        .init();

        // The title comes from the "title" string extra. If the launching intent lacks it,
        // getStringExtra returns null and that null reaches setTitleName.
        title = getIntent().getStringExtra("title");
        KLog.e("原生H5:url:"+url);
        initView();

    }

    private void initView() {
        //请求数据的进度条
        MaterialProgressBar progressBar = (MaterialProgressBar)findViewById(R.id.progress_bar);

        //标题栏
        CustomTitleView titleView = (CustomTitleView) findViewById(R.id.title_view);
        titleView.setTitleName(title);

        WebView webView = (WebView) findViewById(R.id.web_view);
        NBSWebViewClient client = new NBSWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.e("原生H5:shouldOverrideUrlLoading:"+url);
                // Loading the link in the same view and returning true means every link followed
                // from the page opens inside this WebView rather than being handed to another app.
                view.loadUrl(url);

                return true;
            }
        };
        NBSWebLoadInstrument.setWebViewClient(webView, client);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if hidden, so after a
                // finished load a new navigation reporting 30 brings the bar back at 30.
                if(newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if(progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // The page loaded is the url field, which is only set at its declaration; the title extra
        // changes the heading, not the page.
        webView.loadUrl(url);
    }
}
