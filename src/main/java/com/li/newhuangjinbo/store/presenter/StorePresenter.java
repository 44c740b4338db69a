/*
 * Loads store lists and store categories through DataManager and routes each result to the
 * attached IStoreView. Each request subscribes on the IO scheduler, is observed on the Android
 * main thread, and is added to one CompositeSubscription that onStop cancels. Observers copy the
 * emitted bean into mStoreBean or mStoreTypeBean in onNext. In onCompleted they pick the view
 * callback from the isrefresh and isLoadMore flags the caller passed. The three list requests
 * share mStoreBean, and onCreate must run before any request.
 */
package com.li.newhuangjinbo.store.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.li.newhuangjinbo.mime.service.presenter.Presenter;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;
import com.li.newhuangjinbo.store.iview.IStoreView;
import com.li.newhuangjinbo.store.manager.DataManager;
import com.li.newhuangjinbo.util.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StorePresenter implements Presenter {
    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Set by attachView and used by every result callback; the cast there requires the view to
     * implement IStoreView.
     */
    private IStoreView mIStoreView;
    /**
     * Written by onNext of all three list requests and never cleared, so a request that completes
     * without emitting reads the bean a previous list request left.
     */
    private StoreBean mStoreBean;
    /**
     * Holds the last category bean; getStoreType delivers it only when it is non-null.
     */
    private StoreTypeBean mStoreTypeBean;


    public StorePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Created here, not in the constructor, so any request method called before onCreate
        // throws on the null subscription.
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

        // The null check lets onStop run before onCreate. After unsubscribe, RxJava 1 unsubscribes
        // any later add immediately, so requests made after onStop are cancelled at once.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {

            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void attachView(BaseView view) {
        mIStoreView = (IStoreView) view;
    }


    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads one page of the full store list; isrefresh and isLoadMore choose which view callback
     * receives it, and both flags may be true together.
     */
    public void getstoreList(String token,long userId,int page,int rows,boolean isrefresh,boolean isLoadMore){
        compositeSubscription.add( dataManager.getstorelist(token,userId,page,rows)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<StoreBean>() {
                    @Override
                    public void onCompleted() {
                        // Only errCode 0 counts as success; any other code shows the empty view
                        // whatever the flags are.
                        if (mStoreBean.getErrCode()==0){
                            // Example: with isrefresh true, isLoadMore false and errCode 0, only
                            // onRefreshComplete runs; with both flags true the view gets
                            // onRefreshComplete and then onLoadMore.
                            if (isrefresh){
                                mIStoreView.onRefreshComplete( mStoreBean );
                            }
                            if (isLoadMore){
                                mIStoreView.onLoadMore( mStoreBean );
                            }
                            // Neither flag means a first load: a bean with null data shows the
                            // empty view, and any other bean goes to onSuccess.
                            if (!isrefresh&&!isLoadMore){
                                if (mStoreBean.getData()==null){
                                    mIStoreView.showEmptyView();
                                }else {
                                    mIStoreView.onSuccess(mStoreBean);
                                }
                            }
                        }else {
                            mIStoreView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors with a null or empty message are passed to the view as the throwable's description.
                        if (e!=null&&!TextUtils.isEmpty( e.getMessage() )){
                        mIStoreView.onError( e.getMessage().toString() );
                    }else {
                        // String.valueOf yields "null" when e itself is null, so the view always
                        // receives a non-null string.
                        mIStoreView.onError( String.valueOf( e ) );
                    }
                    }

                    @Override
                    public void onNext(StoreBean bean) {
                        mStoreBean = bean;
                    }
                } ) );

    }

    /**
     * isRefresh decides nothing here; it is only forwarded to onTypeSuccess together with the
     * category bean.
     */
    public void getStoreType(String token,final  boolean isRefresh){
        compositeSubscription.add( dataManager.getStoreType(token)
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe( new Observer<StoreTypeBean>() {
                            @Override
                            public void onCompleted() {
                                    if (mStoreTypeBean!=null){
                                        mIStoreView.onTypeSuccess( mStoreTypeBean, isRefresh);
                                    }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the list requests, an error with a null or empty message
                                // is dropped here, and the view hears nothing.
                                if (e!=null&&!TextUtils.isEmpty( e.getMessage() )){
                                    mIStoreView.onError( e.getMessage().toString() );
                                }
                            }

                            @Override
                            public void onNext(StoreTypeBean bean) {
                                mStoreTypeBean = bean;
                            }
                        } ) );
    }

    /**
     * Loads one page of stores in the given category. Unlike getstoreList, errCode is not checked,
     * and first-load results go to onTypeListSuccess.
     */
    public void getStoreTypeList(String token,long userId,final long category,int page,int rows,final boolean isrefresh,final boolean isLoadMore){
        compositeSubscription.add( dataManager.getTypeList(token,userId,category,page,rows).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<StoreBean>() {
                    @Override
                    public void onCompleted() {

                        LogUtil.e( "TAGD","联网category==="+category+"----isrefresh===="+isrefresh+"----isLoadMore==="+isLoadMore);
                        // Refresh and load-more pass mStoreBean on even when it is null; only the
                        // first-load branch checks for null.
                        if (isrefresh){
                            mIStoreView.onRefreshComplete( mStoreBean );
                        }
                        if (isLoadMore){
                            mIStoreView.onLoadMore( mStoreBean );
                        }
                        // With both flags false, a null bean gives showEmptyView and any other
                        // bean goes to onTypeListSuccess, whatever its errCode or data.
                        if (!isrefresh&&!isLoadMore) {
                            if (mStoreBean == null) {
                                mIStoreView.showEmptyView();
                            }else {
                                LogUtil.e( "我是没刷新，没加载更多" );
                                mIStoreView.onTypeListSuccess( mStoreBean );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e!=null&&!TextUtils.isEmpty( e.getMessage() )){
                        mIStoreView.onError( e.getMessage().toString() );
                    }else {
                        mIStoreView.onError( String.valueOf( e ) );
                    }
                    }

                    @Override
                    public void onNext(StoreBean bean) {
                        mStoreBean = bean;
                    }
                } ) );
    }

    /**
     * Same dispatch as the category overload, but it fetches the unfiltered list through
     * getstorelist, so on a first load the unfiltered page also reaches onTypeListSuccess.
     */
    public void getStoreTypeList(String token,long userId,int page,int rows,final boolean isrefresh,final boolean isLoadMore){
        compositeSubscription.add( dataManager.getstorelist(token,userId,page,rows).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<StoreBean>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e( "TAGD","联网----isrefresh===="+isrefresh+"----isLoadMore==="+isLoadMore);
                        if (isrefresh){
                            mIStoreView.onRefreshComplete( mStoreBean );
                        }
                        if (isLoadMore){
                            mIStoreView.onLoadMore( mStoreBean );
                        }
                        if (!isrefresh&&!isLoadMore) {
                            if (mStoreBean == null) {
                                mIStoreView.showEmptyView();
                            }else {
                                LogUtil.e( "我是没刷新，没加载更多" );
                                mIStoreView.onTypeListSuccess( mStoreBean );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e!=null&&!TextUtils.isEmpty( e.getMessage() )){
                            mIStoreView.onError( e.getMessage().toString() );
                        }else {
                            mIStoreView.onError( String.valueOf( e ) );
                        }
                    }

                    @Override
                    public void onNext(StoreBean bean) {
                        mStoreBean = bean;
                    }
                } ) );
    }
}
