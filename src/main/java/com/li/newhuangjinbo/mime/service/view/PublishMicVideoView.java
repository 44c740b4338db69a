package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;

import java.util.List;

/**
 * Extends the base-package BaseView. Receives my published micro videos and the result of an
 * operation on the selected ones.
 */
public interface PublishMicVideoView extends com.li.newhuangjinbo.base.BaseView {
    void onSuccess(MyMicViewBean bean);

    void onRefreshComplete(MyMicViewBean bean);

    void onLoadMore(MyMicViewBean bean);

    void onError(String msg);

    void updateMicvideo(List<PublishBean> list, int operationType);
}
