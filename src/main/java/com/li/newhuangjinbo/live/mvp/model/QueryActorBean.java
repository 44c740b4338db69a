/*
 * Models a streamer profile as the server returns it: avatar, name, VIP value and level, view
 * count, two balances and the room id, all inside one DataBean. Nothing here requests or computes
 * anything; the class just keeps whatever values are set.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 主播信息（直播中轮询）
 */
public class QueryActorBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored as an int rather than a boolean; no value is interpreted in this class.
         */
        private int vip;
        private String headImage;
        private String username;
        private long clickNum;
        /**
         * Both balances are doubles, so fractional amounts are kept exactly as set.
         */
        private double gold;
        private double goldBean;
        /**
         * A long, like chatroomId in NowLivingBean and StreamUrlBean.
         */
        private long livingRoomId;
        private int level;

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getClickNum() {
            return clickNum;
        }

        public void setClickNum(long clickNum) {
            this.clickNum = clickNum;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public double getGoldBean() {
            return goldBean;
        }

        public void setGoldBean(double goldBean) {
            this.goldBean = goldBean;
        }

        public long getLivingRoomId() {
            return livingRoomId;
        }

        public void setLivingRoomId(long livingRoomId) {
            this.livingRoomId = livingRoomId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
