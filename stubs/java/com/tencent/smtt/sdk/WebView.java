// Stand-in for the Tencent X5 / TBS WebView SDK (com.tencent.smtt.sdk): the served loader would download its engine from Tencent's cloud. Runs on the system WebView. Only what the project uses.
// As the real SDK does without an X5 core, the view is a FrameLayout holding a system WebView to
// which the calls are forwarded; clients get this view as their WebView argument.
// The system WebView here (Robolectric's) only records what it is given, so this view fetches an
// http(s) page itself (OkHttp), hands its HTML to the system WebView and reports the load to the
// clients as a browser does. Page scripts do not run here: no script engine or renderer is rebuilt.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebView extends FrameLayout {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final SystemWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSettings settings;
    private WebViewClient viewClient;
    private WebChromeClient chromeClient;
    /** The fetch of the page being loaded; a newer load, stopLoading or destroy makes it stale. */
    private Call pageCall;
    private boolean destroyed;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new SystemWebView(context);
        super.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        viewClient = client;
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        chromeClient = client;
        if (client == null) {
            webView.setWebChromeClient(null);
            return;
        }
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /** Records url in the system WebView; an http(s) page is then fetched and shown (see fetch). */
    public void loadUrl(String url) {
        boolean page = url != null && (url.startsWith("http://") || url.startsWith("https://"));
        if (page) {
            cancelPage();
        }
        webView.loadUrl(url);
        if (page && !destroyed) {
            fetch(url);
        }
    }

    /**
     * Fetches url off the main thread; on the main thread hands the page (or, when there is no
     * answer, an error page) to the system WebView and reports start, progress, title and finish.
     * A page without a title is reported under its address, as browsers do.
     */
    private void fetch(final String url) {
        final Call call = HTTP.newCall(new Request.Builder().url(url).build());
        pageCall = call;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageCall == call && chromeClient != null) {
                    chromeClient.onProgressChanged(WebView.this, 10);
                }
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    MediaType type = response.body().contentType();
                    String mime = type == null ? "text/html" : type.type() + "/" + type.subtype();
                    show(call, url, response.body().string(), mime);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call c, IOException e) {
                show(call, url, "<html><body><h1>Webpage not available</h1><p>" + Html.escapeHtml(url)
                        + " could not be loaded: " + Html.escapeHtml(String.valueOf(e.getMessage())) + "</p></body></html>", "text/html");
            }
        });
    }

    private void show(final Call call, final String url, final String html, final String mime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageCall != call) {
                    return;
                }
                pageCall = null;
                if (viewClient != null) {
                    viewClient.onPageStarted(WebView.this, url, null);
                }
                // The navigation's history entry was made by loadUrl.
                webView.loadDataWithBaseURL(url, html, mime, "utf-8", null);
                if (chromeClient != null) {
                    Matcher m = TITLE.matcher(html);
                    String title = m.find() ? Html.fromHtml(m.group(1), Html.FROM_HTML_MODE_LEGACY).toString().trim() : "";
                    chromeClient.onReceivedTitle(WebView.this, title.isEmpty() ? url : title);
                    chromeClient.onProgressChanged(WebView.this, 100);
                }
                if (viewClient != null) {
                    viewClient.onPageFinished(WebView.this, url);
                }
            }
        });
    }

    private void cancelPage() {
        if (pageCall != null) {
            pageCall.cancel();
            pageCall = null;
        }
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void reload() {
        webView.reload();
    }

    public void stopLoading() {
        cancelPage();
        webView.stopLoading();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    /** Removes the page's views (the system WebView itself stays). */
    @Override
    public void removeAllViews() {
        webView.removeAllViews();
    }

    public void destroy() {
        destroyed = true;
        cancelPage();
        webView.destroy();
    }

    /** The system WebView; its scroll changes are reported as this view's. */
    private final class SystemWebView extends android.webkit.WebView {
        SystemWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
