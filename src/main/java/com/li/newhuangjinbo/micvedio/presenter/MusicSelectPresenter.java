/*
 * Loads the list of music types for a selection screen through DataManager and hands it to an
 * IMusicSelectView. onCreate must run first to create the data manager and subscription set, and
 * attachView must run before the result arrives. getMusicType fetches on an IO thread, stores each
 * emitted item, and reports the stored item on the main thread when the stream completes. onStop
 * cancels a request still in flight.
 */
package com.li.newhuangjinbo.micvedio.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;
import com.li.newhuangjinbo.micvedio.manager.DataManager;
import com.li.newhuangjinbo.micvedio.view.IMusicSelectView;
import com.li.newhuangjinbo.mime.service.presenter.Presenter;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MusicSelectPresenter implements Presenter {
    IMusicSelectView mIMusicSelectView;
    /**
     * Holds the last value from onNext. onCompleted reports whatever is stored, which is the
     * previous result, or null on the first call, if the stream completes without emitting.
     */
    MusicTypeBean mMusicTypeBean;
    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;

    public MusicSelectPresenter(Context context) {
        this.mContext = context;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Cancel requests still in flight, then use a fresh composite so that a later
        // getMusicType can add its subscription.
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
            compositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast requires the attached view to implement IMusicSelectView; any other BaseView
        // throws ClassCastException.
        mIMusicSelectView = (IMusicSelectView)baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }
    @Override
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMusicType(String token){
        // Adding the subscription to the composite is what lets onStop cancel this request.
        compositeSubscription.add(dataManager.getMusicType(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MusicTypeBean>() {
                    @Override
                    public void onCompleted() {
                        mIMusicSelectView.onGetTypeSuccess(mMusicTypeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                            // An error ends the stream without onCompleted, so onGetTypeSuccess is
                            // not called for a failed request.
                            mIMusicSelectView.onError("请求失败");
                    }

                    @Override
                    public void onNext(MusicTypeBean musicTypeBean) {
                        mMusicTypeBean = musicTypeBean;
                    }
                }));
    }



}
