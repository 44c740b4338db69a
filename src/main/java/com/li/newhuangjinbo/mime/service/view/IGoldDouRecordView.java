package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;

/**
 * Callbacks for a paged GoldDouBean record list with the same shape as IGoldBeanRecordView:
 * refresh, load-more, two success variants and an error.
 */
public interface IGoldDouRecordView extends BaseView {
    void onRefreshSuccess(GoldDouBean data);
    void oLoadMoreSuccess(GoldDouBean data);
    void onSuccess(GoldDouBean data);
    void onMySuccess(GoldDouBean data);
    void onError(String string);
}
