package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;

/**
 * Extends the BaseView declared in this package, because UpdateReceivePresenter.attachView takes
 * that type.
 */
public interface IupdateRecAddressView extends BaseView {
    void onSuccess(DeleteAddressBean data);

    void onError(String msg);
}
