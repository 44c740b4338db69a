package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 *  广场 同城接口
 */
public interface ISquaareCity extends BaseView {

}
