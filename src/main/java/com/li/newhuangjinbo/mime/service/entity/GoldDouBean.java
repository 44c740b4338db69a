/*
 * Has the same row shape as GoldBean except that the amount field is named goldBean, so rows of
 * the two types cannot share getters.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 金豆收支记录，一页 */
public class GoldDouBean extends BaseBean {
    /**
     * Null until set, and the given list is stored by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * year and month are separate ints beside time, so code that groups rows by month can read
         * them without converting time.
         */
        private int year;
        private int month;
        private long time;
        /**
         * A String, so a numeric total needs parsing, which can fail on non-numeric text.
         */
        private String goldBean;
        private String content;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getGoldBean() {
            return goldBean;
        }

        public void setGoldBean(String goldBean) {
            this.goldBean = goldBean;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
