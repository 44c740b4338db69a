/*
 * Carries the reply to sending a gift: one DataBean with three doubles for the audience balance,
 * the cost of this gift and the streamer's balance, kept as set.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 送礼的回复：观众剩余金豆、这次花费、主播的金币
 */
public class SendGiftBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three amounts are doubles, so fractional values survive; 0.0 is both the default and
         * a possible real balance, so it cannot mark a missing field.
         */
        private double audienceGoldAccount;
        private double totalPrice;
        private double actorGoldAccount;

        public double getAudienceGoldAccount() {
            return audienceGoldAccount;
        }

        public void setAudienceGoldAccount(double audienceGoldAccount) {
            this.audienceGoldAccount = audienceGoldAccount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getActorGoldAccount() {
            return actorGoldAccount;
        }

        public void setActorGoldAccount(double actorGoldAccount) {
            this.actorGoldAccount = actorGoldAccount;
        }
    }
}
