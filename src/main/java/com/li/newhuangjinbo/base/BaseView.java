/*
 * Declares the four screen states a view can show: loading, error, empty and no network.
 */
package com.li.newhuangjinbo.base;

public interface BaseView {  
    void showLoadingView();
    void showErrorView();
    void showEmptyView();
    void showNoNetView();
  }
