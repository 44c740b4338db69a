/*
 * Every value is set once in the constructor and read back through getters, and there are no
 * setters.
 */
package com.li.newhuangjinbo.mime.service.entity;

import android.widget.ImageView;

/** 点击我发布的微剧：status 1 为点击，带上位置、选中标记的视图、剧 id 和是否公开 */
public class ClickDramaEvent {
    private int status;
    private int position;
    /**
     * Holds a live view reference, so the view stays reachable for as long as the event is held.
     */
    private ImageView imageView;
    /**
     * Unlike the other four fields this one is public, so code may read or change it without going
     * through the getter.
     */
    public int dramaId;
    private int isDisplay;

    public ClickDramaEvent(int status, int position, ImageView imageView, int dramaId, int isDisplay) {
        this.status = status;
        this.position = position;
        this.imageView = imageView;
        this.dramaId = dramaId;
        this.isDisplay = isDisplay;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getDramaId() {
        return dramaId;
    }

    public int getIsDisplay() {
        return isDisplay;
    }
}
