/*
 * Refresh and load-more receive the inner ListBean list, while addData receives the whole
 * WeiJuBean. That leaves the unwrapping of addData's bean to the implementor.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;

import java.util.List;

public interface ICityDramaFragment extends BaseView {


    void refreshComplete(List<WeiJuBean.DataBean.ListBean> listBeans);

    void loadMoreComplete(List<WeiJuBean.DataBean.ListBean> listBeans);

    void addData(WeiJuBean weiJuBean);
}
