package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.GoldBean;

/**
 * Callbacks for a paged GoldBean record list: refresh, load-more, two success variants and an
 * error message.
 */
public interface IGoldBeanRecordView extends BaseView {
    void onRefreshSuccess(GoldBean data);
    void oLoadMoreSuccess(GoldBean data);
    void onSuccess(GoldBean data);
    /**
     * Shares the GoldBean parameter type with onSuccess, so the implementer tells the two results
     * apart by callback name.
     */
    void onMySuccess(GoldBean data);
    void onError(String string);
}
