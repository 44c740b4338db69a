package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ModifyJobBean;

/**
 * Callbacks that deliver a job-modification result bean or an error string.
 */
public interface IMyJobView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void modifyJob(ModifyJobBean msg);
}
