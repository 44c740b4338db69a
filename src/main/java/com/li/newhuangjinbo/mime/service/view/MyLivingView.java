package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;

import java.util.List;

/**
 * Extends the base-package BaseView. Receives my published lives and the result of an operation
 * on the selected ones.
 */
public interface MyLivingView extends com.li.newhuangjinbo.base.BaseView {
    void onSuccess(MyPublishBean bean);

    void onRefreshComplete(MyPublishBean bean);

    void onLoadMore(MyPublishBean bean);

    void onError(String msg);

    void updateLiving(List<PublishBean> list, int operationType);
}
