/*
 * getData, afterRefresh and afterLoadMore each take a LiveCutBean.DataBean list, and the method
 * called is the only distinction.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;

import java.util.List;

public interface INewLiveList extends BaseView {


    void getData(List<LiveCutBean.DataBean> result);

    void afterRefresh(List<LiveCutBean.DataBean> result);

    void afterLoadMore(List<LiveCutBean.DataBean> result);
}
