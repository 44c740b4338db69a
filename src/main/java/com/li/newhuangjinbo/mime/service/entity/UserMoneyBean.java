/*
 * Models a response made of an error code, an error message and a DataBean of six figures:
 * allmaney, extractmoney and yesterdaymoney as doubles, and livingflow, allflow and viewflow as
 * ints. Every field is private and is read or written only through its getter and setter.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class UserMoneyBean {

    /**
     * errCode : 0
     * errMsg : string
     * data : {"allmaney":111111,"livingflow":444,"extractmoney":33333,"allflow":5444,"yesterdaymoney":5555,"viewflow":6666}
     */

    private int errCode;
    private String errMsg;
    /**
     * data stays null until setData is called or the field is filled some other way.
     */
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding the six figures. The sample in the comment below shows whole
     * numbers for all six, but the three money values are doubles and can hold fractions, while
     * the three flow values hold whole numbers only.
     */
    public static class DataBean {

        public double getAllmaney() {
            return allmaney;
        }

        public void setAllmaney(double allmaney) {
            this.allmaney = allmaney;
        }

        public int getLivingflow() {
            return livingflow;
        }

        public void setLivingflow(int livingflow) {
            this.livingflow = livingflow;
        }

        public double getExtractmoney() {
            return extractmoney;
        }

        public void setExtractmoney(double extractmoney) {
            this.extractmoney = extractmoney;
        }

        public int getAllflow() {
            return allflow;
        }

        public void setAllflow(int allflow) {
            this.allflow = allflow;
        }

        public double getYesterdaymoney() {
            return yesterdaymoney;
        }

        public void setYesterdaymoney(double yesterdaymoney) {
            this.yesterdaymoney = yesterdaymoney;
        }

        public int getViewflow() {
            return viewflow;
        }

        public void setViewflow(int viewflow) {
            this.viewflow = viewflow;
        }

        /**
         * allmaney : 111111
         * livingflow : 444
         * extractmoney : 33333
         * allflow : 5444
         * yesterdaymoney : 5555
         * viewflow : 6666
         */

        private double allmaney;
        /**
         * livingflow, allflow and viewflow are ints, so each is limited to the range up to
         * 2147483647.
         */
        private int livingflow;
        private double extractmoney;
        private int allflow;
        private double yesterdaymoney;
        private int viewflow;
    }
}
