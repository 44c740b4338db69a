/*
 * Callbacks a store-favouriting screen implements so a presenter can hand it a collect or delete
 * result, a collection status, or an error message.
 */
package com.li.newhuangjinbo.store.iview;

import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.store.bean.CollectStoreBean;
import com.li.newhuangjinbo.store.bean.StoreCollectStatusBean;

public interface IStoreCollectView extends BaseView {
    void onSuccess(CollectStoreBean bean);
    void onError(String errCode);
    void onStatusSuccess(StoreCollectStatusBean bean);
}
