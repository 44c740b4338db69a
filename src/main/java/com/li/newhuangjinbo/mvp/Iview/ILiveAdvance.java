/*
 * Unlike the HotLiveBean views, addData here also takes a list, so all three callbacks share
 * LiveAdavanceBean.DataBean lists.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.LiveAdavanceBean;

import java.util.List;

public interface ILiveAdvance extends BaseView {


    void refreshComplete(List<LiveAdavanceBean.DataBean> listBeans);

    void loadMoreComplete(List<LiveAdavanceBean.DataBean> listBeans);

    void addData(List<LiveAdavanceBean.DataBean> listBeans);
}
