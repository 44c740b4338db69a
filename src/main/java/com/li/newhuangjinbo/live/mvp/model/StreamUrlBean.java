/*
 * Holds the push-stream setup reply: a new stream's name, id and push URL, a pay value, the chat
 * room id and name, plus leftTime and the old* fields that describe an earlier live. The class
 * only stores values and does not itself check leftTime against the old* fields.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 推流地址；leftTime>0 时 old* 为上一场未结束的直播
 */
public class StreamUrlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String streamName;
        private long streamId;
        private String newPushUrl;
        /**
         * 0 is both the Java default and a value at which the old* fields are not in play, so a
         * DataBean whose leftTime was never set reads as having no earlier live.
         */
        private int leftTime;
        /**
         * An int like UserLivingBean's pay; its values are not interpreted here.
         */
        private int pay;
        private String oldStreamName;
        private String oldLianMaiToken;
        private String oldUrl;
        /**
         * The same chat room pair as NowLivingBean.DataBean, with the id again a long.
         */
        private long chatroomId;
        private String chatroomName;

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public long getStreamId() {
            return streamId;
        }

        public void setStreamId(long streamId) {
            this.streamId = streamId;
        }

        public String getNewPushUrl() {
            return newPushUrl;
        }

        public void setNewPushUrl(String newPushUrl) {
            this.newPushUrl = newPushUrl;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public String getOldStreamName() {
            return oldStreamName;
        }

        public void setOldStreamName(String oldStreamName) {
            this.oldStreamName = oldStreamName;
        }

        public String getOldLianMaiToken() {
            return oldLianMaiToken;
        }

        public void setOldLianMaiToken(String oldLianMaiToken) {
            this.oldLianMaiToken = oldLianMaiToken;
        }

        public String getOldUrl() {
            return oldUrl;
        }

        public void setOldUrl(String oldUrl) {
            this.oldUrl = oldUrl;
        }

        public long getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(long chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getChatroomName() {
            return chatroomName;
        }

        public void setChatroomName(String chatroomName) {
            this.chatroomName = chatroomName;
        }
    }
}
