/*
 * Declares the lifecycle a presenter follows: binding a view, an adapter and the launching Intent,
 * then onCreate, onStart, onStop and pause calls.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Intent;

import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;

public interface Presenter {

    /**
     * 绑定view
     */
    void attachView(BaseView view);

    void attachAdapter(Baseadapter adapter);

    void attachIncomingIntent(Intent intent);

    void onCreate();

    void onStart();

    void onStop();

    void pause();
}
