/*
 * Holds the contact-book friend list: BaseBean's error fields plus a list of entries, each with
 * ids, names, image, level, sex, signature, time, fan and follow counts, and a boolean follow
 * state. Every member is a plain field with a getter and setter, and nothing here checks or
 * derives values, so unset numbers read 0, unset strings read null and attenStatus reads false.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 通讯录好友列表
 */
public class BookListBean extends BaseBean {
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
         * An int here, while AttentionMoudle and FeelLikeModle use long for userId; copying a long
         * id into this field truncates anything above the int range.
         */
        private int userId;
        /**
         * name and nickName are separate fields, and nothing here falls back from one to the other
         * when either is null.
         */
        private String name;
        private String nickName;
        private String headerImage;
        private int level;
        private String sex;
        private String signature;
        private String time;
        private int fans;
        /**
         * atten is an int and attenStatus a boolean; they are independent, so changing one leaves
         * the other as it was.
         */
        private int atten;
        /**
         * Only this object changes when attenStatus is set; nothing here reports the new value
         * anywhere else.
         */
        private boolean attenStatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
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

        public boolean isAttenStatus() {
            return attenStatus;
        }

        public void setAttenStatus(boolean attenStatus) {
            this.attenStatus = attenStatus;
        }
    }
}
