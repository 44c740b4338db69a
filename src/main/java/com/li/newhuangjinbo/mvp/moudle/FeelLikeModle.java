/*
 * Holds a suggested-user list: BaseBean's error fields plus entries with a user id, name, image,
 * level, sex, signature, time, counts and a follow flag. Every member is a plain field with a
 * getter and setter; nothing here computes or checks anything, so unset fields keep their Java
 * defaults.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 可能感兴趣的人
 */
public class FeelLikeModle extends BaseBean {
    /**
     * Null until set, which is not the same as an empty list.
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
         * A long, so ids above the int range survive intact.
         */
        private long userId;
        private String userName;
        /**
         * The image field is named hadeImage with matching accessors, unlike the headerImage used
         * in other beans; code that copies between them must map the names by hand.
         */
        private String hadeImage;
        private int level;
        private String sex;
        private String signature;
        private String time;
        private int fans;
        /**
         * atten is an int count and isAtten a separate boolean; neither updates the other.
         */
        private int atten;
        /**
         * Public, so it can be set directly as well as through setIsAtten; both reach the same
         * field.
         */
        public boolean isAtten;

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

        public String getHadeImage() {
            return hadeImage;
        }

        public void setHadeImage(String hadeImage) {
            this.hadeImage = hadeImage;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getAtten() {
            return atten;
        }

        public void setAtten(int atten) {
            this.atten = atten;
        }

        /**
         * The getter is named isIsAtten because the field itself begins with "is".
         */
        public boolean isIsAtten() {
            return isAtten;
        }

        public void setIsAtten(boolean isAtten) {
            this.isAtten = isAtten;
        }
    }
}
