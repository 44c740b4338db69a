package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ShareDownLoadBean;

/**
 * Extends the base-package BaseView. Receives the invite code, count and income.
 */
public interface IXiaZaiView extends com.li.newhuangjinbo.base.BaseView {
    void shareLoad(ShareDownLoadBean bean);

    void onError(String msg);
}
