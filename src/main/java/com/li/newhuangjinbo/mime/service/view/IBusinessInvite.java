/*
 * Callbacks for a paged list split into head rows and body rows, plus two actions whose results
 * arrive as BaseBean objects.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.BusinessInviteNoSignedBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

public interface IBusinessInvite extends com.li.newhuangjinbo.base.BaseView {
    /**
     * The initial load and the refresh both pass head and body lists together.
     */
    void addData(List<BusinessInviteNoSignedBean.DataBean.HeadBean> head, List<BusinessInviteNoSignedBean.DataBean.BodyBean> body);

    void onRefreshComplete(List<BusinessInviteNoSignedBean.DataBean.HeadBean> head, List<BusinessInviteNoSignedBean.DataBean.BodyBean> body);

    /**
     * Passes body rows alone, so any head rows reach the implementer through addData or
     * onRefreshComplete.
     */
    void onLoadMore(List<BusinessInviteNoSignedBean.DataBean.BodyBean> body);

    /**
     * Takes no message, so the implementer gets no detail about what failed.
     */
    void error();

    void onContractAgree(BaseBean baseBean);
    void ApplyingforAgency(BaseBean baseBean);
}
