/*
 * Lazily creates one shared instance. The Context argument is never used, and each getServer()
 * call asks ApiClient's Retrofit for a new ApiService.
 */
package com.li.newhuangjinbo.micvedio;

import android.content.Context;

import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.net.ApiClient;

/**
 * 短视频/音乐的网络层：DataManager 由此取得 ApiService，与其余请求共用 ApiClient 的 Retrofit（同一基地址）
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;

    private RetrofitHelper(Context context) {
    }

    /**
     * synchronized stops two threads from both seeing null and each creating an instance.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper(context);
        }
        return instance;
    }

    public ApiService getServer() {
        return ApiClient.retrofit().create(ApiService.class);
    }
}
