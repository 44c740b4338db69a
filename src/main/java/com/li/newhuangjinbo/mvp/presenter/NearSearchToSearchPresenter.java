/*
 * Binds BasePresenter to the INearSearchToSearch view type, adding no members of its own.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INearSearchToSearch;

public class NearSearchToSearchPresenter extends BasePresenter<INearSearchToSearch> {
}
