/*
 * Supplies only the fragment_second_address layout: it has no presenter, loads no data and
 * registers no listeners.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;

public class SecondAddressFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_second_address;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void addListeners() {

    }
}
