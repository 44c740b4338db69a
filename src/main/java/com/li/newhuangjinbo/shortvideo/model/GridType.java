/*
 * Holds one title string for a text cell; the title stays null until setTitle is called.
 */
package com.li.newhuangjinbo.shortvideo.model;

/**
 * 网格里的一个文字格
 */
public class GridType {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
