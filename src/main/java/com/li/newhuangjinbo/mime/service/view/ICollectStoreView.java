package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;

/**
 * Callbacks for a paged collected-store list; refresh, load-more and success each receive the
 * whole CollectStoreBean rather than a row list.
 */
public interface ICollectStoreView extends BaseView{
    void onRefreshComplete(CollectStoreBean collectStoreBean);
    void onLoadMore(CollectStoreBean collectStoreBean);
    void onSuccess(CollectStoreBean collectStoreBean);
    void onError(String errorMsg);
    /**
     * Takes no data, which lets the implementer show an empty state apart from the error path.
     */
    void showEmptyView();
    /**
     * A cancellation result arrives as a DeletePublishBean, the same type the micro-video views
     * use.
     */
    void cancleSuccess(DeletePublishBean data);
}
