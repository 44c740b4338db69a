/*
 * Holds one goods entry as two mutable strings, an image URL and a description, each null until
 * its setter is called.
 */
package com.li.newhuangjinbo.releasegoods.mvp.model;

public class ReleaseGoodsBean {
    private String goods_image_url;
    private String goods_des;

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_des() {
        return goods_des;
    }

    public void setGoods_des(String goods_des) {
        this.goods_des = goods_des;
    }
}
