package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveYesBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

/**
 * Callbacks for a paged signed-live list that combines two sources: head and body rows of the
 * not-signed bean, plus a list from the signed bean.
 */
public interface ISignedLive extends com.li.newhuangjinbo.base.BaseView {
    /**
     * The initial load and the refresh both pass all three lists: not-signed head rows, not-signed
     * body rows and signed rows.
     */
    void addData(List<SignedLiveNoBean.DataBean.HeadBean> head, List<SignedLiveNoBean.DataBean.BodyBean> body, List<SignedLiveYesBean.DataBean> yesheadbody);

    void onRefreshComplete(List<SignedLiveNoBean.DataBean.HeadBean> head, List<SignedLiveNoBean.DataBean.BodyBean> body, List<SignedLiveYesBean.DataBean> yesheadbody);

    /**
     * Omits the head list and passes only body rows and signed rows for each further page.
     */
    void onLoadMore(List<SignedLiveNoBean.DataBean.BodyBean> body, List<SignedLiveYesBean.DataBean> yesheadbody);

    /**
     * Carries no message, so the failure cause is not passed along.
     */
    void error();

    /**
     * The invite and contract-agree callbacks both receive a BaseBean and differ only by name.
     */
    void inviteSuccess(BaseBean baseBean);

    void onContractAgree(BaseBean baseBean);

}
