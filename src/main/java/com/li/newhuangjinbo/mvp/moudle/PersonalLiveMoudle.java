/*
 * Wraps a list of a user's live replays in data. Each DataBean holds video and user ids, a cover,
 * a play URL, a time string, a click count, pay and status codes, and a password status. Getters
 * and setters copy values in and out without checks.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 用户的直播回放
 */
public class PersonalLiveMoudle extends BaseBean {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int videoId;
        /**
         * An int here, while NewWeiJuBean and the other user ids in these beans are longs, so
         * values above 2147483647 do not fit.
         */
        private int uuid;
        private String cover;
        private String playurl;
        private String time;
        private int clickNum;
        /**
         * pay and status are integer codes not defined in this class; both read 0 when unset.
         */
        private int pay;
        private int status;
        /**
         * A public String, while LiveCutBean holds pwdStatus as an int. It can also be written
         * directly, without setPwdStatus.
         */
        public String pwdStatus;

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getUuid() {
            return uuid;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(String pwdStatus) {
            this.pwdStatus = pwdStatus;
        }
    }
}
