/*
 * Presenter typed to the ISquareVenture view that adds nothing to BasePresenter.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareVenture;

public class SquareVentureFragmentPresenter extends BasePresenter<ISquareVenture> {
}
