/*
 * Ties BasePresenter to the IRecommendGoodsDetail view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IRecommendGoodsDetail;

public class RecommendGoodsDetailPresenter extends BasePresenter<IRecommendGoodsDetail> {
}
