package com.li.newhuangjinbo.base;

/**
 * 无标题栏、无 Presenter 的 Activity 基类；子类自己 setContentView 和绑定视图
 */
public abstract class BaseActivityNoToobar extends MvpBaseActivityNoToolbar<BasePresenter> {

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }
}
