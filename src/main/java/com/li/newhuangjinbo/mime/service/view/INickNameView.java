package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ModifyNameBean;

/**
 * Callbacks that deliver a nickname-modification result bean or an error string.
 */
public interface INickNameView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void modifyName(ModifyNameBean msg);
}
