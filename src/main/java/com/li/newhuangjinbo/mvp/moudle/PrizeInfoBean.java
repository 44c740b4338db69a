/*
 * Holds one DataBean for the prize wheel: num, plus a list of LuckyInfoBean entries, each an award
 * name and a level. The classes only store values, and nothing here changes num when a prize is
 * drawn.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 转盘的奖品与剩余次数
 */
public class PrizeInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 when never set.
         */
        private int num;
        private List<LuckyInfoBean> luckyInfo;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<LuckyInfoBean> getLuckyInfo() {
            return luckyInfo;
        }

        public void setLuckyInfo(List<LuckyInfoBean> luckyInfo) {
            this.luckyInfo = luckyInfo;
        }

        public static class LuckyInfoBean {
            private String awardname;
            /**
             * A String rather than a number, so sorting by it compares text: "10" sorts before
             * "9".
             */
            private String level;

            public String getAwardname() {
                return awardname;
            }

            public void setAwardname(String awardname) {
                this.awardname = awardname;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
