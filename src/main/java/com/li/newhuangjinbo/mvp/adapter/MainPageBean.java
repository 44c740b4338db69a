/*
 * Holds a user's profile page result: the error fields come from BaseBean, and a single DataBean
 * carries identity, images, location, counts, tags, a room id and a follow flag. Every member is a
 * plain field with a getter and setter, and no method validates or derives anything, so a field
 * that is never set keeps its Java default of null, 0 or false.
 */
package com.li.newhuangjinbo.mvp.adapter;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 用户主页
 */
public class MainPageBean extends BaseBean {
    /**
     * Null until it is set, so calling getData().getUsername() on a fresh instance throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an enclosing MainPageBean.
     */
    public static class DataBean {
        /**
         * userid is a long while roomId is a String; narrowing userid to an int would lose ids
         * above the int range.
         */
        private long userid;
        private String username;
        /**
         * Public while its sibling fields are private, so code can read or write it directly as
         * well as through the accessors; both paths touch the same field.
         */
        public String headerImage;
        private String backgroundImage;
        private String sex;
        private String vip;
        private String userType;
        /**
         * level, fans and attention default to 0, so a value that was never set reads the same as
         * a real zero.
         */
        private int level;
        private int fans;
        private int attention;
        private String province;
        private String city;
        private String district;
        private String constellation;
        private String job;
        private String signature;
        private String roomId;
        /**
         * Stays null rather than empty when never set, so check for null before iterating.
         */
        private List<String> tags;
        /**
         * Because this field already starts with "is", its boolean getter becomes isIsAtten; bean
         * introspection therefore reports the property as isAtten.
         */
        private boolean isAtten;

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public boolean isIsAtten() {
            return isAtten;
        }

        public void setIsAtten(boolean isAtten) {
            this.isAtten = isAtten;
        }
    }
}
