package com.li.newhuangjinbo.mime.service.view;

/**
 * Declares just one callback, which receives an error string.
 */
public interface IMessageView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String err);
}
