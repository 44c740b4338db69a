/*
 * The constructor fixes the goods id and icon. The star value and text then arrive through
 * setters, and bitmaps are added through the list getter.
 */
package com.li.newhuangjinbo.mime.service.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** 对一件商品的评价：商品 id 和图片、星级、文字及所配的图片 */
public class GoodsAssessBean {
    private String goodsId;
    private String icon;
    private String starts;
    private String content;
    /**
     * Created empty here and never reassigned, so getBitmapList never returns null. Callers add
     * images to this same list, and getBitMapListSize reads its current size.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    public GoodsAssessBean(String goodsId, String icon) {
        this.goodsId = goodsId;
        this.icon = icon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getIcon() {
        return icon;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    public int getBitMapListSize() {
        return bitmapList.size();
    }
}
