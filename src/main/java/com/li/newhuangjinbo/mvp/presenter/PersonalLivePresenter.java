/*
 * Holds no state and defines no requests; the constructor only attaches the view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IPersonalLive;

/**
 * 用户直播回放页：列表由页面自己请求
 */
public class PersonalLivePresenter extends BasePresenter<IPersonalLive> {

    public PersonalLivePresenter(IPersonalLive view) {
        super();
        attachView(view);
    }
}
