package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;

/**
 * Callbacks for a paged fan list plus a follow action, with the same shape as IMainLiveView except
 * that the list callbacks take the whole MyFansBean.
 */
public interface IMyFansView extends BaseView {
    void onRefreshComplete(MyFansBean myFansBean);
    void onLoadMore(MyFansBean myFansBean);
    void onSuccess(MyFansBean userAttentionList);
    void onError(String errorMsg);
    void showEmptyView();
    /**
     * Following a fan reports success and failure through their own callbacks, separate from the
     * list's onError.
     */
    void onattentionSuccess(AddFollowBean addFollowBean);
    void onattentionError(String errorMsg);
}
