/*
 * Apart from attaching the view in its constructor, it defines no methods and holds no state.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ICommentList;

/**
 * 评论列表页：不发请求
 */
public class ActCommentListPresenter extends BasePresenter<ICommentList> {

    public ActCommentListPresenter(ICommentList view) {
        super();
        attachView(view);
    }
}
