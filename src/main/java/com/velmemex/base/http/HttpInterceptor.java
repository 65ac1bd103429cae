/*
 * Signs every outgoing OkHttp request. It sorts the token, the current millisecond time and the
 * last URL segment, joins them, takes an MD5, and sends the lowercase hash with the time and
 * device fields as headers. The server must repeat the same order and hashing to match.
 */
package com.velmemex.base.http;

import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.base.utils.MacTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description ：拦截器传递到header中的参数
 */
public class HttpInterceptor implements Interceptor {
    /**
     * 时间戳
     */
    private static final String TIMESTAMP = "TimeStamp";
    /**
     * 签名
     */
    private static final String SIGNS_VALUE = "SignsValue";
    /**
     * 设备id
     */
    private static final String DEVICE_ID = "deviceId";
    /**
     * 设备类型
     */
    private static final String DEVICE_TYPE_ANDROID = "TYPE_ANDROID";
    private static final String DEVICE_TYPE = "deviceType";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl url = originalRequest.url().newBuilder().build();
        String time = getTimestamp();
        String urlStr = url.toString();
        List<String> signParamArr = getSignValueList(urlStr, time);
        String md5Str = getMD5SignString(signParamArr);
        // addHeader appends, so an existing header under one of these names is kept alongside the
        // new one.
        Request newBuilder = originalRequest.newBuilder()
                .addHeader(SIGNS_VALUE, md5Str.toLowerCase())
                .addHeader(TIMESTAMP, time)
                .addHeader(DEVICE_TYPE, DEVICE_TYPE_ANDROID)
                .addHeader(DEVICE_ID, MacTools.LOCAL_MAC == null ? "" : MacTools.LOCAL_MAC)
                .addHeader("Connection", "close")
                .url(url)
                .build();
        return chain.proceed(newBuilder);
    }

    private String getTimestamp() {
        String timestamp = String.format("%s", System.currentTimeMillis());
        return timestamp;
    }

    static String getMD5SignString(List<String> signParamArr) {
        String signParamSortStr = signParamArr.get(0) + signParamArr.get(1) + signParamArr.get(2);
        String signedStr = EncryptUtils.encryptMD5ToString(signParamSortStr);
        return signedStr;
    }

    static List<String> getSignValueList(String urlStr, String time) {
        List<String> signParamArr = new ArrayList<>();
        String[] arr = urlStr.split("/");
        signParamArr.add(BuildConfigHelper.getHttpTokenStr());
        signParamArr.add(time);
        // Splitting on "/" keeps any query string in the last piece, so ".../user/info?id=1" signs
        // "info?id=1". With a trailing slash, split drops the empty last piece, so ".../login/"
        // signs "login".
        signParamArr.add(arr[arr.length - 1].toLowerCase());
        // Sorts in natural String order, so positions depend on values, not insertion order: a
        // time such as 123 sorts before a segment such as login.
        Collections.sort(signParamArr);
        return signParamArr;
    }
}
