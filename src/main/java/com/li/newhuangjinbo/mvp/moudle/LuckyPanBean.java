/*
 * Holds two lists of award records under one DataBean: luckyList and myLucky. Both element types
 * keep the same four values through plain getters and setters: an award id, a user name, award
 * text and a time string. Unset values stay null or 0, so data and each list need a null check
 * before use.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

public class LuckyPanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * LuckyListBean and MyLuckyBean are separate classes despite identical fields. A list of
         * one cannot be assigned to the other, or mixed into one list, without conversion.
         */
        private List<LuckyListBean> luckyList;
        private List<MyLuckyBean> myLucky;

        public List<LuckyListBean> getLuckyList() {
            return luckyList;
        }

        public void setLuckyList(List<LuckyListBean> luckyList) {
            this.luckyList = luckyList;
        }

        public List<MyLuckyBean> getMyLucky() {
            return myLucky;
        }

        public void setMyLucky(List<MyLuckyBean> myLucky) {
            this.myLucky = myLucky;
        }

        public static class LuckyListBean {

            private int awardid;
            private String userName;
            private String awardInfo;
            /**
             * Kept as the raw string; nothing here parses entries by time or orders them.
             */
            private String time;

            public int getAwardid() {
                return awardid;
            }

            public void setAwardid(int awardid) {
                this.awardid = awardid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAwardInfo() {
                return awardInfo;
            }

            public void setAwardInfo(String awardInfo) {
                this.awardInfo = awardInfo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Mirrors LuckyListBean field for field; a change to the fields of one class does not
         * carry over to the other.
         */
        public static class MyLuckyBean {

            private int awardid;
            private String userName;
            private String awardInfo;
            private String time;

            public int getAwardid() {
                return awardid;
            }

            public void setAwardid(int awardid) {
                this.awardid = awardid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAwardInfo() {
                return awardInfo;
            }

            public void setAwardInfo(String awardInfo) {
                this.awardInfo = awardInfo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
