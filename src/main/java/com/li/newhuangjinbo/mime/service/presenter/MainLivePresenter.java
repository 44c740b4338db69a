/*
 * Loads the followed actors list and sets a follow on a target user, for a view that implements
 * IMainLiveView. onCreate must run first to build the DataManager and the CompositeSubscription.
 * Each request runs on an io thread, keeps the emitted bean in a field and acts on it in
 * onCompleted on the main thread. getMyAttentionActors picks refresh, load more or plain load from
 * its two flags. It falls back to showEmptyView for a non-zero errCode, null or empty data on a
 * plain load, or a failure. setAttention reports through the attention-specific callbacks.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IMainLiveView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainLivePresenter implements Presenter {

    private final Context mContext;
    private IMainLiveView mIMainLiveView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Package-private; it keeps the last follow result across calls and is never cleared.
     */
    AddFollowBean mAddFollowBean;
    /**
     * Holds the latest page bean; onCompleted reads it, so onNext must have run before completion.
     */
    private MyAttenyionBean mMyAttenyionBean;

    public MainLivePresenter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        // The null check lets onStop run before onCreate without throwing.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires an IMainLiveView, or it throws ClassCastException.
        mIMainLiveView = (IMainLiveView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * 获取我关注的主播
     * @param token
     * @param userId
     * @param page
     * @param pageSize
     * @param isrefresh
     * @param isLoadMore
     */
    public void getMyAttentionActors(String token, final long userId, final int page, final int pageSize, final boolean isrefresh, final boolean isLoadMore)
    {
        // userId, page and pageSize only shape the request; the callback reads just the two flags
        // and the stored bean.
        compositeSubscription.add(dataManager.getMyAttentionActors(token, userId, page, pageSize).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyAttenyionBean>() {
            @Override
            public void onCompleted() {
                // Any errCode other than 0 skips all data callbacks and shows the empty view.
                if( mMyAttenyionBean.getErrCode() == 0 ) {
                    // On refresh, only null data shows the empty view; an empty but non-null list
                    // still goes to onRefreshComplete.
                    if (isrefresh) {
                        if( mMyAttenyionBean.getData() != null )
                            mIMainLiveView.onRefreshComplete(mMyAttenyionBean.getData());
                        else
                            mIMainLiveView.showEmptyView();
                    }
                    // Load more checks only for null as well. If both flags are true, the view
                    // gets both a refresh and a load-more callback with the same data.
                    if (isLoadMore) {
                        if( mMyAttenyionBean.getData() != null )
                            mIMainLiveView.onLoadMore( mMyAttenyionBean.getData() );
                        else
                            mIMainLiveView.showEmptyView();
                    }
                    // A plain load needs non-null, non-empty data before onSuccess, which receives
                    // the whole bean, not the list. For example, a data list of size 0 leads to
                    // showEmptyView.
                    if( !isrefresh && !isLoadMore ) {
                        if (mMyAttenyionBean != null && mMyAttenyionBean.getData() != null && mMyAttenyionBean.getData().size() != 0)
                            mIMainLiveView.onSuccess(mMyAttenyionBean);
                        else if (mMyAttenyionBean.getData() == null || mMyAttenyionBean.getData().size() == 0) {
                            mIMainLiveView.showEmptyView();
                        } else {
                            mIMainLiveView.showEmptyView();
                        }
                    }
                }
                else{
                    mIMainLiveView.showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                    // Failures show both the message and the empty view, so the screen does not
                    // stay in its previous state.
                    mIMainLiveView.onError("请求失败");
                    mIMainLiveView.showEmptyView();
            }

            @Override
            public void onNext(MyAttenyionBean myAttenyionBean) {
                mMyAttenyionBean = myAttenyionBean;
            }
        }));
    }


    /**
     * 设置关注
     * @param token
     * @param userId
     * @param targetUserId
     */
    public void setAttention(String token, String userId, String targetUserId)
    {
        // Unlike getMyAttentionActors, the ids here are Strings, passed unchanged to
        // DataManager.setattention.
        compositeSubscription.add( dataManager.setattention( token, userId, targetUserId )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<AddFollowBean>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // Null only if no follow call has emitted yet; otherwise an earlier result
                        // may be delivered again.
                        if( mAddFollowBean != null )
                        {
                            mIMainLiveView.onattentionSuccess( mAddFollowBean );
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // String.valueOf turns a null message into the text "null", so the view
                        // never receives a null string.
                        mIMainLiveView.onattentionError( String.valueOf( e.getMessage() ) );
                    }

                    @Override
                    public void onNext(AddFollowBean addFollowBean) {
                        mAddFollowBean = addFollowBean;
                    }
                } ) );
    }
}
