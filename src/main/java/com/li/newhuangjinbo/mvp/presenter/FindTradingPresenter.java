/*
 * Declares a raw BasePresenter subclass with no members or view of its own.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;

public class FindTradingPresenter extends BasePresenter {
}
