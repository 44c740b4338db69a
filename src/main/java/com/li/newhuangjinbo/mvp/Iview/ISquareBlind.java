package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 广场 接口
 */

public interface ISquareBlind extends BaseView {

}
