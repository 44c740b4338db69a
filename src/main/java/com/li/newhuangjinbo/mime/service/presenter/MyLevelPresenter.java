/*
 * Fetches the user's level information and hands it to an IMylevelView. The host must call
 * onCreate first, which creates the DataManager and the CompositeSubscription the request joins,
 * and then attachView. The request runs on the IO scheduler, onNext stores the reply in
 * mLevelInfo, and onCompleted passes it to the view on the main thread. onStop cancels a request
 * still in flight.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IMylevelView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyLevelPresenter implements Presenter {
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    private final Context mContext;

    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    IMylevelView mIMylevelView;
    /**
     * Shared across calls: onCompleted sends whatever this holds. A stream that completes without
     * onNext therefore delivers the previous reply, or null on the first call.
     */
    LevelInfo mLevelInfo;


    public MyLevelPresenter(Context context) {
        this.mContext = context;


    }


    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        this.compositeSubscription = new CompositeSubscription();


    }

    @Override
    public void onStart() {

    }


    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Unsubscribes only when onCreate ran and a request was added.
        if (this.compositeSubscription != null && this.compositeSubscription.hasSubscriptions()) {
            this.compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        mIMylevelView = (IMylevelView) baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseAdapter) {

    }


    public void getLevelIfo(String token) {
        compositeSubscription.add(dataManager.getLevelInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LevelInfo>() {
                    @Override
                    public void onCompleted() {
                        // The view check avoids a call before attachView. No errCode test is made,
                        // so a server-side refusal also reaches onSuccess.
                        if (mIMylevelView != null) {
                            mIMylevelView.onSuccess(mLevelInfo);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIMylevelView.onError("请求失败");

                    }

                    @Override
                    public void onNext(LevelInfo LevelInfo) {
                        mLevelInfo = LevelInfo;


                    }
                }));

    }


}
