/*
 * Holds the user's invitation summary as a single DataBean inside a BaseBean response, with the
 * code as text and the count and income as ints.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 邀请下载：我的邀请码、已邀请人数和邀请收益 */
public class ShareDownLoadBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setInvitationCode runs.
         */
        private String invitationCode;
        private int invitationCount;
        /**
         * An int, so income carries no fractional part here, and an unset value reads 0.
         */
        private int income;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(int invitationCount) {
            this.invitationCount = invitationCount;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }
    }
}
