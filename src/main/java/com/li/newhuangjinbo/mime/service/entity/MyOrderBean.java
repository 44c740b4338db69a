/*
 * Holds one page of the user's orders as DataBean rows in a BaseBean response, each giving the
 * order id, goods name, goods image and a numeric status, with no logic beyond getters and
 * setters.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 我的订单（按状态），一页 */
public class MyOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, so the id is never treated as a number here.
         */
        private String orderId;
        private String goodsName;
        private String goodsImg;
        /**
         * An int with no mapping in this class; unset it reads 0.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
