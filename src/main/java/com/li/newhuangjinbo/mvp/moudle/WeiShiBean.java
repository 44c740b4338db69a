/*
 * Serializable response whose data is a list of DataBean items, each describing one video: its id,
 * cover, url, name, forward and play counts, red packet fields, and an amount range, claimant cap
 * and expiry. Both classes implement Serializable so instances can go through Java serialization.
 * That also requires every non-transient field, including the List objects held at runtime, to be
 * serializable.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.io.Serializable;
import java.util.List;

public class WeiShiBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int viewId;
        private boolean redPackage;
        private int redPackageId;

        private String cover;
        private String viewurl;
        private int forwardNum;
        private String viewName;
        /**
         * Public and null until assigned; no method here reads or writes it.
         */
        public List<Long> idss;
        private int playTimes;
        /**
         * max and min start at 100 and 1, so an item that never has them set still carries that
         * range; total starts at 0 and time at null.
         */
        public long max = 100;
        public long min = 1;//范围金额
        public int total;//最大领取人数
        public String time;//过期时间

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getRedPackageId() {
            return redPackageId;
        }

        public void setRedPackageId(int redPackageId) {
            this.redPackageId = redPackageId;
        }

        public boolean isRedPackage() {
            return redPackage;
        }

        public void setRedPackage(boolean redPackage) {
            this.redPackage = redPackage;
        }

        public int getViewId() {
            return viewId;
        }

        public void setViewId(int viewId) {
            this.viewId = viewId;
        }

        public Object getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public String getViewName() {
            return viewName;
        }

        public void setViewName(String viewName) {
            this.viewName = viewName;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public String getViewurl() {
            return viewurl;
        }

        public void setViewurl(String viewurl) {
            this.viewurl = viewurl;
        }
    }
}
