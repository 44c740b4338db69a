/*
 * Receives the filter entries as a String array to build a list.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 小视频录制 接口
 */
public interface IShortVideoRecord extends BaseView {
    void initFilterListView(String[] entries);
}
