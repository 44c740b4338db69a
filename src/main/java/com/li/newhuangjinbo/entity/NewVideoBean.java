package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * A page of the square's short videos, under data.viewCut.
 */
public class NewVideoBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VideoModel> viewCut;

        public List<VideoModel> getViewCut() {
            return viewCut;
        }

        public static class VideoModel {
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
}
