package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * Callbacks for official authentication: a storage token, a shop registration result as a
 * BaseBean, a no-argument bind-success signal and an error string.
 */
public interface IOfficialAuthenticationView extends com.li.newhuangjinbo.base.BaseView {

    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    void onError(String s);

    void registerShop(BaseBean data);

    /**
     * Carries no data, like the matching callback in IApplyMerchantView.
     */
    void bindShopSuc();
}
