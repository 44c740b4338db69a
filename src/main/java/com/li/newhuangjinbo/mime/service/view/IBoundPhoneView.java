/*
 * Declares just one callback, which receives an error message string.
 */
package com.li.newhuangjinbo.mime.service.view;

public interface IBoundPhoneView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String msg);
}
