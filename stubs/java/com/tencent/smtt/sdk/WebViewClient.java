// Stand-in for the Tencent X5 / TBS WebView SDK (com.tencent.smtt.sdk): the served loader would download its engine from Tencent's cloud. Runs on the system WebView. Only what the project uses.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
