package com.li.newhuangjinbo.mime.service.view;

/**
 * Both callbacks take no arguments, so neither passes any data or error detail.
 */
public interface IWithdrawCashView extends com.li.newhuangjinbo.base.BaseView {
    void addData();

    void error();
}
