package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IAllDramaComment;

/**
 * 影视全部评论：页面自己请求评论与删除，这里不发请求
 */
public class AllDramaComment extends BasePresenter<IAllDramaComment> {
}
