package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 奇遇接口
 */

public interface ISquareVenture extends BaseView {


}
