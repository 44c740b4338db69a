/*
 * Uses the concrete SquareFragment as its view type and attaches the given fragment; it adds
 * nothing else.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.SquareFragment;

public class SquareFragmentPresenter extends BasePresenter<SquareFragment> {
    public SquareFragmentPresenter(SquareFragment fragment) {
        attachView(fragment);
    }
}
