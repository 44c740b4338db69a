package com.li.newhuangjinbo.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有Presenter的基类：持有View，统一管理网络请求的订阅
 */
public class BasePresenter<V> {

    public V mvpView;

    private CompositeSubscription mCompositeSubscription;

    public BasePresenter() {
    }

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * 取消还在进行的请求；mvpView 保留，直接订阅的请求回来时不会碰到空的View
     */
    public void detachView() {
        onUnsubscribe();
    }

    /**
     * 请求在io线程执行，结果回到主线程
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
