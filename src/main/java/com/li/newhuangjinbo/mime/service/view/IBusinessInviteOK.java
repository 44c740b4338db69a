package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ContractShopListOkBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * Callbacks for a paged list of contract-shop rows, where the initial load, the refresh and
 * load-more each pass one list of DataBean entries.
 */
public interface IBusinessInviteOK extends com.li.newhuangjinbo.base.BaseView {
    void onRefreshComplete(List<ContractShopListOkBean.DataBean> body);

    void onLoadMore(List<ContractShopListOkBean.DataBean> body);

    /**
     * Carries no message or error details.
     */
    void error();

    void addData(List<ContractShopListOkBean.DataBean> body);

    /**
     * The invite and contract-agree callbacks both receive a BaseBean and differ only by name.
     */
    void inviteSuccess(BaseBean baseBean);

    void onContractAgree(BaseBean baseBean);
}
