/*
 * Wraps a list of film and drama entries in data. Each DataBean holds the drama and part ids,
 * name, play URL and image, the uploader's image, name and id, a creation time, three counters and
 * two flags. The nested class only stores and returns these values; no counter is computed from
 * another, and no flag is tied to a counter.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 影视列表
 */
public class NewWeiJuBean extends BaseBean {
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
        /**
         * dramaid and partId are both ints, so both must fit in 32 bits; each reads 0 when unset.
         */
        private int dramaid;
        private int partId;
        private String dramaName;
        private String dramaUrl;
        private String imageUrl;
        /**
         * The uploader's image, kept apart from imageUrl, which is the entry's own image.
         */
        private String userimgurl;
        private String username;
        /**
         * A long user id, unlike the int uuid fields in PersonalLiveMoudle and
         * SquareRecommendBean.
         */
        private long uuid;
        /**
         * A long that reads 0 when absent; no date conversion happens here.
         */
        private long creattime;
        /**
         * num, playTimes and clickNum are independent int counts. Setting click does not change
         * clickNum.
         */
        private int num;
        private int playTimes;
        private int clickNum;
        /**
         * click and follow are read through isClick and isFollow and default to false.
         */
        private boolean click;
        private boolean follow;

        public int getDramaid() {
            return dramaid;
        }

        public void setDramaid(int dramaid) {
            this.dramaid = dramaid;
        }

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public String getDramaName() {
            return dramaName;
        }

        public void setDramaName(String dramaName) {
            this.dramaName = dramaName;
        }

        public String getDramaUrl() {
            return dramaUrl;
        }

        public void setDramaUrl(String dramaUrl) {
            this.dramaUrl = dramaUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUserimgurl() {
            return userimgurl;
        }

        public void setUserimgurl(String userimgurl) {
            this.userimgurl = userimgurl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getUuid() {
            return uuid;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }

        public long getCreattime() {
            return creattime;
        }

        public void setCreattime(long creattime) {
            this.creattime = creattime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
