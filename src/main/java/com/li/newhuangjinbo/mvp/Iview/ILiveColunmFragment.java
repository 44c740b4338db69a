/*
 * addData gets the whole HotLiveBean, while refresh and load-more get only its inner ListBean
 * list.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;

import java.util.List;

public interface ILiveColunmFragment extends BaseView {


    void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans);//刷新完成

    void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans);

    void addData(HotLiveBean hotLiveBean);
}
