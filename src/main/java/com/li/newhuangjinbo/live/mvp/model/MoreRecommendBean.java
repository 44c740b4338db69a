/*
 * Wraps a DataBean whose living list holds stream entries, read through getData, getLiving and
 * each entry's getters. References start null and primitives start at 0 or false until set. The
 * inner entry class has the same simple name as the top-level LivingBean in this package.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 推荐关注的主播的直播
 */
public class MoreRecommendBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LivingBean> living;

        public List<LivingBean> getLiving() {
            return living;
        }

        public void setLiving(List<LivingBean> living) {
            this.living = living;
        }

        /**
         * Inside this file, this nested LivingBean shadows the top-level LivingBean, so code here
         * that means the room bean must use its fully qualified name.
         */
        public static class LivingBean {
            private String pullUrl;
            /**
             * livingid and uuid are longs, and unset they read 0.
             */
            private long livingid;
            private long uuid;
            private boolean replay;
            private String coverUrl;
            private int pay;

            public String getPullUrl() {
                return pullUrl;
            }

            public void setPullUrl(String pullUrl) {
                this.pullUrl = pullUrl;
            }

            public long getLivingid() {
                return livingid;
            }

            public void setLivingid(long livingid) {
                this.livingid = livingid;
            }

            public long getUuid() {
                return uuid;
            }

            public void setUuid(long uuid) {
                this.uuid = uuid;
            }

            public boolean isReplay() {
                return replay;
            }

            public void setReplay(boolean replay) {
                this.replay = replay;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getPay() {
                return pay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }
        }
    }
}
