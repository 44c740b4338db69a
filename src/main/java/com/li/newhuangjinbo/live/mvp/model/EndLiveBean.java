/*
 * Holds the reply returned on leaving a room: a DataBean with a status code, the host's head
 * image, name and atten value, plus a list of LivingsBean entries for other streams. The bean does
 * not link the list's presence to any status value, because the two are independent fields. An
 * unset status reads 0, and unset references read null.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 观众退出直播间的回复：status 1 为直播已结束，带主播信息和推荐的直播
 */
public class EndLiveBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * status is a plain int with no constants here. Code that branches on it must use the
         * literal values sent, and a missing status reads 0.
         */
        private int status;
        private String headImage;
        private String name;
        /**
         * atten is stored as an int exactly as sent and is not interpreted here. Absent, it reads
         * 0.
         */
        private int atten;
        /**
         * livings may be null rather than empty when absent, so iterate over it only after a null
         * check.
         */
        private List<LivingsBean> livings;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAtten() {
            return atten;
        }

        public void setAtten(int atten) {
            this.atten = atten;
        }

        public List<LivingsBean> getLivings() {
            return livings;
        }

        public void setLivings(List<LivingsBean> livings) {
            this.livings = livings;
        }

        /**
         * Unlike the other list entries, these use livingId with a capital I, an int actorId, and
         * the fields url and imageUrl instead of pullUrl and coverUrl. Code written against those
         * entry types therefore cannot read these.
         */
        public static class LivingsBean {
            private int actorId;
            private long livingId;
            private String name;
            private String imageUrl;
            private String url;
            private int viewNum;
            /**
             * This per-entry status is separate from DataBean.status, and each entry carries its
             * own value.
             */
            private int status;

            public int getActorId() {
                return actorId;
            }

            public void setActorId(int actorId) {
                this.actorId = actorId;
            }

            public long getLivingId() {
                return livingId;
            }

            public void setLivingId(long livingId) {
                this.livingId = livingId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
