// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2), which is not served. Only what the project uses.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
