package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;

/**
 * Callbacks that deliver a level-advance bean or an error message, extending this package's empty
 * BaseView.
 */
public interface ILevelAdvanceView extends BaseView{
    void onError(String errorMsg);
    void onSuccess(LiveAdvanceBean liveAdvanceBean);
}
