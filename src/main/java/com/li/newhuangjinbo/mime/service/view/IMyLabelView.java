package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;

/**
 * Callbacks that deliver the available tags as a LivingTagBean, a label-modification result, or an
 * error string.
 */
public interface IMyLabelView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void getTagInfors(LivingTagBean livingTagBean);

    void modifyLabel(ModifyLabelBean msg);
}
