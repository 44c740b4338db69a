/*
 * Holds the result of creating an Alipay order as one DataBean in a BaseBean response: the order
 * number plus the info string.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 支付宝下单：订单号和交给支付宝 SDK 的订单串 */
public class ShopAliPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNum;
        /**
         * Stored as a single opaque String; this class neither splits nor checks it.
         */
        private String info;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
