/*
 * Holds the square home page as one DataBean with six independent lists: AD, activity, living,
 * microViewList, microDramaList and logoModelList, each with its own nested element type. Every
 * list and every element field is stored and returned as set, with no cross-checks between
 * sections, so any one of them can be null while the others are filled. Several nested classes
 * expose some fields as public as well as through accessors. Callers read each section through its
 * getter and handle a missing section on its own.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 广场首页
 */
public class SquareRecommendBean extends BaseBean {
    /**
     * A single object, null until setData runs; it must be checked before any section is read.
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
         * Named in capitals, with getAD and setAD matching that name exactly; a rename must change
         * the field and both methods together.
         */
        private List<ADBean> AD;
        private List<ActivityBean> activity;
        private List<LivingBean> living;
        private List<MicroViewListBean> microViewList;
        private List<MicroDramaListBean> microDramaList;
        private List<LogoModelListBean> logoModelList;

        /**
         * Each getter returns the stored list itself, or null when its setter never ran.
         */
        public List<ADBean> getAD() {
            return AD;
        }

        public void setAD(List<ADBean> AD) {
            this.AD = AD;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<LivingBean> getLiving() {
            return living;
        }

        public void setLiving(List<LivingBean> living) {
            this.living = living;
        }

        public List<MicroViewListBean> getMicroViewList() {
            return microViewList;
        }

        public void setMicroViewList(List<MicroViewListBean> microViewList) {
            this.microViewList = microViewList;
        }

        public List<MicroDramaListBean> getMicroDramaList() {
            return microDramaList;
        }

        public void setMicroDramaList(List<MicroDramaListBean> microDramaList) {
            this.microDramaList = microDramaList;
        }

        public List<LogoModelListBean> getLogoModelList() {
            return logoModelList;
        }

        public void setLogoModelList(List<LogoModelListBean> logoModelList) {
            this.logoModelList = logoModelList;
        }

        /**
         * Every field is public and also has an accessor, so values can be read or changed either
         * way. adType is only stored here as a String; this class does not act on it.
         */
        public static class ADBean {
            public String adType;
            public String imageUrl;
            public String name;
            public String url;
            /**
             * skipid and userid are ints that read 0 when unset, and userid is an int while most
             * user ids in these beans are longs.
             */
            public int skipid;
            public int userid;
            public int pay;
            /**
             * Read through isReplay; defaults to false.
             */
            public boolean replay;

            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getSkipid() {
                return skipid;
            }

            public void setSkipid(int skipid) {
                this.skipid = skipid;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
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
        }

        /**
         * Only an int id and an image URL; id reads 0 when absent.
         */
        public static class ActivityBean {
            private int id;
            private String imageUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Mixes private fields behind accessors with public fields replay, actortype and
         * pwdStatus, which can be changed without the setters.
         */
        public static class LivingBean {
            private int id;
            /**
             * An int, so it must fit in 32 bits, unlike the long user ids in NewWeiJuBean and
             * NotificationMoudle.
             */
            private int uuid;
            private String pullUrl;
            private String coverUrl;
            private String userName;
            /**
             * Reads 0 when unset and is not computed from any other field.
             */
            private int viewsNum;
            public boolean replay;
            /**
             * A String code stored as given; this class does not check which values are allowed.
             */
            public String actortype;
            /**
             * A String here, while LiveCutBean stores pwdStatus as an int, so matching values
             * across the two needs a conversion.
             */
            public String pwdStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getViewsNum() {
                return viewsNum;
            }

            public void setViewsNum(int viewsNum) {
                this.viewsNum = viewsNum;
            }

            public boolean isReplay() {
                return replay;
            }

            public void setReplay(boolean replay) {
                this.replay = replay;
            }

            public String getActortype() {
                return actortype;
            }

            public void setActortype(String actortype) {
                this.actortype = actortype;
            }

            public String getPwdStatus() {
                return pwdStatus;
            }

            public void setPwdStatus(String pwdStatus) {
                this.pwdStatus = pwdStatus;
            }
        }

        /**
         * One short video tile holding its id, image, name, URL, time string, play count and a
         * red-package flag.
         */
        public static class MicroViewListBean {
            private int id;
            private String imageUrl;
            private String viewName;
            private String viewUrl;
            /**
             * Kept as text; nothing here parses it.
             */
            private String time;
            private int playTimes;
            /**
             * Spelled redpackage with a lowercase p, unlike redPackage in NewVsionBean, and read
             * through isRedpackage.
             */
            public boolean redpackage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getViewName() {
                return viewName;
            }

            public void setViewName(String viewName) {
                this.viewName = viewName;
            }

            public String getViewUrl() {
                return viewUrl;
            }

            public void setViewUrl(String viewUrl) {
                this.viewUrl = viewUrl;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public boolean isRedpackage() {
                return redpackage;
            }

            public void setRedpackage(boolean redpackage) {
                this.redpackage = redpackage;
            }
        }

        /**
         * One drama tile; dramaid and represent are public as well as wrapped by accessors, while
         * dramaName, imageUrl and playTimes are reached only through accessors.
         */
        public static class MicroDramaListBean {
            public int dramaid;
            private String dramaName;
            private String imageUrl;
            /**
             * An int count that reads 0 when absent.
             */
            private int playTimes;
            public String represent;

            public int getDramaid() {
                return dramaid;
            }

            public void setDramaid(int dramaid) {
                this.dramaid = dramaid;
            }

            public String getDramaName() {
                return dramaName;
            }

            public void setDramaName(String dramaName) {
                this.dramaName = dramaName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public String getRepresent() {
                return represent;
            }

            public void setRepresent(String represent) {
                this.represent = represent;
            }
        }

        /**
         * An int id and a storeImg string; id reads 0 and storeImg reads null when never set.
         */
        public static class LogoModelListBean {
            private int id;
            private String storeImg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStoreImg() {
                return storeImg;
            }

            public void setStoreImg(String storeImg) {
                this.storeImg = storeImg;
            }
        }
    }
}
