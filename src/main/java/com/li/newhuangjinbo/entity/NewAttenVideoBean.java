package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * A page of short videos from the people the user follows.
 */
public class NewAttenVideoBean extends BaseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String imageUrl;
        private boolean redpackage;
        private int viewId;
        private int playTimes;
        private String viewName;
        private String viewUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isRedpackage() {
            return redpackage;
        }

        public int getViewId() {
            return viewId;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public String getViewName() {
            return viewName;
        }

        public String getViewUrl() {
            return viewUrl;
        }
    }
}
