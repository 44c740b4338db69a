/*
 * Callbacks that deliver a block-list bean or an error message; a removal is reported as a plain
 * String rather than a bean.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.BlackListBean;

public interface IBlackNameView extends com.li.newhuangjinbo.base.BaseView {
    void getBlackList(BlackListBean blackListBean);
    void onError(String msg);
    void removeBlack(String msg);
}
