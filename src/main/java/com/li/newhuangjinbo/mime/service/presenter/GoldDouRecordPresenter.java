/*
 * Loads pages of gold-dou records for a user, filtered by year and month or unfiltered, and passes
 * each page to an IGoldDouRecordView. onCreate must come first because it creates the DataManager
 * and the CompositeSubscription that every load is added to; onStop unsubscribes them all at once.
 * The last emitted GoldDouBean is stored in a field shared by both loads. On completion, the
 * refresh and load-more flags decide which view methods receive it.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IGoldDouRecordView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoldDouRecordPresenter implements Presenter{
    private final Context mContext;

    IGoldDouRecordView mIGoldDouRecordView;

    private DataManager dataManager;

    private CompositeSubscription compositeSubscription;

    /**
     * Written by onNext in either load and read in onCompleted; it keeps the previous page until a
     * new one arrives.
     */
    GoldDouBean mGoldDouBean;
    public GoldDouRecordPresenter(Context context) {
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, an RxJava 1 CompositeSubscription cancels later additions at once, so
        // loads need a fresh onCreate after this.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.mIGoldDouRecordView = (IGoldDouRecordView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取消费金豆

    public void getMyDous(String token,long userId,int year,int month,
                               int page,int pageSize,boolean isrefresh,boolean isLoadMore){
        // The year, month, page and pageSize values are forwarded to DataManager.getMyDous
        // unchanged.
        compositeSubscription.add(dataManager.getMyDous(token,userId,year,month,
                page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldDouBean>() {
                    @Override
                    public void onCompleted() {
                        // A held bean first goes to onMySuccess, and then one or more flag
                        // callbacks follow. For example, with isLoadMore=true and isrefresh=false
                        // the view gets onMySuccess and then oLoadMoreSuccess.
                        if (mGoldDouBean !=null){
                            mIGoldDouRecordView.onMySuccess(mGoldDouBean);
                        }
                        if(isrefresh){
                            mIGoldDouRecordView.onRefreshSuccess(mGoldDouBean);
                        }
                        if(isLoadMore){
                            mIGoldDouRecordView.oLoadMoreSuccess(mGoldDouBean);
                        }
                        // Reached only when neither flag is set; setting both flags triggers the
                        // refresh and the load-more callbacks together.
                        if(!isrefresh&&!isLoadMore){
                            mIGoldDouRecordView.onSuccess(mGoldDouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message-less exception reaches the view as the text "null" through
                        // String.valueOf.
                        mIGoldDouRecordView.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(GoldDouBean goldDouBean) {
                        mGoldDouBean = goldDouBean;
                    }
                }));
    }

    //获取消费金豆
    public void getAllMyDous(String token,long userId,int page,int pageSize,boolean isrefresh,boolean isLoadMore) {
        // Unfiltered variant with no onMySuccess step and no null check, so the chosen flag
        // callback may receive a null bean.
        compositeSubscription.add(dataManager.getAllMyDous(token,userId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldDouBean>() {
                    @Override
                    public void onCompleted() {
                        if(isrefresh){
                            mIGoldDouRecordView.onRefreshSuccess(mGoldDouBean);
                        }
                        if(isLoadMore){
                            mIGoldDouRecordView.oLoadMoreSuccess(mGoldDouBean);
                        }
                        if(!isrefresh&&!isLoadMore){
                            mIGoldDouRecordView.onSuccess(mGoldDouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIGoldDouRecordView.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(GoldDouBean goldDouBean) {
                        mGoldDouBean = goldDouBean;

                    }
                }));
    }
}
