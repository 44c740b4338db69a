/*
 * Immutable row for the details list: a name, plus a flag that tells a title row from an item row,
 * both fixed at construction.
 */
package com.li.newhuangjinbo.store.bean;

/**
 * 分类详情的一行：标题行或条目行
 */
public class RightBean {

    private String name;
    private boolean isTitle;

    public RightBean(String name, boolean isTitle) {
        this.name = name;
        this.isTitle = isTitle;
    }

    public String getName() {
        return name;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
