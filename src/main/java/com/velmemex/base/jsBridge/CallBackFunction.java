package com.velmemex.base.jsBridge;

/**
 * Sends an answer back to the JavaScript side.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
