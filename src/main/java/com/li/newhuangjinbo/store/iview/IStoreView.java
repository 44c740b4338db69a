/*
 * Callbacks a store-list screen implements so a presenter can deliver first-page, refreshed,
 * appended or category-filtered StoreBean results, store category types, an empty state or an
 * error message.
 */
package com.li.newhuangjinbo.store.iview;

import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;

public interface IStoreView extends BaseView {
    void onSuccess(StoreBean bean);
    void onRefreshComplete(StoreBean bean);
    void onLoadMore(StoreBean bean);
    void onTypeListSuccess(StoreBean bean);
    void onTypeSuccess(StoreTypeBean bean, boolean isRefresh);
    void showEmptyView();
    void onError(String errCode);
}
