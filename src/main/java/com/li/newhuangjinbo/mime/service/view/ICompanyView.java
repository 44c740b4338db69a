package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ModifyCompanyBean;

/**
 * Callbacks that deliver a company-modification result bean or an error string.
 */
public interface ICompanyView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void modifyCompany(ModifyCompanyBean msg);
}
