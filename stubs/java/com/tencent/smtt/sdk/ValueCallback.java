// Stand-in for the Tencent X5 / TBS WebView SDK (com.tencent.smtt.sdk): the served loader would download its engine from Tencent's cloud. Runs on the system WebView. Only what the project uses.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
