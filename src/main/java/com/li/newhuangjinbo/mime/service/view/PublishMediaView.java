package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;

import java.util.List;

/**
 * Extends the base-package BaseView. Receives my published dramas and the result of an operation
 * on the selected ones.
 */
public interface PublishMediaView extends com.li.newhuangjinbo.base.BaseView {
    void getDramaList(MicVedioBean bean);

    void onError(String msg);

    void updateDrama(List<PublishBean> list, int operationType);
}
