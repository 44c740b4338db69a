/*
 * A lazy-loading fragment that only inflates the fragment_all_order layout. Its lazy-load hook
 * does nothing and it supplies no presenter.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;

public class AllOrderFragment extends LazyLoadFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
