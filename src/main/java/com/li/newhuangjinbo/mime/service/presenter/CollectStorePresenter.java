/*
 * Loads the stores the user follows and cancels a followed store, reporting to an
 * ICollectStoreView. Calls must follow an order: onCreate creates the DataManager and
 * CompositeSubscription that both requests use, and attachView supplies the view. Each request
 * adds its subscription to the composite and runs on the io scheduler with main-thread callbacks.
 * onNext stores the latest response in a field, and onCompleted acts on it. onStop unsubscribes
 * the composite; in RxJava 1, any later request added to it is cancelled at once until onCreate
 * makes a new one.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.ICollectStoreView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CollectStorePresenter implements Presenter {
    private final Context mContext;
    private CompositeSubscription compositeSubscription;
    /**
     * Latest store-list response, written by onNext and read by onCompleted; it is shared by all
     * calls to getMyAttentionStore.
     */
    CollectStoreBean mCollectStoreBean;
    ICollectStoreView mICollectStoreView;
    /**
     * Latest cancel response; it persists across calls to cancleCollectstore.
     */
    private DeletePublishBean mDeletePublishBean;
    private DataManager dataManager;

    public CollectStorePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, the composite stays unsubscribed and cancels anything added later.
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the view implements ICollectStoreView.
        mICollectStoreView= (ICollectStoreView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    /*获取关注的店铺列表
     * token
     * fanId
     * page
     * pageSize
     */
    public void getMyAttentionStore(String token, long fanId, int page, int pageSize, final boolean isrefresh, final boolean isLoadMore) {

        // onNext stores the response and onCompleted acts on it, so the view updates only once the
        // stream completes. On error the view gets the error message.
        compositeSubscription.add( dataManager.getMyAttentionStore(token, fanId, page, pageSize)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Observer<CollectStoreBean>() {
             @Override
             public void onCompleted() {
                 // mCollectStoreBean is read without a null check. Any nonzero errCode shows the
                 // empty view whatever the flags.
                 if (mCollectStoreBean.getErrCode()==0){
                     if (isrefresh){
                         mICollectStoreView.onRefreshComplete(mCollectStoreBean);
                     }
                     if (isLoadMore){
                         mICollectStoreView.onLoadMore(mCollectStoreBean);
                     }
                     // The initial load shows the empty view for both null data and a list of size
                     // 0, and passes the bean on only when it has at least one item.
                     if (!isrefresh && !isLoadMore){
                         if (mCollectStoreBean.getData()==null){
                             mICollectStoreView.showEmptyView();
                         }else if (mCollectStoreBean.getData().size()==0){
                             mICollectStoreView.showEmptyView();
                         }else{
                             mICollectStoreView.onSuccess(mCollectStoreBean);
                         }

                     }
                 }else{
                     mICollectStoreView.showEmptyView();
                 }
             }

             @Override
             public void onError(Throwable e) {
                 // When the throwable has no message, a fixed fallback text is shown.
                 mICollectStoreView.onError(e.getMessage() != null ? e.getMessage() : "请求失败");
             }

             @Override
             public void onNext(CollectStoreBean collectStoreBean) {
                    mCollectStoreBean = collectStoreBean;
             }
         }));
    }

    public void cancleCollectstore(String token,long userId,long storeId){
       compositeSubscription.add(dataManager.cancleStore(token,userId,storeId).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePublishBean>() {
                    @Override
                    public void onCompleted() {
                        // Because the field outlives each call, this check only skips the callback
                        // before the first cancel response has ever arrived.
                        if (mDeletePublishBean!=null)
                            mICollectStoreView.cancleSuccess(mDeletePublishBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mICollectStoreView.onError(e.getMessage() != null ? e.getMessage() : "请求失败");
                    }

                    @Override
                    public void onNext(DeletePublishBean deletePublishBean) {
                            mDeletePublishBean=deletePublishBean;
                    }
                }));
    }
}
