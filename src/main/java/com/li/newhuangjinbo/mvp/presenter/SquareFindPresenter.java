/*
 * Ties BasePresenter to the ISquareFind view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareFind;

public class SquareFindPresenter extends BasePresenter<ISquareFind> {
}
