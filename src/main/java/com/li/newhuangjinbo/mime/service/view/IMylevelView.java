package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.LevelInfo;

/**
 * Callbacks that deliver a LevelInfo bean or an error message.
 */
public interface IMylevelView extends BaseView{
    void onSuccess(LevelInfo levelInfo);
    void onError(String errorMsg);
}
