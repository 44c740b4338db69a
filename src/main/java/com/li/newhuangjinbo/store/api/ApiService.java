/*
 * Declares the Retrofit calls for the store screens. Each call is a POST that sends every argument
 * as a URL query parameter rather than a body, and returns an RxJava Observable of the parsed
 * response bean. Every call carries the Token, and all but the category lookup also carry userId.
 * pageNo and pageSize page the two list calls.
 */
package com.li.newhuangjinbo.store.api;

import com.li.newhuangjinbo.store.bean.CollectStoreBean;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreCollectStatusBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * collectStore and deleteStore both return CollectStoreBean, so callers read follow and unfollow
 * results the same way. getstorelist and getTypeList hit the same path, and getTypeList adds the
 * category id.
 */
public interface ApiService {

    //商品列表
    @POST(Api.STORE_LIST)
    Observable<StoreBean> getstorelist(@Query("Token") String token,
                                       @Query("userId") long userId,
                                       @Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize);

    //收藏状态
    @POST(Api.STORE_STATUS)
    Observable<StoreCollectStatusBean> getStatus(@Query("Token") String token,
                                                 @Query("userId") long userId,
                                                 @Query("storeId") long storeId);

    //店铺类型
    @POST(Api.STORE_CANTERGORY)
    Observable<StoreTypeBean> gtStoreType(@Query("Token") String token);

    //店铺类型列表
    @POST(Api.STORE_LIST_CANTERGORY)
    Observable<StoreBean> getTypeList(@Query("Token") String token,
                                      @Query("userId") long userId,
                                      @Query("category") long category,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);

    //收藏店铺
    @POST(Api.STORE_COLLECT)
    Observable<CollectStoreBean> collectStore(@Query("Token") String token,
                                              @Query("userId") long userId,
                                              @Query("storeId") long sotreId);

    //取消关注店铺
    @POST(Api.STORE_DELETE)
    Observable<CollectStoreBean> deleteStore(@Query("Token") String token,
                                              @Query("userId") long userId,
                                              @Query("storeId") long sotreId);
}
