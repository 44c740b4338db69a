/*
 * Adds no fields or methods beyond the constructor that attaches the view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActVisionDetail;

/**
 * 小视频详情页：只挂上 view，不发请求
 */
public class ActVisionDetailPresenter extends BasePresenter<IActVisionDetail> {

    public ActVisionDetailPresenter(IActVisionDetail view) {
        super();
        attachView(view);
    }
}
