/*
 * Holds a single edit flag that starts false and changes only through setEdit.
 */
package com.li.newhuangjinbo.mime.service.entity;

/** 收藏列表的一项：是否处于编辑（可选中删除）状态 */
public class CollectBean {
    private boolean edit;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
