/*
 * Binds a RegardActivity as its view at construction and declares no requests of its own.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.RegardActivity;

public class RegardPresenter extends BasePresenter<RegardActivity> {
    public RegardPresenter(RegardActivity regardActivity) {
        attachView(regardActivity);
    }
}
