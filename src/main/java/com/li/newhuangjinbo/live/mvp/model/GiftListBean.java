/*
 * Holds the gift catalogue as a list of DataBean entries, each with an id, a name, two image URLs,
 * a price and a type. The bean only stores values and leaves any grouping of gifts by type to
 * callers.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 礼物列表；type 为 0 的是大礼物（全屏动画，不能连送），其余为小礼物
 */
public class GiftListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int giftId;
        private String name;
        private String url;
        /**
         * gifUrl is held separately from url, so either one may be null independently of the
         * other.
         */
        private String gifUrl;
        /**
         * price is an int, so a total over many sends can overflow. For example, 30000 sends at a
         * price of 100000 give 3000000000, which is above 2147483647, unless the total is widened
         * to long first.
         */
        private int price;
        /**
         * type is a plain int with no constants here, so code that checks for a given kind must
         * compare against the literal value.
         */
        private int type;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public void setGifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
