/*
 * Loads pages of gold-bean records for a user, either for one year and month or across all
 * records, and hands each page to an IGoldBeanRecordView. onCreate builds the DataManager and the
 * CompositeSubscription, which must exist before any load; onStop unsubscribes every pending load.
 * Each load keeps the last emitted GoldBean in a shared field. When the stream completes, the
 * refresh and load-more flags choose which view callbacks run.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.GoldBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IGoldBeanRecordView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoldBeansRecordPresenter implements Presenter{
    private final Context mContext;

    IGoldBeanRecordView mIGoldBeanRecordView;

    private DataManager dataManager;

    private CompositeSubscription compositeSubscription;

    /**
     * Shared by both load methods: it holds the last page received by either one and is not
     * cleared before a new request.
     */
    GoldBean mGoldBean;
    public GoldBeansRecordPresenter(Context context) {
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
        // After this, loads started without a new onCreate are unsubscribed as soon as they are
        // added, as RxJava 1 CompositeSubscription does.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.mIGoldBeanRecordView = (IGoldBeanRecordView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取消费印豆

    public void getMybeans(String token,long userId,int year,int month,
                         int page,int pageSize,boolean isrefresh,boolean isLoadMore){
        // year and month are passed through to DataManager together with the paging values page
        // and pageSize.
        compositeSubscription.add(dataManager.getMyBeans(token,userId,year,month,
                page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldBean>() {
                    @Override
                    public void onCompleted() {
                        // onMySuccess fires first whenever a bean is held, and the flag checks
                        // below add another call. For example, with isrefresh=true the view gets
                        // onMySuccess and then onRefreshSuccess.
                        if (mGoldBean !=null){
                            mIGoldBeanRecordView.onMySuccess(mGoldBean);
                        }
                        if(isrefresh){
                            mIGoldBeanRecordView.onRefreshSuccess(mGoldBean);
                        }
                        if(isLoadMore){
                            mIGoldBeanRecordView.oLoadMoreSuccess(mGoldBean);
                        }
                        // onSuccess runs only when both flags are false; with both true, the
                        // refresh and the load-more callbacks both fire.
                        if(!isrefresh&&!isLoadMore){
                            mIGoldBeanRecordView.onSuccess(mGoldBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf yields the text "null" when the exception has no message.
                        mIGoldBeanRecordView.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(GoldBean goldBean) {
                        mGoldBean = goldBean;
                    }
                }));
    }

    //获取消费印豆
    public void getAllMyBeans(String token,long userId,int page,int pageSize,boolean isrefresh,boolean isLoadMore) {
        // Follows the same flow as getMybeans but without the date filter and without the
        // onMySuccess step; the flag callbacks run even while mGoldBean is null.
        compositeSubscription.add(dataManager.getAllMyBeans(token,userId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldBean>() {
                    @Override
                    public void onCompleted() {
                        if(isrefresh){
                            mIGoldBeanRecordView.onRefreshSuccess(mGoldBean);
                        }
                        if(isLoadMore){
                            mIGoldBeanRecordView.oLoadMoreSuccess(mGoldBean);
                        }
                        if(!isrefresh&&!isLoadMore){
                            mIGoldBeanRecordView.onSuccess(mGoldBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIGoldBeanRecordView.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(GoldBean goldBean) {
                        mGoldBean = goldBean;

                    }
                }));
    }
}
