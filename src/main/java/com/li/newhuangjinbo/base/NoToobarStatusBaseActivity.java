package com.li.newhuangjinbo.base;

/**
 * 无标题栏、透明状态栏、无 Presenter 的 Activity 基类（记录、充值结果等页面）
 */
public abstract class NoToobarStatusBaseActivity extends MvpBaseActivityNoToolbar<BasePresenter> {

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }
}
