package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 广场 - 发现 接口
 */
public interface ISquareFind extends BaseView {
}
