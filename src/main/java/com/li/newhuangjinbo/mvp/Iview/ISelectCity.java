/*
 * A single callback that delivers a HotCityBean to a BaseView screen.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotCityBean;

/**
 * 城市列表 - 接口
 */
public interface ISelectCity extends BaseView {

    void getHotCity(HotCityBean hotCityBean);
}
