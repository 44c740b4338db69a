package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;

/**
 * Callbacks for a paged MicVedioBean list; refresh, load-more and success each get the whole bean,
 * and a cancellation reports a DeletePublishBean.
 */
public interface IMicVedioView extends BaseView {
    void onRefreshComplete(MicVedioBean micVedioBean);
    void onLoadMore(MicVedioBean micVedioBean);
    void onSuccess(MicVedioBean micVedioBean);
    void onError(String errorMsg);
    /**
     * Takes no data, so the empty state is signalled apart from onError.
     */
    void showEmptyView();
    void cancleSuccess(DeletePublishBean data);
}
