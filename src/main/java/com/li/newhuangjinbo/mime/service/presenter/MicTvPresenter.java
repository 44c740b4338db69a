/*
 * Loads a user's followed short-video list page by page and removes items from their collection,
 * reporting results to an IMicTvView. The host must call onCreate before any request, because it
 * builds the DataManager and the CompositeSubscription that each request is added to. It must also
 * call attachView before replies arrive, because the callbacks call the view directly. Each
 * request runs on the IO scheduler, keeps its reply in a field from onNext, and decides what the
 * view shows in onCompleted on the main thread. onStop cancels everything still in flight.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IMicTvView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MicTvPresenter implements Presenter {
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Kept only to build the DataManager in onCreate.
     */
    private  final Context mContext;

    /**
     * Holds every request subscription so onStop can cancel them together. In RxJava 1 an
     * unsubscribed CompositeSubscription immediately unsubscribes anything added later, so
     * requests made after onStop need a fresh onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager ;
    IMicTvView mIMicTvView;
    /**
     * Latest reply from getMyAttentionMV, written in onNext and read in onCompleted; each later
     * request overwrites it.
     */
    CollectWeishiBean mMicTVBean;
    private DeletePublishBean mDeletePublishBean;

    public MicTvPresenter(Context context) {
        this.mContext=context;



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
        // Skips the call when onCreate never ran or nothing was added.
        if (this.compositeSubscription != null&&this.compositeSubscription.hasSubscriptions()) {
            this.compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        mIMicTvView= (IMicTvView) baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseAdapter) {

    }
    /**
     * @param page
     * @param pageSize
     */

    public void getMyAttentionMV(String token,long userId, int page, int pageSize,final boolean isfresh,final boolean isLoadMore) {

        compositeSubscription.add(dataManager.getMyAttentionMV(token,userId,page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectWeishiBean>() {
                    // With errCode 0, isfresh and isLoadMore each send the bean to their own
                    // callback, and both fire if both flags are true. With neither flag set, a
                    // null or empty list shows the empty view: a first load returning 0 items
                    // calls showEmptyView, while one returning 3 items calls onSuccess. Any
                    // non-zero errCode shows the empty view whatever the flags.
                    @Override
                    public void onCompleted() {
                        if (mMicTVBean.getErrCode() == 0) {
                            if (isfresh) {
                                mIMicTvView.onRefreshComplete(mMicTVBean);
                            }

                            if (isLoadMore) {
                                mIMicTvView.onLoadMore(mMicTVBean);
                            }

                            if (!isfresh && !isLoadMore) {
                                if (mMicTVBean.getData() == null) {
                                    mIMicTvView.showEmptyView();
                                } else {

                                    if (mMicTVBean.getData().size() == 0) {
                                        mIMicTvView.showEmptyView();
                                    } else {
                                        mIMicTvView.onSuccess(mMicTVBean);
                                    }

                                }
                            }
                        } else {
                            mIMicTvView.showEmptyView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIMicTvView.onError("请求失败");

                    }

                    @Override
                    public void onNext(CollectWeishiBean micTVBean) {
                        mMicTVBean=micTVBean;

                    }
                }));

    }


    /**
     * 取消收藏
     * @param token
     * @param userId
     * @param weishiId
     */
    public void cancleCollectweishi( final int position, String token, long userId, long weishiId) {
        compositeSubscription.add(dataManager.cancleCollectweishi(token,userId,weishiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePublishBean>() {
                    // Calls cancleSuccess only when mDeletePublishBean is non-null, which holds
                    // after onNext or after any earlier call; position is passed back unchanged.
                    @Override
                    public void onCompleted() {
                        if ( mDeletePublishBean!= null) {
                            mIMicTvView.cancleSuccess(position,mDeletePublishBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to a fixed text when the Throwable carries no message.
                        mIMicTvView.onError(e.getMessage() != null ? e.getMessage() : "请求失败");

                    }

                    @Override
                    public void onNext(DeletePublishBean deletePublishBean ) {
                        mDeletePublishBean=deletePublishBean;

                    }
                }));

    }


}
