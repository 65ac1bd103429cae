package com.velmemex.base.jsBridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView with a JavaScript &lt;-&gt; native message bridge.
 * <p>
 * The page gets {@code window.WebViewJavascriptBridge} with {@code callHandler(name, data, callback)}
 * and {@code registerHandler(name, handler)}; it is announced by the document event
 * {@code WebViewJavascriptBridgeReady}. A page message {handlerName, data, callbackId} reaches the
 * {@link BridgeHandler} registered under that name; its {@link CallBackFunction} sends
 * {responseId, responseData} back, which calls the page's callback.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    static final String SCHEME = "yy://";
    private static final String JS_INTERFACE = "VelmemexNativeBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,pending=[];"
            + "function post(m){var s=JSON.stringify(m);"
            + "if(window." + JS_INTERFACE + "){window." + JS_INTERFACE + ".postMessage(s);}"
            + "else{pending.push(s);location.href='" + SCHEME + "__QUEUE_MESSAGE__/';}}"
            + "function callHandler(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function dispatch(json){var m=JSON.parse(json);"
            + "if(m.responseId){var f=callbacks[m.responseId];if(f){delete callbacks[m.responseId];f(m.responseData);}return;}"
            + "var reply=function(){};if(m.callbackId){var cid=m.callbackId;reply=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:bridge._defaultHandler;if(h){h(m.data,reply);}}"
            + "var bridge={"
            + "init:function(h){bridge._defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:callHandler,"
            + "send:function(data,cb){callHandler(null,data,cb);},"
            + "_fetchQueue:function(){var q=pending;pending=[];return '['+q.join(',')+']';},"
            + "_handleMessageFromNative:function(json){setTimeout(function(){dispatch(json);},0);}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=bridge;"
            + "document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private scrollChangedListener scrollListener;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        addJavascriptInterface(new NativeInterface(), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Registers (or replaces) the handler the page reaches with callHandler(name, ...).
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Loads url; a null address (e.g. a binding before the page address is known) is ignored.
     */
    @Override
    public void loadUrl(String url) {
        if (url != null) {
            super.loadUrl(url);
        }
    }

    public void setWebViewScrollChange(scrollChangedListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onWebViewScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Installs the JavaScript side of the bridge in the current page (it keeps an existing one).
     */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * Fetches the messages a page queued while the native interface was unavailable.
     */
    void flushMessageQueue() {
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", new com.tencent.smtt.sdk.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    // The result is the JSON text of the returned string.
                    String queue = new JSONArray("[" + value + "]").getString(0);
                    JSONArray messages = new JSONArray(queue);
                    for (int i = 0; i < messages.length(); i++) {
                        handleMessage(messages.getString(i));
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "bad message queue: " + value, e);
                }
            }
        });
    }

    private void handleMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "bad message: " + json, e);
            return;
        }
        if (message.has("responseId")) {
            // Answers to native calls: this bridge makes none.
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    sendResponse(callbackId, data);
                }
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler for " + handlerName);
            return;
        }
        Object data = message.opt("data");
        handler.handler(data == null || data == JSONObject.NULL ? null : data.toString(), function);
    }

    private void sendResponse(final String callbackId, final String data) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            return;
        }
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(response.toString()) + ");";
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Receives page messages (on the WebView's JavaScript thread) and handles them on the main
     * thread.
     */
    public class NativeInterface {
        @JavascriptInterface
        public void postMessage(final String json) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    handleMessage(json);
                }
            });
        }
    }

    /**
     * Receives the scroll position of the page.
     */
    public interface scrollChangedListener {
        void onWebViewScroll(int x, int y, int oldX, int oldY);
    }
}
