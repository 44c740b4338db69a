/*
 * Binds BasePresenter to the INearSearch view type and adds no members.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INearSearch;

public class NearSearchPresenter extends BasePresenter< INearSearch> {
}
