/*
 * Holds one page of signed hosts as DataBean rows in a BaseBean response. Each row repeats the
 * head-offer fields of SignedLiveNoBean and adds a status and an expirationDate, all behind plain
 * accessors.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 已签约的主播，一页 */
public class SignedLiveYesBean extends BaseBean {
    /**
     * Null until setData runs; getData returns this list itself, not a copy.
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
         * A long id separate from userdetailId.
         */
        private long id;
        private long userdetailId;
        private String userName;
        private String userImage;
        /**
         * Doubles, so both may hold fractions; unset they read 0.0.
         */
        private double proportion;
        private double salary;
        /**
         * An int with no unit given here.
         */
        private int term;
        /**
         * An int with no mapping here; unset it reads 0.
         */
        private int status;
        /**
         * A long number rather than a date object or text; this class does no conversion, and
         * unset it reads 0.
         */
        private long expirationDate;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserdetailId() {
            return userdetailId;
        }

        public void setUserdetailId(long userdetailId) {
            this.userdetailId = userdetailId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public double getProportion() {
            return proportion;
        }

        public void setProportion(double proportion) {
            this.proportion = proportion;
        }

        public double getSalary() {
            return salary;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }
    }
}
