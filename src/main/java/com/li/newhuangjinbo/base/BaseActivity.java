package com.li.newhuangjinbo.base;

/**
 * 带标题栏、无 Presenter 的 Activity 基类：getLayoutId()、setData()、addListeners() 与 MvpBaseActivity 相同
 */
public abstract class BaseActivity extends MvpBaseActivity<BasePresenter> {

    @Override
    public abstract int getLayoutId();

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }
}
