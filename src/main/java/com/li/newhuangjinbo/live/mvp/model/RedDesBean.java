/*
 * Holds the detail reply for one red packet: sender avatar and name, text content, a status code,
 * the getCount/total and getPrice/totalPrice counter pairs, and a list of ListBean records, each
 * with its own avatar, name, price and date. Nothing here derives one value from another, so
 * getCount is not checked against the list's size, nor getPrice against the sum of the prices; the
 * server's numbers are kept as given.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 红包详情和领取记录；status 0 领取中，1 已领完，2 已过期
 */
public class RedDesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String headImage;
        private String name;
        private String content;
        private int status;
        /**
         * Because the field itself is named getCount, its accessors come out as getGetCount and
         * setGetCount; the same doubling happens for getPrice.
         */
        private int getCount;
        private int total;
        /**
         * Int amounts, so values with a fractional part cannot be held here, unlike the double
         * balances in SendGiftBean.
         */
        private int getPrice;
        private int totalPrice;
        /**
         * Null until set; a null list and an empty list are different states for any caller that
         * iterates it.
         */
        private List<ListBean> list;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGetCount() {
            return getCount;
        }

        public void setGetCount(int getCount) {
            this.getCount = getCount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getGetPrice() {
            return getPrice;
        }

        public void setGetPrice(int getPrice) {
            this.getPrice = getPrice;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String headImage;
            private String name;
            private int price;
            /**
             * Kept as an unparsed String, so any date formatting or sorting by time has to parse
             * it first.
             */
            private String date;

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
