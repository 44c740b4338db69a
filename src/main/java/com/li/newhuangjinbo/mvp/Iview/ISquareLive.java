package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 广场 直播接口
 */
public interface ISquareLive extends BaseView {

}
