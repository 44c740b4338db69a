package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ModifySignatureBean;

/**
 * Callbacks that deliver a signature-modification result bean or an error string.
 */
public interface ISignatureView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void modifySignature(ModifySignatureBean msg);
}
