package com.velmemex.base.jsBridge;

/**
 * Native handler of a message the page sends with WebViewJavascriptBridge.callHandler(name, ...).
 */
public interface BridgeHandler {
    /**
     * @param data     the message data (a JSON text when the page sent an object)
     * @param function answers the page's callback; may be ignored
     */
    void handler(String data, CallBackFunction function);
}
