/*
 * Holds nothing but the view it attaches in its constructor and defines no other methods.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActAdavenceDetail;

/**
 * 直播预告详情：内容全部来自 intent，不发请求
 */
public class ActAdavanceDetailPresenter extends BasePresenter<IActAdavenceDetail> {

    public ActAdavanceDetailPresenter(IActAdavenceDetail view) {
        super();
        attachView(view);
    }
}
