/*
 * View contract that receives the living-tag bean through getLivingTag, or an error message.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;

public interface ILiveLabelView extends BaseView {
    void getLivingTag(LivingTagBean livingTagBean);

    void onError(String msg);
}
