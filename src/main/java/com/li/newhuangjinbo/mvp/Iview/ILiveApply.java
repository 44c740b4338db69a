/*
 * Refresh and load-more pass HotLiveBean's inner ListBean list, while addData takes the whole
 * HotLiveBean for the implementor to unwrap.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;

import java.util.List;

public interface ILiveApply extends BaseView {


    void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans);

    void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans);

    void addData(HotLiveBean hotLiveBean);
}
