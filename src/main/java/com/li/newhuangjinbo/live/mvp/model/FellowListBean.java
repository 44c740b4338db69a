/*
 * Wraps a DataBean with a list of ListBean stream entries, read through getData, getList and the
 * entry getters. The entries match the other stream list beans but add one field, pwdStatus. All
 * references start null and all primitives start at 0 or false until set.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 同城直播列表
 */
public class FellowListBean extends BaseBean {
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

        /**
         * Adds pwdStatus to the shared stream fields, making this the only list entry type in
         * these beans that carries it per entry.
         */
        public static class ListBean {
            private String pullUrl;
            /**
             * livingid is a long, the same type as livingRoomId in LivingBean.DataBean, so the two
             * can be compared without a cast.
             */
            private long livingid;
            private long uuid;
            private boolean replay;
            private String coverUrl;
            private int pay;
            /**
             * pwdStatus is a String here but an int in LivingBean.DataBean, so values from the two
             * cannot be compared directly. Convert one side first, and treat null as absent.
             */
            private String pwdStatus;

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

            public String getPwdStatus() {
                return pwdStatus;
            }

            public void setPwdStatus(String pwdStatus) {
                this.pwdStatus = pwdStatus;
            }
        }
    }
}
