/*
 * Result of a wheel draw: BaseBean's common fields plus a DataBean that holds the award text
 * (awardInfo) and its numeric awardid.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 转盘抽奖结果
 */
public class WiningDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String awardInfo;
        /**
         * An int that is 0 until set, so a missing value cannot be told apart from an id of 0.
         */
        private int awardid;

        public String getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(String awardInfo) {
            this.awardInfo = awardInfo;
        }

        public int getAwardid() {
            return awardid;
        }

        public void setAwardid(int awardid) {
            this.awardid = awardid;
        }
    }
}
