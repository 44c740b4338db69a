/*
 * Holds one page of short-video entries. The microview object keeps a total count and a list of
 * microViewBean items, each with an id, name, URL, cover, counts, owner id, status and two flags.
 * The class named microview and its list field share that name, which Java allows because types
 * and fields live in separate namespaces. Every field is public and has matching accessors, and
 * nothing checks that total equals the list size.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

public class MusicListBean extends BaseBean {

    public microview data;

    public microview getData() {
        return data;
    }

    public void setData(microview data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one needs a MusicListBean instance, and a microViewBean in
     * turn needs a microview instance.
     */
    public class microview {
        public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<microViewBean> microview;

        public List<microViewBean> getMicroview() {
            return microview;
        }

        /**
         * Assigns the parameter straight to the field, so the caller's list is stored, not copied.
         */
        public void setMicroview(List<microViewBean> microviewList) {
            microview = microviewList;
        }

        public class microViewBean {

            public boolean redPackage;
            public int viewId;
            public String time;
            public int forwardNum;
            public String viewName;
            /**
             * playTimes and userId are longs, while viewId and forwardNum are ints.
             */
            public long playTimes;
            public String viewUrl;
            public long userId;
            public int status;
            public String cover;
            /**
             * With isFirst and setFirst, the bean property name is first, not isFirst.
             */
            public boolean isFirst;

            public boolean isFirst() {
                return isFirst;
            }

            public void setFirst(boolean first) {
                isFirst = first;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public boolean isRedPackage() {
                return redPackage;
            }

            public void setRedPackage(boolean redPackage) {
                this.redPackage = redPackage;
            }

            public int getViewId() {
                return viewId;
            }

            public void setViewId(int viewId) {
                this.viewId = viewId;
            }

            public int getForwardNum() {
                return forwardNum;
            }

            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            public String getViewName() {
                return viewName;
            }

            public void setViewName(String viewName) {
                this.viewName = viewName;
            }

            public long getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(long playTimes) {
                this.playTimes = playTimes;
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

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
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
