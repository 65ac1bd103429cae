/*
 * Data-binding adapters for BridgeWebView. setUrl loads a page, and setWebViewClient installs a
 * BridgeWebViewClient. userData registers a getUserData handler that answers the page's JavaScript
 * with the bound string, and submitTestResult calls the page's submitTestResult() function. Each
 * adapter runs again whenever its bound value changes.
 */
package com.velmemex.base.adapter;

import android.graphics.Bitmap;

import androidx.databinding.BindingAdapter;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.BridgeWebViewClient;
import com.velmemex.base.jsBridge.CallBackFunction;

public class BridgeWebViewAdapter {

    @BindingAdapter({"setUrl"})
    public static void setUrl(BridgeWebView bridgeWebView, String url){
        bridgeWebView.loadUrl(url);
    }

    @BindingAdapter({"setWebViewClient"})
    public static void setWebViewClient(BridgeWebView bridgeWebView, String url){
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView){
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);

            }
        });
    }

    /** 注册 getUserData,JavaScript 调用时返回 userData
     * */
    @BindingAdapter("userData")
    public static void setGetUserData(BridgeWebView bridgeWebView, final String userData){
        // The handler keeps the userData it was bound with; a new bound value runs this adapter
        // again and registers under the same name.
        bridgeWebView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(userData);
            }
        });
    }

    /** 让 JavaScript 执行 submitTestResult 函数
     * */
    @BindingAdapter("submitTestResult")
    public static void submitTestResult(BridgeWebView bridgeWebView, final String userData){
        // For "undone" nothing is sent, so the page function runs only for other values.
        if(userData.equals("undone")){
            return;
        }
        // The JavaScript return value is received and discarded.
        bridgeWebView.evaluateJavascript("submitTestResult()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                //js 的方法执行完以后返回的 s
            }
        });
    }

}
