/*
 * Builds and caches one Retrofit instance for the REST calls, with Gson conversion, RxJava call
 * adapters, full-body HTTP logging and timeouts of 15 s to connect and 30 s to read. retrofit()
 * resolves the base URL on each call and rebuilds only when that URL differs from the one the
 * cached instance was built with.
 */
package com.li.newhuangjinbo.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的Retrofit：基地址取系统属性 api.server（设置时），否则取 ApiStores.API_SERVER_URL
 */
public class ApiClient {

    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    public static String baseUrl() {
        return System.getProperty("api.server", ApiStores.API_SERVER_URL);
    }

    public static synchronized Retrofit retrofit() {
        String url = baseUrl();
        // Rebuilds when nothing is cached yet or when the api.server property now names another
        // server. The method is synchronized, so two threads cannot build at the same time.
        if (mRetrofit == null || !url.equals(mBaseUrl)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
            mBaseUrl = url;
        }
        return mRetrofit;
    }
}
