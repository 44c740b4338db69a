/*
 * Holds a list of followed users with a per-user reminder status: BaseBean's error fields plus
 * entries with a long user id, a name, a head image, a fan count and an int status.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/** 我关注的主播及其开播提醒（status 0 为提醒开启） */
public class JTagListBean extends BaseBean {
    /**
     * Null until set; check it before iterating.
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
        private String name;
        /**
         * Spelled headImage, not headerImage as in other beans; copying between them means mapping
         * the names by hand.
         */
        private String headImage;
        private int fans;
        /**
         * Defaults to 0 when never set, the same value as an explicit 0, so an absent status
         * cannot be told apart from one given as 0.
         */
        private int status;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this object in memory; nothing here sends the new status anywhere.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
