package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 * 推荐 — 微信 - 接口
 */
public interface IRecommendWechant extends BaseView {

}
