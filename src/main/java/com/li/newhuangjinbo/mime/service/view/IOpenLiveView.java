package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mvp.moudle.JTagListBean;

/**
 * Callbacks that deliver a JTagListBean or an error string.
 */
public interface IOpenLiveView extends com.li.newhuangjinbo.base.BaseView {
    void getJTagList(JTagListBean jTagListBean);

    void onError(String s);
}
