/*
 * Adds only a boolean data flag, read with isData, to what BaseBean carries.
 */
package com.li.newhuangjinbo.micvedio.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 发布短视频的结果
 */
public class PublishVideoBean extends BaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
