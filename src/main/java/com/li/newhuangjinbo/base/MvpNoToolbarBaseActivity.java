package com.li.newhuangjinbo.base;

/**
 * 无标题栏的 MVP Activity（子类自己 setContentView、绑定视图并在私有 setData 里取 token/userId）
 */
public abstract class MvpNoToolbarBaseActivity<P extends BasePresenter> extends MvpBaseActivityNoToolbar<P> {
}
