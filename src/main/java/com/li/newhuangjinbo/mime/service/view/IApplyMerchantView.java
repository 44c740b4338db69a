/*
 * Callbacks for self-service merchant work: a storage token, store info, unbind and modify
 * results, a bind-success signal and an error string.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ApplyMerchantBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 自助认证 view
 */
public interface IApplyMerchantView extends com.li.newhuangjinbo.base.BaseView {
    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    void storeInfo(ApplyMerchantBean data);
    void onError(String string);
    /**
     * Unbind and modify both report a plain BaseBean, so the implementer tells them apart by which
     * callback fires.
     */
    void storeDisBind(BaseBean baseBean);
    void storeModify(BaseBean baseBean);
    /**
     * Takes no argument, so a successful shop binding is signalled without any result data.
     */
    void bindShopSuc();
}
