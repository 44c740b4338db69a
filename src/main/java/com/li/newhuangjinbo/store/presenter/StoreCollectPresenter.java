/*
 * Drives a store's favourite state: it asks DataManager to read the collection status, to add the
 * store to favourites or to remove it, and reports each outcome to the attached IStoreCollectView.
 * Each request subscribes on the IO scheduler, is observed on the Android main thread, and is
 * tracked in one CompositeSubscription that onStop cancels. Each observer keeps the emitted bean
 * in a field during onNext and hands it to the view only in onCompleted. The required order is
 * onCreate, then attachView, then requests, with onStop ending them.
 */
package com.li.newhuangjinbo.store.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.presenter.Presenter;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.store.bean.CollectStoreBean;
import com.li.newhuangjinbo.store.bean.StoreCollectStatusBean;
import com.li.newhuangjinbo.store.iview.IStoreCollectView;
import com.li.newhuangjinbo.store.manager.DataManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StoreCollectPresenter implements Presenter {

    /**
     * Set only by attachView and dereferenced by every result callback, so a view must be attached
     * before the first request finishes.
     */
    IStoreCollectView mIStoreCollectView;
    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Shared by collectStore and deleteStore; it holds the last bean either request emitted and
     * stays set across calls.
     */
    private CollectStoreBean mCollectStoreBean;
    StoreCollectStatusBean mStoreCollectStatusBean;

    public StoreCollectPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Both objects are created here rather than in the constructor, so onStop and every
        // request method throw if they are called before onCreate.
        dataManager = new DataManager( mContext );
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
        // Unsubscribing cancels pending requests. An unsubscribed CompositeSubscription also
        // unsubscribes anything added to it later, so requests issued after onStop never report
        // back unless onCreate runs again.
        if (compositeSubscription.hasSubscriptions()) {

            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any BaseView that does not implement
        // IStoreCollectView.
        mIStoreCollectView = (IStoreCollectView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public  void getStatus(String token,long userId,long storeId){
        compositeSubscription.add( dataManager.getCollectStatus(token,userId,storeId)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<StoreCollectStatusBean>() {
                    @Override
                    public void onCompleted() {
                        // The null check skips the view when the stream completed without ever
                        // emitting a status.
                        if (mStoreCollectStatusBean!=null){
                            mIStoreCollectView.onStatusSuccess( mStoreCollectStatusBean );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A throwable with a null message is dropped, so the view gets no callback
                        // at all for that failure.
                        if (e!=null&&e.getMessage()!=null){
                            mIStoreCollectView.onError( e.getMessage().toString() );
                        }
                    }

                    @Override
                    public void onNext(StoreCollectStatusBean bean) {
                        mStoreCollectStatusBean = bean;
                    }
                } ) );

    }
    /**
     * Reports through onSuccess, the same callback deleteStore uses, so the view receives both
     * outcomes as a CollectStoreBean.
     */
    public void collectStore(String token,long userId,long storeId){
        compositeSubscription.add( dataManager.collectStore(token,userId,storeId)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<CollectStoreBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCollectStoreBean!=null){
                            mIStoreCollectView.onSuccess( mCollectStoreBean );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e!=null&&e.getMessage()!=null){
                            mIStoreCollectView.onError( e.getMessage().toString() );
                        }
                    }

                    @Override
                    public void onNext(CollectStoreBean bean) {
                        mCollectStoreBean = bean;
                    }
                } ) );

    }

    public void  deleteStore(String token,long userId,long storeId){

        // Writes the same mCollectStoreBean field as collectStore; if this stream completes
        // without emitting, onCompleted passes on whatever bean an earlier collect or delete left
        // there.
        compositeSubscription.add( dataManager.deleteStore(token,userId,storeId).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<CollectStoreBean>() {
                    @Override
                    public void onCompleted() {

                        if (mCollectStoreBean!=null){
                            mIStoreCollectView.onSuccess( mCollectStoreBean );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e!=null&&e.getMessage()!=null){
                            mIStoreCollectView.onError( e.getMessage().toString() );
                        }
                    }

                    @Override
                    public void onNext(CollectStoreBean bean) {
                        mCollectStoreBean = bean;
                    }
                } ) );

    }
}
