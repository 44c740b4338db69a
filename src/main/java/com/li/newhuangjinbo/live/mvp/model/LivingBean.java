/*
 * Holds the room a viewer enters in one DataBean: store details, flags about the viewer and the
 * room, cover and title, counters and the room id. Store fields are public and read directly,
 * while the rest go through getters and setters, so both access styles appear on the same object.
 * No value is derived, and each one is stored as received.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 观众进入的直播间信息
 */
public class LivingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 主播的店铺：storeType 0 为没有店铺 */
        public int storeType;
        /**
         * storeName, storeClickNum and the coordinates are public fields without accessors, so
         * callers read and write them directly and no setter can check them.
         */
        public String storeName;
        public long storeClickNum;
        /**
         * storeStlat and storeStlon are doubles. Absent coordinates read 0.0, which is itself a
         * valid latitude and longitude, so 0.0 cannot signal missing without some other check.
         */
        public double storeStlat;
        public double storeStlon;
        /**
         * vip, isAttented, livingType, isActor and pwdStatus are ints with no constants defined
         * here, and each reads 0 when unset.
         */
        private int vip;
        private int isAttented;
        private int livingType;
        private int isActor;
        /**
         * storeId is an int while livingRoomId is a long, so the two ids have different ranges.
         */
        private int storeId;
        private String coverImage;
        private String title;
        private int pwdStatus;
        /**
         * click and people are longs, so counts above 2147483647 fit without overflow.
         */
        private long click;
        private long people;
        private long livingRoomId;
        /**
         * goldBean is a double, so balances shown to users should be formatted rather than printed
         * raw.
         */
        private double goldBean;

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getIsAttented() {
            return isAttented;
        }

        public void setIsAttented(int isAttented) {
            this.isAttented = isAttented;
        }

        public int getLivingType() {
            return livingType;
        }

        public void setLivingType(int livingType) {
            this.livingType = livingType;
        }

        public int getIsActor() {
            return isActor;
        }

        public void setIsActor(int isActor) {
            this.isActor = isActor;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(int pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public long getClick() {
            return click;
        }

        public void setClick(long click) {
            this.click = click;
        }

        public long getPeople() {
            return people;
        }

        public void setPeople(long people) {
            this.people = people;
        }

        public long getLivingRoomId() {
            return livingRoomId;
        }

        public void setLivingRoomId(long livingRoomId) {
            this.livingRoomId = livingRoomId;
        }

        public double getGoldBean() {
            return goldBean;
        }

        public void setGoldBean(double goldBean) {
            this.goldBean = goldBean;
        }
    }
}
