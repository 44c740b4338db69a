/*
 * Holds one DataBean with two parallel lists: result, the short video entries, and transmit,
 * entries of min, max and idss. Nothing in these classes links a TransmitBean to a ResultBean or
 * checks that the lists match in length. Every accessor only stores or returns its field, so any
 * paging logic that uses transmit lives with the callers.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 小视频列表及下一页的游标
 */
public class NewVsionBean extends BaseBean {
    /**
     * A single object, null until setData runs; both inner lists can also be null on their own.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The video entries themselves; each ResultBean carries its own id, name, URL, cover, time
         * and counters.
         */
        private List<ResultBean> result;
        /**
         * A separate list from result; nothing pairs its entries with result by index or id.
         */
        private List<TransmitBean> transmit;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<TransmitBean> getTransmit() {
            return transmit;
        }

        public void setTransmit(List<TransmitBean> transmit) {
            this.transmit = transmit;
        }

        /**
         * One short video with its playback URL, cover, time string, play and forward counts, a
         * red-package flag with its id, and total.
         */
        public static class ResultBean {
            private int viewId;
            private String viewName;
            private String viewurl;
            private String cover;
            private String time;
            private int playTimes;
            private int forwardNum;
            /**
             * redPackage and redPackageId are independent fields; nothing here makes sure the id
             * is set only when the flag is true.
             */
            private boolean redPackage;
            private int redPackageId;
            /**
             * A per-entry int that reads 0 when unset; it is not derived from the list size.
             */
            private int total;

            public int getViewId() {
                return viewId;
            }

            public void setViewId(int viewId) {
                this.viewId = viewId;
            }

            public String getViewName() {
                return viewName;
            }

            public void setViewName(String viewName) {
                this.viewName = viewName;
            }

            public String getViewurl() {
                return viewurl;
            }

            public void setViewurl(String viewurl) {
                this.viewurl = viewurl;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public int getForwardNum() {
                return forwardNum;
            }

            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            public boolean isRedPackage() {
                return redPackage;
            }

            public void setRedPackage(boolean redPackage) {
                this.redPackage = redPackage;
            }

            public int getRedPackageId() {
                return redPackageId;
            }

            public void setRedPackageId(int redPackageId) {
                this.redPackageId = redPackageId;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Holds min, max and a list of ids. No method reads or updates them, and nothing enforces
         * that min is at most max.
         */
        public static class TransmitBean {
            private int min;
            private int max;
            /**
             * Elements are boxed Long, so an entry can be null, and unboxing a null entry into a
             * long throws NullPointerException.
             */
            private List<Long> idss;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public List<Long> getIdss() {
                return idss;
            }

            public void setIdss(List<Long> idss) {
                this.idss = idss;
            }
        }
    }
}
