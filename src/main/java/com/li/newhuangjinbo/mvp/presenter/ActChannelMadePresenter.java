/*
 * Only attaches the view given to its constructor; it defines no other methods and keeps no state.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IChannelMade;

/**
 * 频道定制：排序只在本地，不发请求
 */
public class ActChannelMadePresenter extends BasePresenter<IChannelMade> {

    public ActChannelMadePresenter(IChannelMade view) {
        super();
        attachView(view);
    }
}
