/*
 * A placeholder tab that only hands the fragment_no_ready layout to LazyLoadFragment. It returns
 * no presenter, and its lazy-load hook is empty.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;

/**
 * 「未开播」页：与 AllOrderFragment 一样只提供布局，没有 presenter，懒加载时什么也不做。
 */
public class NoReadyFragment extends LazyLoadFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_ready;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
