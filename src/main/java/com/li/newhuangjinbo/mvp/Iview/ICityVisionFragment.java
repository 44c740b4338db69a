/*
 * addData receives the whole WeiShiBean, while refresh and load-more receive only its DataBean
 * list, already unwrapped.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

import java.util.List;

public interface ICityVisionFragment extends BaseView {

    void addData(WeiShiBean weiShiBean);

    void refreshComplete(List<WeiShiBean.DataBean> dataBeans);

    void loadMoreComplete(List<WeiShiBean.DataBean> dataBeans);
}
