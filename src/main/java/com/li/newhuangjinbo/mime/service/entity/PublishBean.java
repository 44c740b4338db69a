/*
 * Groups a position, an ids string, an int isDisplay and an ImageView, all set by the constructor
 * and replaceable by setters. Because it holds an ImageView, a PublishBean keeps that view, and
 * through it the view's Context, reachable for as long as the bean itself is reachable.
 */
package com.li.newhuangjinbo.mime.service.entity;

import android.widget.ImageView;

public class PublishBean {
    private int position;
    private String ids;
    private int isDisplay;
    private ImageView imageView;

    public PublishBean(int position, String ids, int isDisplay, ImageView imageView) {
        this.position = position;
        this.ids = ids;
        this.isDisplay = isDisplay;
        this.imageView = imageView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
