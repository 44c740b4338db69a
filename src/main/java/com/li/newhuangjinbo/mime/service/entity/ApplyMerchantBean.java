/*
 * Holds one nested store record under data, read and written only through plain accessors that
 * copy nothing and check nothing. Every field starts at its Java default (0, 0.0 or null) until it
 * is set.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 已绑定店铺的信息 */
public class ApplyMerchantBean extends BaseBean {
    /**
     * Stays null until setData runs, so callers must check it for null before reading any store
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. It bundles the identity,
     * images, naming, category and location of one store.
     */
    public static class DataBean {
        private int storeId;
        private int storeLogoId;
        private int storeImage;
        /**
         * The logo and image links are kept as strings beside the int storeLogoId and storeImage,
         * and nothing here keeps each pair consistent.
         */
        private String logoUrl;
        private String imageUrl;
        private String storeName;
        private String storeUrl;
        /**
         * A long, unlike the int ids above, so narrowing it to int needs an explicit cast and can
         * lose high bits.
         */
        private long category;
        /**
         * categoryName is stored beside the numeric category, and nothing here checks that the two
         * agree.
         */
        private String categoryName;
        private String address;
        /**
         * stlat and stlon are doubles that default to 0.0, so an unset pair reads as 0.0, 0.0
         * rather than as missing.
         */
        private double stlat;
        private double stlon;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStoreLogoId() {
            return storeLogoId;
        }

        public void setStoreLogoId(int storeLogoId) {
            this.storeLogoId = storeLogoId;
        }

        public int getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(int storeImage) {
            this.storeImage = storeImage;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public long getCategory() {
            return category;
        }

        public void setCategory(long category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getStlat() {
            return stlat;
        }

        public void setStlat(double stlat) {
            this.stlat = stlat;
        }

        public double getStlon() {
            return stlon;
        }

        public void setStlon(double stlon) {
            this.stlon = stlon;
        }
    }
}
