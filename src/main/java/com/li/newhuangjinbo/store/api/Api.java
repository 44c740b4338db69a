/*
 * Holds the relative endpoint paths that ApiService's Retrofit annotations post to for store
 * lists, categories and follow state. STORE_LIST and STORE_LIST_CANTERGORY hold the same path, so
 * the two list calls differ only by their query parameters.
 */
package com.li.newhuangjinbo.store.api;

public class Api {
    /***获取商品列表*/
    public static final String STORE_LIST = "/store/storeList/storeListByCategory";
    /***获取商品类型*/
    public static final String STORE_CANTERGORY = "/store/storeBind/storeCategory";
    /***分类商品列表*/
    public static final String STORE_LIST_CANTERGORY = "/store/storeList/storeListByCategory";
    /***收藏商品*/
    public static final String STORE_COLLECT = "/fav/AttentionStore/addAttention";
    /***获取收藏商品状态*/
    public static final String STORE_STATUS = "/store/collectStatus/storeCollectStatus";
    /***取消关注商品*/
    public static final String STORE_DELETE = "/fav/AttentionStore/delAttention";


}
