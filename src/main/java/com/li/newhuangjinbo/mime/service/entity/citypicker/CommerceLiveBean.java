/*
 * Wraps the server's answer for a commerce anchor's settings: the BaseBean envelope plus one
 * DataBean. The DataBean carries a long id, commision and deduct as doubles, and isseen as an int.
 * Callers read getData(), which stays null until it is set.
 */
package com.li.newhuangjinbo.mime.service.entity.citypicker;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 商业主播的设置：提成比例、抽成、是否公开 */
public class CommerceLiveBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long id;
        private double commision;
        private double deduct;
        /**
         * An int rather than a boolean, so code that reads it compares numbers; nothing here
         * checks its range.
         */
        private int isseen;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getCommision() {
            return commision;
        }

        public void setCommision(double commision) {
            this.commision = commision;
        }

        public double getDeduct() {
            return deduct;
        }

        public void setDeduct(double deduct) {
            this.deduct = deduct;
        }

        public int getIsseen() {
            return isseen;
        }

        public void setIsseen(int isseen) {
            this.isseen = isseen;
        }
    }
}
