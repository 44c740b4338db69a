/*
 * Ties BasePresenter to the ISquareBlind view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareBlind;

public class SquareBlindFagmentPresenter extends BasePresenter<ISquareBlind> {
}
