package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;

import java.util.List;

/**
 * Callbacks for a paged attention list plus a follow action, with separate error callbacks for the
 * list and for following.
 */
public interface IMainLiveView extends BaseView{
    /**
     * Refresh and load-more pass data-row lists, while onSuccess gets the whole MyAttenyionBean.
     */
    void onRefreshComplete(List<MyAttenyionBean.DataBean> dataBeans);
    void onLoadMore(List<MyAttenyionBean.DataBean> dataBeans);
    void onSuccess(MyAttenyionBean userAttentionList);
    void onError(String errorMsg);
    void showEmptyView();
    /**
     * The follow result and its failure have their own callbacks, so a follow error need not
     * disturb the list's error state.
     */
    void onattentionSuccess(AddFollowBean addFollowBean);
    void onattentionError(String errorMsg);
}
