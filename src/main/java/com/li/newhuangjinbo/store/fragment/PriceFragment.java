/*
 * Tab page that gives BaseFragment the fragment_price layout through getLayoutResId, binds no data
 * or listeners, and returns null as its presenter.
 */
package com.li.newhuangjinbo.store.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;

/**
 * 更多店铺页的一个排序标签页，只显示 fragment_price 布局
 */
public class PriceFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_price;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
