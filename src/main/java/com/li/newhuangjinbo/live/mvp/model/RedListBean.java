/*
 * Lists the red packets a streamer has sent. Each DataBean carries an id, a total amount, a date
 * string, a status code and the getCount/total counter pair, and the class only stores these
 * values.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 主播发过的红包
 */
public class RedListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long id here, while SendRedBean returns a new packet's id as a String, so matching the
         * two needs a conversion.
         */
        private long redId;
        private int totalPrice;
        /**
         * An unparsed String, as in RedDesBean's ListBean.
         */
        private String date;
        private int status;
        private int getCount;
        private int total;

        public long getRedId() {
            return redId;
        }

        public void setRedId(long redId) {
            this.redId = redId;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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
    }
}
