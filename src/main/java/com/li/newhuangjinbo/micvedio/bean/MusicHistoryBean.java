/*
 * Holds a page of music entries, each with server fields (id, name, image, singer, url, duration)
 * plus three transient flags that track what a list row is showing. A row reads the server fields
 * for display and flips the flags while a track is previewed or downloaded.
 */
package com.li.newhuangjinbo.micvedio.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * 按关键字搜索到的背景音乐
 */
public class MusicHistoryBean extends BaseBean {
    /**
     * There is no initializer, so getData returns null until setData is called.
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
         * This is an int here, while MusicListBean keeps the same id as a long.
         */
        private int musicId;
        private String musicName;
        private String musicImage;
        private String singer;
        private String musicUrl;
        private long duration;
        /** 是否正在试听（本地状态） */
        private transient boolean play;
        /** 下载进度条是否显示（本地状态） */
        public transient boolean isProgressBarVisible;
        /** 确认按钮是否显示（本地状态） */
        public transient boolean isConfirmVisible;

        /**
         * Returns the int id unchanged; anything that mixes these entries with MusicListBean
         * entries must widen it to long.
         */
        public int getMusicId() {
            return musicId;
        }

        public void setMusicId(int musicId) {
            this.musicId = musicId;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getMusicImage() {
            return musicImage;
        }

        public void setMusicImage(String musicImage) {
            this.musicImage = musicImage;
        }

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Reads the local preview flag rather than a server field; it is false until setPlay is
         * called.
         */
        public boolean isPlay() {
            return play;
        }

        /**
         * Only changes local state, and because the field is transient, Java serialization does
         * not carry it along.
         */
        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
