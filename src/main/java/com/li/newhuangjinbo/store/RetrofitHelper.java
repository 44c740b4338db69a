/*
 * Process-wide singleton that builds the Retrofit used for ApiService. The client logs full bodies
 * and uses 15 s connect and 30 s read timeouts, with Gson conversion and RxJava call adapters. The
 * base URL is the api.server system property when set, otherwise ApiStores.API_SERVER_URL. It is
 * re-read on every getServer call, and Retrofit is rebuilt whenever it differs from the URL last
 * used.
 */
package com.li.newhuangjinbo.store;

import android.content.Context;

import com.li.newhuangjinbo.net.ApiStores;
import com.li.newhuangjinbo.net.HttpLogger;
import com.li.newhuangjinbo.store.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 店铺接口的Retrofit：基地址取系统属性 api.server（设置时），否则取 ApiStores.API_SERVER_URL
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitHelper() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    private synchronized Retrofit retrofit() {
        // Read on every call, so a changed property takes effect on the next getServer.
        String url = System.getProperty("api.server", ApiStores.API_SERVER_URL);
        // Builds on first use, or rebuilds when the URL changed since the last build; otherwise
        // the cached Retrofit is reused.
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

    public ApiService getServer() {
        // Creates a new ApiService proxy on every call; the Retrofit instance behind it is shared.
        return retrofit().create(ApiService.class);
    }
}
