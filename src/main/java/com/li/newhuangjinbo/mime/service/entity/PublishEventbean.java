/*
 * Carries an edit-mode switch and the tab it applies to; both values are fixed at construction,
 * since there are no setters.
 */
package com.li.newhuangjinbo.mime.service.entity;

/** 我的发布的编辑状态：type 0 进入编辑，1 退出编辑；tab 为当前页签（-1 为全部） */
public class PublishEventbean {
    private int type;
    private int tab;

    public PublishEventbean(int type, int tab) {
        this.type = type;
        this.tab = tab;
    }

    public int getType() {
        return type;
    }

    public int getTab() {
        return tab;
    }
}
