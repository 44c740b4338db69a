/*
 * Paged feed contract: refresh and load-more pass WeiShiBean DataBean lists, while addData passes
 * the whole WeiShiBean.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

import java.util.List;

/**
 * 广场 视界 接口
 */
public interface ISquareVision extends BaseView {

    void refreshComplete(List<WeiShiBean.DataBean> data);

    void addData(WeiShiBean bean);

    void loadMoreComplete(List<WeiShiBean.DataBean> data);
}
