/*
 * Ties BasePresenter to the ISquareLive view and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareLive;

public class SquareLivePresenter extends BasePresenter<ISquareLive> {
}
