/*
 * Extends BaseBean and adds a data field holding an OrderNum, which has five int counts named
 * noneva, nonpay, nonship, refund and shipping, in the shape of the sample payload in the class
 * comment.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

public class MyOrderNum extends BaseBean {

    /**
     * errCode : 0
     * errMsg : string
     * data : {"noneva":0,"nonpay":0,"nonship":0,"refund":0,"shipping":0}
     */


    private OrderNum data;

    public OrderNum getData() {
        return data;
    }

    public void setData(OrderNum data) {
        this.data = data;
    }

    /**
     * OrderNum is an inner, non-static class, so creating one in code needs an enclosing
     * MyOrderNum instance. Its fields are declared below the accessors, and each count is 0 until
     * set.
     */
    public class OrderNum {

        public int getNonship() {
            return nonship;
        }

        public void setNonship(int nonship) {
            this.nonship = nonship;
        }

        public int getShipping() {
            return shipping;
        }

        public void setShipping(int shipping) {
            this.shipping = shipping;
        }

        public int getNoneva() {
            return noneva;
        }

        public void setNoneva(int noneva) {
            this.noneva = noneva;
        }

        public int getNonpay() {
            return nonpay;
        }

        public void setNonpay(int nonpay) {
            this.nonpay = nonpay;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        /**
         * noneva : 0 待评价
         * nonpay : 0 待付款
         * nonship : 0待发货
         * refund : 0 退款
         * shipping : 0 已发货
         */

        private int noneva;
        private int nonpay;
        private int nonship;
        private int refund;
        private int shipping;

    }
}
