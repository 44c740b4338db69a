/*
 * Binds BasePresenter to the INearFragment view type and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INearFragment;

public class NearFragmentPresenter extends BasePresenter<INearFragment> {
}
