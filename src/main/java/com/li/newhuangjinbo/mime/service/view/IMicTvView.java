package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;

/**
 * Callbacks for a paged collected-video list with refresh, load-more, success, empty-state, error
 * and cancel-result callbacks.
 */
public interface IMicTvView extends BaseView {
    void onRefreshComplete(CollectWeishiBean collectWeishiBean);
    void onLoadMore(CollectWeishiBean collectWeishiBean);
    void onSuccess(CollectWeishiBean collectWeishiBean);
    void onError(String errorMsg);
    void showEmptyView();
    /**
     * Unlike the similar cancel callbacks, this one also receives an int position, letting the
     * implementer find the affected row.
     */
    void cancleSuccess(int position,DeletePublishBean data);
}
