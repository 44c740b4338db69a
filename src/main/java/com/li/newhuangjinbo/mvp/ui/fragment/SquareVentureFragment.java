/*
 * A lazily loaded fragment that shows only the square_venture_fragment layout. Each view-state
 * callback and the lazeLoad hook have empty bodies, and getPresenter gives no presenter, so the
 * page never fetches data and never alters anything beyond the static layout.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareVenture;
import com.li.newhuangjinbo.mvp.presenter.SquareVentureFragmentPresenter;

/**
 * 创投：和寻人页一样只有布局，不加载数据
 */
public class SquareVentureFragment extends LazyLoadFragment<SquareVentureFragmentPresenter> implements ISquareVenture {

  @Override
  public SquareVentureFragmentPresenter getPresenter() {
    return null;
  }

  @Override
  public void showLoadingView() {

  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void showErrorView() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.square_venture_fragment;
  }

  @Override
  public void lazeLoad() {

  }

  @Override
  public void showNoNetView() {

  }
}
