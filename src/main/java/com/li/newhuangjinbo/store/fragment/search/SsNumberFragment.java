/*
 * Supplies a BaseFragment whose whole content is the fragment_ssnumber layout; its data setup and
 * listener hooks are empty, and it returns no presenter.
 */
package com.li.newhuangjinbo.store.fragment.search;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;

public class SsNumberFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ssnumber;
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
