/*
 * Thin data-access layer over the Retrofit-backed ApiService, used by the presenters for store
 * listing, category lookup and favouriting requests. The constructor gets the service once from
 * RetrofitHelper using the given Context. Each method forwards its arguments unchanged and returns
 * the service's Observable. No schedulers are applied here, so callers choose the threads; the
 * presenters subscribe on the IO scheduler and observe on the Android main thread.
 */
package com.li.newhuangjinbo.store.manager;

import android.content.Context;

import com.li.newhuangjinbo.store.RetrofitHelper;
import com.li.newhuangjinbo.store.api.ApiService;
import com.li.newhuangjinbo.store.bean.CollectStoreBean;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreCollectStatusBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;

import rx.Observable;

public class DataManager {

    private ApiService mRetrofitService;

    public DataManager(Context context) {
        mRetrofitService = RetrofitHelper.getInstance( context ).getServer();
    }

    public Observable<StoreBean> getstorelist(String token,long userId,int page,int rows) {
        return mRetrofitService.getstorelist(token, userId, page, rows);
    }

    public Observable<StoreTypeBean> getStoreType(String token){
        return  mRetrofitService.gtStoreType(token);
    }
    public Observable<StoreBean> getTypeList(String token,long userId,long cateid,int page,int rows){
        return  mRetrofitService.getTypeList(token,userId,cateid,page,rows);
    }

    public Observable<CollectStoreBean> collectStore(String token,long userId,long storeId){
        return  mRetrofitService.collectStore(token,userId,storeId);
    }
    public Observable<CollectStoreBean> deleteStore(String token,long userId,long storeId){
        return  mRetrofitService.deleteStore(token,userId,storeId);
    }
    public  Observable<StoreCollectStatusBean> getCollectStatus(String token,long userId,long storeId){
        return mRetrofitService.getStatus(token,userId,storeId);
    }

}
