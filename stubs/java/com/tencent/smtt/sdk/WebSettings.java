// Stand-in for the Tencent X5 / TBS WebView SDK (com.tencent.smtt.sdk): the served loader would download its engine from Tencent's cloud. Runs on the system WebView. Only what the project uses.
package com.tencent.smtt.sdk;

/** The settings of the system WebView behind a WebView. */
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }
}
