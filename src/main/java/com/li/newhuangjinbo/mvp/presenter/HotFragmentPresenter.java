/*
 * Presenter typed for the hot-fragment view that adds no members to BasePresenter.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IHotFragment;

public class HotFragmentPresenter extends BasePresenter<IHotFragment> {

}
