/*
 * Holds a list of blocked-user records under data, each with an id, a name and an image path,
 * exposed through plain accessors.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 黑名单，一页 */
public class BlackListBean extends BaseBean {
    /**
     * Null until set. setData stores the list it is given, not a copy.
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
         * A long, matching the type of the userId that BlackInfoEvent carries.
         */
        private long userId;
        private String userName;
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
