/*
 * Holds one user's profile card inside a DataBean: identity, level, follow counts, gold totals and
 * several int markers. The outer bean only exposes data, so callers must null-check it before
 * reading any card field. No field is derived from another, so counts such as attention and fans
 * are shown exactly as received.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 直播间里一个用户的资料卡
 */
public class AudienceInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Ids use mixed types: userId is an int while livingRoomId is a long, so an id above
     * 2147483647 fits only in the room field.
     */
    public static class DataBean {
        private int userId;
        private int level;
        private String userName;
        private String headImage;
        /**
         * sex and type are strings rather than enums, so comparisons must use equals and match the
         * exact text sent.
         */
        private String sex;
        private String type;
        private long livingRoomId;
        private String signature;
        private int attention;
        private int fans;
        /**
         * The gold amounts are doubles, so sums such as 0.1 plus 0.2 give 0.30000000000000004.
         * Format them before display and do not compare them for exact equality.
         */
        private double sendGold;
        private double gold;
        /**
         * isAttented, thisisLivingManager and isLivingManager are ints rather than booleans, with
         * no constants defined here. Callers therefore compare them against literal values, and
         * each reads 0 when unset.
         */
        private int isAttented;
        private int thisisLivingManager;
        private int isLivingManager;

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getLivingRoomId() {
            return livingRoomId;
        }

        public void setLivingRoomId(long livingRoomId) {
            this.livingRoomId = livingRoomId;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public double getSendGold() {
            return sendGold;
        }

        public void setSendGold(double sendGold) {
            this.sendGold = sendGold;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public int getIsAttented() {
            return isAttented;
        }

        public void setIsAttented(int isAttented) {
            this.isAttented = isAttented;
        }

        public int getThisisLivingManager() {
            return thisisLivingManager;
        }

        public void setThisisLivingManager(int thisisLivingManager) {
            this.thisisLivingManager = thisisLivingManager;
        }

        public int getIsLivingManager() {
            return isLivingManager;
        }

        public void setIsLivingManager(int isLivingManager) {
            this.isLivingManager = isLivingManager;
        }
    }
}
