package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 搜索主播
 */
public class SearchAchorBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long userId;
        private String userName;
        private String headerImage;
        private int fans;
        private boolean atten;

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

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public boolean isAtten() {
            return atten;
        }

        public void setAtten(boolean atten) {
            this.atten = atten;
        }
    }
}
