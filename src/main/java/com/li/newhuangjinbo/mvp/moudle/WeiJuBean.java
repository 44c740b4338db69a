package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 影视列表（同城、全部）
 */
public class WeiJuBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int dramaid;
            private String dramaName;
            private String imageUrl;
            private int playTimes;
            private boolean follow;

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

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }
        }
    }
}
