package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 广场 - 接口
 */
public interface ISquareFragment extends BaseView {

}
