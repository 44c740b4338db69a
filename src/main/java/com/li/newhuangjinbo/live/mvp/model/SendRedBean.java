/*
 * Holds the reply to sending a red packet: a DataBean with the remaining balance as a double and
 * the new packet's id.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 发红包的回复：剩余金豆和红包 id
 */
public class SendRedBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private double goldBean;
        /**
         * A String id, whereas RedListBean stores redId as a long.
         */
        private String redPackageId;

        public double getGoldBean() {
            return goldBean;
        }

        public void setGoldBean(double goldBean) {
            this.goldBean = goldBean;
        }

        public String getRedPackageId() {
            return redPackageId;
        }

        public void setRedPackageId(String redPackageId) {
            this.redPackageId = redPackageId;
        }
    }
}
