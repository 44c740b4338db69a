/*
 * Inflates the square_find_fragment layout and adds no behaviour of its own: it has no presenter,
 * does no lazy loading, and every status callback is empty.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareFind;
import com.li.newhuangjinbo.mvp.presenter.SquareFindPresenter;

/**
 * 寻人
 */
public class SquareFindFragment extends LazyLoadFragment<SquareFindPresenter> implements ISquareFind {

  Unbinder unbinder;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }


  /**
   * Returns null, so nothing drives the empty status callbacks below.
   */
  @Override
  public SquareFindPresenter getPresenter() {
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
    return R.layout.square_find_fragment;
  }

  @Override
  public void lazeLoad() {

  }

  @Override
  public void showNoNetView() {

  }
}
