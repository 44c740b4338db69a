/*
 * Callbacks that deliver either a callback-URL bean on success or an error string, on top of the
 * base package's BaseView.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ALiCallBackUrlBean;

public interface IAliCertifiedView extends com.li.newhuangjinbo.base.BaseView {
    void getCallBackUrl(ALiCallBackUrlBean data);

    void onError(String string);
}
