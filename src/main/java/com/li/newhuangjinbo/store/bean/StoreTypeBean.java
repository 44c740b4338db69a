/*
 * Store-category response: the fields from BaseBean plus data, a list of categories. Each category
 * holds an id, a name and a URL.
 */
package com.li.newhuangjinbo.store.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * 店铺分类
 */
public class StoreTypeBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a category can be created without an outer StoreTypeBean instance.
     */
    public static class DataBean {
        /**
         * categoryId : 1
         * categoryName : string
         * categoryUrl : string
         */

        private int categoryId;
        /**
         * The sample above shows categoryId as an int and the other two fields as strings.
         */
        private String categoryName;
        private String categoryUrl;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryUrl() {
            return categoryUrl;
        }

        public void setCategoryUrl(String categoryUrl) {
            this.categoryUrl = categoryUrl;
        }
    }
}
