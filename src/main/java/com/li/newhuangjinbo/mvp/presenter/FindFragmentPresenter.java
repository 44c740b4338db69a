/*
 * Attaches the find fragment as the view of a presenter that sends no requests of its own.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.FindFragment;

public class FindFragmentPresenter extends BasePresenter<FindFragment> {


    public FindFragmentPresenter(FindFragment findFragment) {
        super();
        attachView(findFragment);
    }
}
