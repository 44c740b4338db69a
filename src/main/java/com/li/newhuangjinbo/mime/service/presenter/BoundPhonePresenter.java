/*
 * Binds the BoundPhoneActivity as its view and defines no requests of its own.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.BoundPhoneActivity;

public class BoundPhonePresenter extends BasePresenter<BoundPhoneActivity> {


    public BoundPhonePresenter(BoundPhoneActivity activity){
        attachView(activity);
    }
}
