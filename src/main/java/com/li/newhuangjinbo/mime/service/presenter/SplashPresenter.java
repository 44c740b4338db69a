/*
 * Drives the splash screen with a countdown that relabels a skip button each second and tells the
 * view when it ends. It also makes two requests, one for the splash ad and one through getLoginGif
 * keyed by backgroundId and updateTime, and sends their results to the attached SplashActivity.
 * Both send errCode 0 responses to a dedicated view method and everything else, including server
 * and network failures, to onError. getSplashScreen builds its own scheduler chain and subscribes
 * directly, while getLoginGif hands its observable to addSubscription.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.os.CountDownTimer;
import android.widget.Button;

import com.li.newhuangjinbo.SplashActivity;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.mime.service.entity.SplashBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    public SplashPresenter(SplashActivity activity) {
        attachView(activity);
    }

    public CountDownTimer startCount(Button tvSkip, int time) {

        // time is the total in milliseconds, and ticks come every 1000 ms. The label uses integer
        // division, so 4999 ms left reads 4s.
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSkip != null) {
                    tvSkip.setText("跳过(" + millisUntilFinished / 1000 + "s)");
                }
            }

            @Override
            public void onFinish() {
                // countEnd fires only when a button was given; with a null tvSkip the countdown
                // ends without notifying the view.
                if (tvSkip != null) {
                    tvSkip.setText("跳过(0s)");
                    mvpView.countEnd();
                }

            }
        };
        // start() returns the running timer, so the caller can cancel() it, which stops both the
        // ticks and onFinish.
        return countDownTimer.start();
    }

    public void getSplashScreen() {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        apiService.getSplashad()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SplashBean>() {
                    @Override
                    public void onSuccess(SplashBean model) {
                        if (model != null&&model.getErrCode()==0) {
                            mvpView.getSplashScreen(model);
                        } else {
                            // A null model yields onError(null); otherwise the server's errMsg is
                            // passed on.
                            mvpView.onError(model != null ? model.getErrMsg() : null);
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError(errorMsg);
                    }



                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void getLoginGif(long backgroundId, String updateTime) {
        Observable<LoginGifBean> LoginGifBeanObservable = ApiClient.retrofit().create(ApiService.class).getLoginGif(backgroundId,updateTime);
        addSubscription(LoginGifBeanObservable, new ApiCallback<LoginGifBean>() {
            @Override
            public void onSuccess(LoginGifBean model) {
                if (model != null&&model.getErrCode()==0) {
                    mvpView.getLoginGif(model);
                } else {
                    mvpView.onError(model != null ? model.getErrMsg() : null);
                }
            }

            @Override
            public void OnError(String errorMsg) {
                mvpView.onError(errorMsg);
            }

            @Override
            public void onNetError(String msg) {
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
