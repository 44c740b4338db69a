/*
 * Pairs two int resource ids, a colour (id) and its swatch image (imgResource), which are set and
 * read through plain accessors.
 */
package com.li.newhuangjinbo.shortvideo.model;

/**
 * 文字颜色：id 为颜色资源，imgResource 为色块图
 */
public class WzEffectBean {
    private int id;
    private int imgResource;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }
}
