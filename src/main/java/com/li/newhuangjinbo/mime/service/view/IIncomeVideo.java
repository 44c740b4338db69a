package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;

import java.util.List;

/**
 * Callbacks for a paged money-flow list with the same shape as IIncomeAll and IIncomeLive: three
 * list callbacks and one error callback.
 */
public interface IIncomeVideo extends com.li.newhuangjinbo.base.BaseView {
    void getData(List<MoneyFlowListBean.DataBean> data);

    void afterRefresh(List<MoneyFlowListBean.DataBean> data);

    void afterLoadMore(List<MoneyFlowListBean.DataBean> data);

    void error(String msg);
}
