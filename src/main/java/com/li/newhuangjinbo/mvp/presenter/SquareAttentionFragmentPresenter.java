/*
 * Ties BasePresenter to the ISquareRecommendFragment view and adds no members of its own.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareRecommendFragment;

public class SquareAttentionFragmentPresenter extends BasePresenter<ISquareRecommendFragment> {
}
