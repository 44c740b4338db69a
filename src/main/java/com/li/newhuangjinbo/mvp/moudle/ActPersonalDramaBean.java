/*
 * Holds one user's published video list: BaseBean supplies the error fields, and data is a list of
 * DataBean entries, each with an id, a name, the author's nickname, a time, a cover, a play
 * address and several counters. Every member is a plain field with a getter and setter, and
 * nothing here parses, orders or checks values, so the order of entries is the order in which they
 * were supplied.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 某个用户发布的影视列表
 */
public class ActPersonalDramaBean extends BaseBean {
    /**
     * Null until set; an instance that was never filled has no list at all, not an empty one.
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
         * The int id of the entry, separate from any user identifier; the only user-related field
         * here is the String user.
         */
        private int microDramaId;
        private String microDramaName;
        private String nickName;
        /**
         * time is held as a String and never parsed here, so any sorting or formatting is left to
         * the reader.
         */
        private String time;
        private String cover;
        /**
         * A plain String address, stored as given with no check of its form.
         */
        private String playurl;
        private String user;
        /**
         * actorType is a bare int, and this class defines no constants for its values.
         */
        private int actorType;
        /**
         * clickNum and click are separate fields with separate accessors; setting one never
         * changes the other.
         */
        private int clickNum;
        private int collect;
        private int commentNum;
        private int playTimes;
        /**
         * Public, so code can change it directly without going through setClick.
         */
        public int click;

        public int getMicroDramaId() {
            return microDramaId;
        }

        public void setMicroDramaId(int microDramaId) {
            this.microDramaId = microDramaId;
        }

        public String getMicroDramaName() {
            return microDramaName;
        }

        public void setMicroDramaName(String microDramaName) {
            this.microDramaName = microDramaName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public int getActorType() {
            return actorType;
        }

        public void setActorType(int actorType) {
            this.actorType = actorType;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }
    }
}
