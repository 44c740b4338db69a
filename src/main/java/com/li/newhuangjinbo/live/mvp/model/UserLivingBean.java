/*
 * Lists one user's lives as DataBeans with a video id, a uuid, play URL, cover, pay value,
 * password status and status code, stored as set without any checks.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 一个用户的直播记录；status 0 为回放
 */
public class UserLivingBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both ids are longs held side by side; nothing in this class links one to the other.
         */
        private long videoId;
        private long uuid;
        private String playurl;
        private String cover;
        private int pay;
        /**
         * pwdStatus is a String while pay and status are ints, so comparing it needs equals(), not
         * ==.
         */
        private String pwdStatus;
        /**
         * The default 0 is also the replay value from the class note, so a status that was never
         * set reads as a replay.
         */
        private int status;

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public long getUuid() {
            return uuid;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public String getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(String pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
