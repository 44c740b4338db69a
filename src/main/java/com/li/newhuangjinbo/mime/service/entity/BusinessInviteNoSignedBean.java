/*
 * Groups two lists under one data object: head entries describe inviting users along with terms,
 * and body entries describe recommended users along with a shop name. Both entry types share
 * image, proportion and salary fields. Head carries id and term where body carries userId and
 * shopName, so an adapter cannot treat the two as one type. All values start at their Java
 * defaults until set.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 商家的签约邀请：head 为邀请我的主播，body 为推荐的主播 */
public class BusinessInviteNoSignedBean extends BaseBean {
    /**
     * Null until set, so check it before calling getHead or getBody.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list may be null or empty independently of the other.
         */
        private List<HeadBean> head;
        private List<BodyBean> body;

        public List<HeadBean> getHead() {
            return head;
        }

        public void setHead(List<HeadBean> head) {
            this.head = head;
        }

        public List<BodyBean> getBody() {
            return body;
        }

        public void setBody(List<BodyBean> body) {
            this.body = body;
        }

        public static class HeadBean {
            private long id;
            private String userName;
            private String userImage;
            /**
             * proportion and salary are doubles, so 0.0 is both the unset value and a possible
             * real value.
             */
            private double proportion;
            private double salary;
            /**
             * An int with no unit fixed here, and it defaults to 0.
             */
            private int term;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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
        }

        /**
         * Unlike HeadBean it has no id or term, and it names its key userId, so code that handles
         * both lists must call different getters.
         */
        public static class BodyBean {
            private long userId;
            private String shopName;
            private String userImage;
            /**
             * Uses the same double types and 0.0 defaults as the proportion and salary in
             * HeadBean.
             */
            private double proportion;
            private double salary;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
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
        }
    }
}
