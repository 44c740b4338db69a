package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 广场  关注接口
 */
public interface ISquareAttention extends BaseView {

}
