/*
 * Builds and caches one Retrofit instance for the current base URL. Its OkHttp client carries
 * HttpInterceptor and 20-second connect, read and write timeouts, with Gson conversion and RxJava2
 * call adapters. On every call, getInstance compares the cached client's URL with
 * BuildConfigHelper.getBaseUrl() and builds a replacement when they differ. create then makes API
 * service proxies from that client.
 */
package com.velmemex.base.utils;

import com.velmemex.base.http.HttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the backend at BuildConfigHelper.getBaseUrl(). A new client is built when
 * the base URL has changed since the last one.
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;

    private static volatile RetrofitClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        String url = BuildConfigHelper.getBaseUrl();
        // Reading the volatile field once into a local keeps the check and the returned value on
        // the same client, even if another thread swaps it.
        RetrofitClient client = instance;
        if (client == null || !client.baseUrl.equals(url)) {
            synchronized (RetrofitClient.class) {
                client = instance;
                // Rechecked under the lock so that concurrent callers who see a changed URL build
                // only one replacement.
                if (client == null || !client.baseUrl.equals(url)) {
                    client = new RetrofitClient(url);
                    instance = client;
                }
            }
        }
        return client;
    }

    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}
