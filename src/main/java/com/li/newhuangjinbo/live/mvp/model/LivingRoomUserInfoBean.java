/*
 * Holds the online users as a list of DataBean entries, each with userId, level, sendGoldBean and
 * headImage. LivingUserInfos has the same four fields, with a constructor and no setters, so an
 * entry can be copied into it field by field.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 直播间在线用户
 */
public class LivingRoomUserInfoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int userId;
        private int level;
        /**
         * sendGoldBean is a double, so ranking users by it should use Double.compare. Subtracting
         * and casting to int would truncate a difference of 0.5 to 0.
         */
        private double sendGoldBean;
        private String headImage;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public double getSendGoldBean() {
            return sendGoldBean;
        }

        public void setSendGoldBean(double sendGoldBean) {
            this.sendGoldBean = sendGoldBean;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
