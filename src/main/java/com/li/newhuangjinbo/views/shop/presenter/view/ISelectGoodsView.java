/*
 * Receives either a loaded goods list or an error message from the presenter.
 */
package com.li.newhuangjinbo.views.shop.presenter.view;

import com.li.newhuangjinbo.live.mvp.model.GoodsBean;

import java.util.List;

public interface ISelectGoodsView {
    void error(String ex);
    void setGoodsList(List<GoodsBean.Goods> list);
}
