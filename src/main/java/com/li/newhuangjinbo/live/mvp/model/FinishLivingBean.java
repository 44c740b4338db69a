/*
 * Holds end-of-stream totals in a DataBean: gold as a double, viewNum as an int and livingDuration
 * as a string. Nothing is computed here, and all three values pass through as received.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 结束直播的统计：收到的金币、观看人数、时长（秒）
 */
public class FinishLivingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private double gold;
        private int viewNum;
        /**
         * livingDuration is a String, so any arithmetic on it needs parsing first. Null must also
         * be handled when the value is absent.
         */
        private String livingDuration;

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public String getLivingDuration() {
            return livingDuration;
        }

        public void setLivingDuration(String livingDuration) {
            this.livingDuration = livingDuration;
        }
    }
}
