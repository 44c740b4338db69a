/*
 * Music screen contract: header data arrives as a MusicHeadBean and list pages as microViewBean
 * lists, while loadMore also carries an int size with its page.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.MusicHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;

import java.util.List;

/**
 * 原创音乐 接口
 */
public interface IoriginalMusic extends BaseView {
    void getHeadData(MusicHeadBean data);

    void getListData(List<MusicListBean.microview.microViewBean> data);

    void loadMore(int size,List<MusicListBean.microview.microViewBean> data);
}
