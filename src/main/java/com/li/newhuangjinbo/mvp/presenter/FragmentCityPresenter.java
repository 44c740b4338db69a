/*
 * Presenter that only attaches the given city fragment as its view when constructed and makes no
 * requests of its own.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IFragmentCity;
import com.li.newhuangjinbo.mvp.ui.fragment.FragmentCity;

public class FragmentCityPresenter extends BasePresenter<IFragmentCity> {

    public FragmentCityPresenter(FragmentCity city) {
        attachView(city);
    }
}
