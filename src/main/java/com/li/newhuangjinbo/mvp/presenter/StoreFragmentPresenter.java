/*
 * Presenter typed directly to StoreFragment that attaches that fragment as its view on
 * construction and makes no requests.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.StoreFragment;

public class StoreFragmentPresenter extends BasePresenter<StoreFragment> {


    public StoreFragmentPresenter(StoreFragment fragment) {
        attachView(fragment);
    }
}
