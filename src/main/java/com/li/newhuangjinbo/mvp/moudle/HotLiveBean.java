/*
 * Holds a list of live sessions: BaseBean's error fields, a DataBean wrapper, and inside it a list
 * of ListBean entries. Each entry carries a session id, an int uuid, a pull address, a cover, a
 * title, two names, a view count, a type, a pay value, a replay flag, and two public String
 * fields. Reaching an entry takes two null checks, on getData() and then on getList(), because
 * neither level is created by default.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 直播列表（同城、附近）
 */
public class HotLiveBean extends BaseBean {
    /**
     * Null until set, so getData().getList() on a fresh instance throws a NullPointerException.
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
         * The list sits one level below data rather than directly on the response, so callers
         * unwrap both levels.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * livingid and uuid are both ints with separate accessors; nothing here ties one to
             * the other.
             */
            private int livingid;
            private int uuid;
            /**
             * Stored as given, with no check of its form.
             */
            private String pullUrl;
            private String coverUrl;
            private String title;
            /**
             * userName and name are independent fields; nothing here chooses between them.
             */
            private String userName;
            private String name;
            private int viewsNum;
            /**
             * A String here, unlike the int actorType in ActPersonalDramaBean, so comparing the
             * two needs a conversion.
             */
            private String actortype;
            /**
             * An int with no constants defined in this class; it defaults to 0 when never set.
             */
            private int pay;
            private boolean replay;
            /**
             * pwdStatus and region are public Strings, so they can be assigned directly as well as
             * through their setters, and both routes reach the same field.
             */
            public String pwdStatus;
            public String region;

            public int getLivingid() {
                return livingid;
            }

            public void setLivingid(int livingid) {
                this.livingid = livingid;
            }

            public int getUuid() {
                return uuid;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public String getPullUrl() {
                return pullUrl;
            }

            public void setPullUrl(String pullUrl) {
                this.pullUrl = pullUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getViewsNum() {
                return viewsNum;
            }

            public void setViewsNum(int viewsNum) {
                this.viewsNum = viewsNum;
            }

            public String getActortype() {
                return actortype;
            }

            public void setActortype(String actortype) {
                this.actortype = actortype;
            }

            public int getPay() {
                return pay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public boolean isReplay() {
                return replay;
            }

            public void setReplay(boolean replay) {
                this.replay = replay;
            }

            public String getPwdStatus() {
                return pwdStatus;
            }

            public void setPwdStatus(String pwdStatus) {
                this.pwdStatus = pwdStatus;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }
        }
    }
}
