/*
 * Ties BasePresenter to the IRecommendWechant view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IRecommendWechant;

public class RecommendWechantPresenter extends BasePresenter<IRecommendWechant> {
}
