/*
 * Ties BasePresenter to the ISquaareCity view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquaareCity;

public class SquareCityFragmentPresenter extends BasePresenter<ISquaareCity> {
}
