/*
 * Store-list response: the fields from BaseBean plus data, a list of DataBean entries. Each entry
 * holds a store's id, name, logo, URL and cover, read and written through plain accessors.
 */
package com.li.newhuangjinbo.store.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * 店铺列表（全部或按分类）
 */
public class StoreBean extends BaseBean {

    /**
     * Null until setData is called; callers iterating it must handle that.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be created without an outer StoreBean instance.
     */
    public static class DataBean {
        /**
         * storeId : 1
         * storeName : string
         * storeLogo : string
         * storeUrl : string
         * cover : string
         */

        private int storeId;
        /**
         * The sample above shows storeId as an int; every other field is a string.
         */
        private String storeName;
        private String storeLogo;
        private String storeUrl;
        private String cover;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
