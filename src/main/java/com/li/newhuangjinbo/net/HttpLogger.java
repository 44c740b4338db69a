/*
 * Sends OkHttp logging-interceptor output to Logcat, splitting long messages into 4000-character
 * pieces.
 */
package com.li.newhuangjinbo.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 分段打印网络日志，超过4000字符时按段输出
 */

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (message.length() > 4000) {
            // A 9000-character message logs pieces at offsets 0, 4000 and 8000, the last 1000
            // characters long, each tagged with its offset; short messages go out at error level.
            for (int i = 0; i < message.length(); i += 4000) {
                if (i + 4000 < message.length()) {
                    Log.i("HttpLogInfo" + i, message.substring(i, i + 4000));
                } else {
                    Log.i("HttpLogInfo" + i, message.substring(i, message.length()));
                }
            }
        } else {
            Log.e("HttpLogInfo", message);
        }
    }

}
