/*
 * Callbacks that deliver a follow result bean or an error message, extending this package's empty
 * BaseView.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;

public interface IAttentionView extends BaseView {

    void onSuccess(AddFollowBean addFollowBean);

    void onError(String errorMsg);
}
