/*
 * Pairs a gift id with one GIF URL. Both are set once in the constructor and exposed only through
 * getters, so neither can change afterwards.
 */
package com.li.newhuangjinbo.live.mvp.model;

/**
 * 排队播放的一个大礼物（全屏 GIF）
 */
public class BigGiftModel {
    private int giftId;
    private String giftUrl;

    public BigGiftModel(int giftId, String giftUrl) {
        this.giftId = giftId;
        this.giftUrl = giftUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
}
