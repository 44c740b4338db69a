/*
 * Inflates its layout through the lazy-load base with a FindFragmentPresenter and leaves the load
 * hook and the state hooks empty.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFindFragment;
import com.li.newhuangjinbo.mvp.presenter.FindFragmentPresenter;

/**
 * 发现：FindFragmentPresenter 的页面，没有请求，只有布局
 */
public class FindFragment extends LazyLoadFragment<FindFragmentPresenter> implements IFindFragment {

    @Override
    public FindFragmentPresenter getPresenter() {
        // Returns a new presenter bound to this fragment each time it is called.
        return new FindFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_find_fragment;
    }

    /**
     * Nothing is loaded when the page first becomes visible.
     */
    @Override
    public void lazeLoad() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }
}
