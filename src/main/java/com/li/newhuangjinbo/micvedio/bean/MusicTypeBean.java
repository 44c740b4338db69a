/*
 * Holds the list of music categories, each an id with a display name; GridViewAdapter shows
 * typeName in each cell.
 */
package com.li.newhuangjinbo.micvedio.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * 背景音乐分类
 */
public class MusicTypeBean extends BaseBean {
    /**
     * This field has no initializer, so getData returns null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
