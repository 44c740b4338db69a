/*
 * Callbacks for fetching music categories: the category bean on success, or an error message.
 */
package com.li.newhuangjinbo.micvedio.view;

import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;
import com.li.newhuangjinbo.mime.service.view.BaseView;

/**
 * 音乐分类
 */
public interface IMusicSelectView extends BaseView {
    void onGetTypeSuccess(MusicTypeBean musicTypeBean);

    void onError(String err);
}
