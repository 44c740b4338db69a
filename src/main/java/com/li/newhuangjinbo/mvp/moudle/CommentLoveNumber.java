/*
 * Holds two unread counters on top of BaseBean's error fields, nested in a DataBean that stays
 * null until set.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 消息中心的未读数：v1 点赞，v2 评论
 */
public class CommentLoveNumber extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both counters are ints that default to 0, so an absent count reads the same as none.
         */
        private int v1;
        private int v2;

        public int getV1() {
            return v1;
        }

        public void setV1(int v1) {
            this.v1 = v1;
        }

        public int getV2() {
            return v2;
        }

        public void setV2(int v2) {
            this.v2 = v2;
        }
    }
}
