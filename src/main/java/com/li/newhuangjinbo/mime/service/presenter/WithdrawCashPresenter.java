/*
 * Binds a WithdrawCashActivity as the attached view and defines no requests of its own.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.WithdrawCashActivity;

public class WithdrawCashPresenter extends BasePresenter<WithdrawCashActivity> {
    public WithdrawCashPresenter(WithdrawCashActivity activity) {
        attachView(activity);
    }
}
