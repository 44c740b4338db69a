/*
 * Response saying whether the store is followed (isAtten) and giving its store page URL, on top of
 * the fields from BaseBean.
 */
package com.li.newhuangjinbo.store.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 店铺收藏状态及店铺页面地址
 */
public class StoreCollectStatusBean extends BaseBean {

    /**
     * Null until set, so check it before reading isAtten or storeUrl.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isAtten : true
         * storeUrl : string
         */

        private boolean isAtten;
        /**
         * A boolean field, so isAtten reads false until it is set.
         */
        private String storeUrl;

        public boolean isIsAtten() {
            return isAtten;
        }

        public void setIsAtten(boolean isAtten) {
            this.isAtten = isAtten;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }
    }
}
