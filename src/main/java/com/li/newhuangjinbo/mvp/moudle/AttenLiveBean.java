/*
 * Holds a list of live-stream records for followed broadcasters, nested as one DataBean inside the
 * outer bean, with LivingBean describing each stream. The classes only store values: every
 * accessor reads or writes its field directly, with no checks, copying or derived values. A field
 * that is never set keeps its Java default, so object fields are null, numbers 0 and flags false.
 * Callers must check data and living for null before iterating.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 关注的主播
 */

public class AttenLiveBean extends BaseBean {

    /**
     * Null until setData is called; getData returns it unchanged, so the streams are reached as
     * getData().getLiving().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        /**
         * The getter returns the same List reference that was set, so changes made through it show
         * up in this DataBean too.
         */
        private List<LivingBean> living;

        public List<LivingBean> getLiving() {
            return living;
        }

        public void setLiving(List<LivingBean> living) {
            this.living = living;
        }

        /**
         * One live-stream entry; pay, clickNum, viewsNum and uuid are plain ints with no range
         * checks here.
         */
        public static class LivingBean {

            private int livingid;
            private String title;
            private int pay;
            private String coverUrl;
            private int clickNum;
            private int viewsNum;
            private String pullUrl;
            private String userName;
            private int uuid;
            private String actortype;
            private String userImageurl;
            private String region;
            private boolean replay;
            /**
             * Public and without accessors, unlike its neighbours, so it is read and written
             * directly. It is a String here, while other beans in this package hold a field of the
             * same name as an int.
             */
            public String pwdStatus;
            private boolean follow;

            public int getLivingid() {
                return livingid;
            }

            public void setLivingid(int livingid) {
                this.livingid = livingid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPay() {
                return pay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public int getViewsNum() {
                return viewsNum;
            }

            public void setViewsNum(int viewsNum) {
                this.viewsNum = viewsNum;
            }

            public String getPullUrl() {
                return pullUrl;
            }

            public void setPullUrl(String pullUrl) {
                this.pullUrl = pullUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUuid() {
                return uuid;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public String getActortype() {
                return actortype;
            }

            public void setActortype(String actortype) {
                this.actortype = actortype;
            }

            public String getUserImageurl() {
                return userImageurl;
            }

            public void setUserImageurl(String userImageurl) {
                this.userImageurl = userImageurl;
            }

            /**
             * The boolean getters use the is prefix, so JavaBeans naming sees these as the
             * properties replay and follow.
             */
            public boolean isReplay() {
                return replay;
            }

            public void setReplay(boolean replay) {
                this.replay = replay;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }
        }
    }
}
