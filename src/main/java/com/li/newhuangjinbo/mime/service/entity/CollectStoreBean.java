/*
 * Holds a list of saved-store records under data, each with an int id, a name, a logo path and a
 * link, through plain accessors.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 收藏的店铺，一页 */
public class CollectStoreBean extends BaseBean {
    /**
     * Null until set. setData keeps the given list itself, so later changes to that list show up
     * here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, which matches the int storeId in ApplyMerchantBean, so the two can be compared
         * without a cast.
         */
        private int storeId;
        private String storename;
        private String logo;
        private String storeurl;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStoreurl() {
            return storeurl;
        }

        public void setStoreurl(String storeurl) {
            this.storeurl = storeurl;
        }
    }
}
