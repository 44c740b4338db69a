package com.li.newhuangjinbo.releasegoods.mvp.view;

import com.li.newhuangjinbo.base.BaseView;

public interface IReleaseGoodsView extends BaseView {
    /**
     * Gets the remaining character count as a decimal string, such as "288".
     */
    void getEditLastNum(String edit_last_num);
}
