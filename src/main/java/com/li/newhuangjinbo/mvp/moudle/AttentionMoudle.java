/*
 * Holds a follow-list result: the error fields from BaseBean plus a list of entries, each with a
 * user id, a name and a header image.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 关注列表的回执
 */
public class AttentionMoudle extends BaseBean {
    /**
     * Null until set, which is different from an empty list; check it before iterating.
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
         * A long, so ids beyond the int range are kept whole.
         */
        private long userId;
        private String userName;
        /**
         * Stored as given; a missing image stays null rather than an empty string.
         */
        private String headerImage;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }
    }
}
